/*
 * Declares the contract between a player screen and the object that drives the video player.
 * Commands flow in through the methods, most of them suspending, while results and user actions
 * flow back out as PlayerEvent values on playerEvent and as the current layout on screenMode. The
 * synchronous getters report playback state without a coroutine. The interface itself fixes no
 * order of calls.
 */
package jp.callevex.tverplayer.ui.player

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import java.lang.ref.WeakReference

import jp.melrovio.streaksplayer.beaconlib.STRBeaconConfig
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.player.STRAdDisplayContainer
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.TPPlayerApiEpisode
import jp.callevex.tverplayer.modules.model.TPPlayerCdnEpisodeContent

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PlayerProxy {
    /**
     * Five layouts that screenMode can report and changeScreen can request; the tablet variants
     * are separate values, so code that branches on them has to handle each one.
     */
    enum class ScreenMode {
        FULL_SCREEN,
        FULL_SCREEN_ON_PORTRAIT_TABLET,
        EMBED_SCREEN,
        EMBED_SCREEN_ON_PORTRAIT_TABLET,
        EMBED_SCREEN_ON_LANDSCAPE_TABLET
    }

    /**
     * Sent into startPlayer to pick which dialog, if any, is requested; it defaults to NONE there.
     */
    enum class ShowDialogType {
        // ダイアログ要求無し
        NONE,

        // アンケートダイアログ
        QUESTIONNAIRE,

        // 取材タグ投票ダイアログ
        TAG_QUESTION
    }

    /**
     * WAITING_API is a third state beside registered and unregistered, so a caller can show that a
     * request is still pending.
     */
    enum class GoodState {
        REGISTERED,
        UNREGISTERED,
        WAITING_API
    }

    enum class FavoriteState {
        REGISTERED,
        UNREGISTERED,
        WAITING_API
    }

    /**
     * Sealed, so a when over PlayerEvent can be exhaustive without an else branch, and adding a
     * subclass makes such when expressions fail to compile until they handle it.
     */
    sealed class PlayerEvent {
        /**
         * Data objects carry no fields, so every emission of one of them is equal to every other.
         */
        data object RequestMedia : PlayerEvent()
        data class NotifyCompanionAd(val adDisplayContainer: STRAdDisplayContainer?) : PlayerEvent()
        data class ResetCompanionAdContainer(val adDisplayContainer: STRAdDisplayContainer?): PlayerEvent()
        /**
         * All values are passed as strings, and custom is optional with a null default.
         */
        data class OnSendAudienceLog(
            val action: String,
            val viewPoint: String,
            val speed: String,
            val custom: String? = null
        ) : PlayerEvent()

        data object OnSendAdjustEvent : PlayerEvent()
        data class OnClickAd(val url: Uri) : PlayerEvent()
        data class OnSaveSubtitle(val isVisible: Boolean) : PlayerEvent()
        data class OnShowQualitySetting(val currentQuality: PlayerTypeDefs.TPPlaybackQualityType) : PlayerEvent()
        data object OnShowTagQuestionDialog : PlayerEvent()
        data object OnShowQuestionnaireDialog : PlayerEvent()
        data class OnError(val e: Exception) : PlayerEvent()
        data class OnShowRateSetting(val currentRate: PlayerTypeDefs.TPPlaybackRate) : PlayerEvent()
        /**
         * The position is an Int here, while position() returns a Long, so the two need converting
         * when they are compared.
         */
        data class OnRegisterResumePosition(val episodeId: String, val position: Int) : PlayerEvent()
        data class ToCreateBeaconManager(
            val accountId: String
        ) : PlayerEvent()
        /**
         * Only category and action are required; custom defaults to null.
         */
        data class OnSendTVerTag(
            val category: String, val action: String, val label: String = "", val custom: String? = null
        ) : PlayerEvent()
        data object OnShowResumeDialog : PlayerEvent()
        data object OnClickClose : PlayerEvent()
        data object OnClickGood : PlayerEvent()
        data object OnClickFavorite : PlayerEvent()
        data object OnClickShare : PlayerEvent()
        data object OnClickPlay : PlayerEvent()
        /**
         * The views are held through WeakReference, so this event does not keep them alive, and a
         * receiver must expect get() to return null.
         */
        data class RequestRegisterGesture(val views: List<WeakReference<View>>) : PlayerEvent()
        data class OnPlaying(val isPlaying: Boolean) : PlayerEvent()
        data class OnPlayingAd(val isAd: Boolean) : PlayerEvent()
        data object AllCompleted : PlayerEvent()
        data object OnClickResize : PlayerEvent()
        /**
         * Bundles the play head in seconds with the cast type and an identifier for loading media
         * on a remote device.
         */
        data class OnLoadRemoteMedia(
            val playHeadTimeSec: Long,
            val castType: Int,
            val vrUuid: String
        ) : PlayerEvent()
        data object OnStopCastSession : PlayerEvent()
    }

    suspend fun onBackGround()
    suspend fun onForeGround()
    suspend fun onScreenOff()
    suspend fun setMedia(media: STRMedia?)
    suspend fun setBeaconConfig(config: STRBeaconConfig)
    /**
     * This is not suspending, unlike most commands, so it can be called outside a coroutine.
     */
    fun changeScreen(screenMode: ScreenMode)
    suspend fun setThumbnail(urlString: String)
    suspend fun setEmbedResizeFrame(embedResizeFrame: ConstraintLayout)
    suspend fun setRate(rate: PlayerTypeDefs.TPPlaybackRate)
    suspend fun setQuality(quality: PlayerTypeDefs.TPPlaybackQualityType)
    suspend fun changeGoodState(state: GoodState)
    suspend fun changeFavoriteState(state: FavoriteState)
    /**
     * Rewind and forward each come as a pair of methods, a repeating call and an end call, and
     * both take an Int count.
     */
    suspend fun repeatingRewind(count: Int)
    suspend fun repeatEndRewind(count: Int)
    suspend fun repeatingForward(count: Int)
    suspend fun repeatEndForward(count: Int)
    suspend fun onCastSessionStarted()
    suspend fun onCastSessionEnding(episodeId: String, resumeTime: Int)
    suspend fun onNextContent(isShow: Boolean)
    suspend fun startVideo(
        shouldResume: Boolean, castSessionStarted: Boolean
    )
    /**
     * Only apiEpisode and cdnEpisode are required. A caller who skips the earlier defaulted
     * parameters must pass these two by name.
     */
    suspend fun startPlayer(
        autoPlay: Boolean = false,
        resumeAt: Int = 0,
        showDialogType: ShowDialogType = ShowDialogType.NONE,
        apiEpisode: TPPlayerApiEpisode,
        cdnEpisode: TPPlayerCdnEpisodeContent,
        beginCustomLog: BeginCustomLog? = null
    )
    suspend fun setCompanionAdSlot(slot: List<CompanionAdSlotParams>)

    suspend fun setSeekbar(
        seekbar: PositionBar,
        thumbScrubView: ImageView,
        thumbScrubFrame: ViewGroup,
        thumbScrubPosition: TextView
    )
    /**
     * These getters are synchronous, so they return the state as it is at the moment of the call.
     */
    fun isPlaying(): Boolean
    fun isInPlaying(): Boolean
    fun isPlayingAd(): Boolean
    fun position(): Long
    fun duration(): Long
    fun getRate(): Double
    /**
     * As a StateFlow it always holds a current value, and each new collector gets that latest mode
     * first.
     */
    val screenMode: StateFlow<ScreenMode>
    /**
     * The interface exposes this read-only. Replay and buffering depend on the implementation that
     * backs it.
     */
    val playerEvent: SharedFlow<PlayerEvent>
}
