/*
 * Turns player commands into PlayerRequest values, emitted on a replaying shared flow that whoever
 * collects playerRequest receives in emission order. Events coming back from the player side enter
 * through callBackPlayerEvent and go out on playerEvent. Position, duration, playing state and
 * rate are read directly from tpPlayerProxy, with fixed fallbacks while it is null. Screen mode is
 * held in a StateFlow, and the mode before the latest change is kept for getLastScreenMode.
 */
package jp.callevex.tverplayer.ui.player

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import jp.melrovio.streaksplayer.beaconlib.STRBeaconConfig
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.TPPlayerApiEpisode
import jp.callevex.tverplayer.modules.model.TPPlayerCdnEpisodeContent
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerProxyImpl : PlayerProxy {
    /**
     * With replay 10 and no extra buffer, a collector that subscribes late still receives the ten
     * most recent requests; if twelve were emitted first, it gets only the third through the
     * twelfth. While a subscriber lags ten behind, emit suspends the caller.
     */
    private val _playerRequest: MutableSharedFlow<PlayerRequest> = MutableSharedFlow(
        replay = 10
    )
    /**
     * Each read wraps the same underlying flow in a read-only view, so collectors cannot emit
     * requests themselves.
     */
    val playerRequest: SharedFlow<PlayerRequest>
        get() = _playerRequest.asSharedFlow()
    /**
     * No replay: an event emitted while nobody collects is dropped. With subscribers, up to 20
     * events are buffered before callBackPlayerEvent suspends.
     */
    private val _playerEvent: MutableSharedFlow<PlayerProxy.PlayerEvent> = MutableSharedFlow(extraBufferCapacity = 20)
    override val playerEvent: SharedFlow<PlayerProxy.PlayerEvent>
        get() = _playerEvent.asSharedFlow()

    /**
     * A StateFlow starts in EMBED_SCREEN and does not re-emit when a mode equal to the current one
     * is set.
     */
    private val _screenMode = MutableStateFlow(PlayerProxy.ScreenMode.EMBED_SCREEN)
    override val screenMode: StateFlow<PlayerProxy.ScreenMode> = _screenMode.asStateFlow()

    /**
     * Holds the mode that was current just before the latest changeScreen call; it stays
     * EMBED_SCREEN until the first call.
     */
    private var lastScreenMode = PlayerProxy.ScreenMode.EMBED_SCREEN

    fun getLastScreenMode(): PlayerProxy.ScreenMode = lastScreenMode

    var tpPlayerProxy: TPPlayerProxy? = null
        set(value) {
            field = value
        }

    /**
     * A flag set from outside through setInPlayingStatus, separate from isPlaying, which asks the
     * attached player.
     */
    private var isInPlayingStatus = false

    fun isInPlayingStatus(): Boolean {
        return isInPlayingStatus
    }

    fun setInPlayingStatus(isInPlayingStatus: Boolean) {
        this.isInPlayingStatus = isInPlayingStatus
    }

    /**
     * Suspends only when a subscriber's 20-slot buffer is full; with no subscribers it returns at
     * once.
     */
    suspend fun callBackPlayerEvent(event: PlayerProxy.PlayerEvent) {
        _playerEvent.emit(event)
    }

    override suspend fun setBeaconConfig(config: STRBeaconConfig) {
        _playerRequest.emit(PlayerRequest.SetBeaconConfig(config))
    }

    /**
     * The current value must be saved before it is overwritten. Example: from EMBED_SCREEN,
     * changing to mode X leaves lastScreenMode EMBED_SCREEN; changing to X again sets
     * lastScreenMode to X, with no new emission.
     */
    override fun changeScreen(screenMode: PlayerProxy.ScreenMode) {
        this.lastScreenMode = _screenMode.value
        _screenMode.value = screenMode
    }

    override suspend fun changeGoodState(state: PlayerProxy.GoodState) {
        _playerRequest.emit(PlayerRequest.ChangeGoodState(state))
    }

    override suspend fun changeFavoriteState(state: PlayerProxy.FavoriteState) {
        _playerRequest.emit(PlayerRequest.ChangeFavoriteState(state))
    }

    override suspend fun onCastSessionStarted() {
        _playerRequest.emit(PlayerRequest.OnCastSessionStarted)
    }

    /**
     * The episode id and resume time go into the request unchanged; this method does no checks on
     * them.
     */
    override suspend fun onCastSessionEnding(episodeId: String, resumeTime: Int) {
        _playerRequest.emit(PlayerRequest.OnCastSessionEnding(episodeId, resumeTime))
    }

    override suspend fun startVideo(shouldResume: Boolean, castSessionStarted: Boolean) {
        _playerRequest.emit(PlayerRequest.StartVideo(shouldResume, castSessionStarted))
    }

    /**
     * Returns 0 until a player is attached; duration uses the same fallback.
     */
    override fun position(): Long {
        return tpPlayerProxy?.position() ?: 0
    }

    override fun duration(): Long {
        return tpPlayerProxy?.duration() ?: 0
    }

    override fun isPlaying(): Boolean {
        return tpPlayerProxy?.isPlaying() ?: false
    }

    override fun isPlayingAd(): Boolean {
        return tpPlayerProxy?.isPlayingAd() ?: false
    }

    /**
     * Reports the externally set flag, not the attached player's state.
     */
    override fun isInPlaying(): Boolean {
        return isInPlayingStatus
    }

    /**
     * Falls back to 1.0 when no player or rate value is present; a Float such as 1.5f is widened
     * to the Double 1.5.
     */
    override fun getRate(): Double {
        return (tpPlayerProxy?.playbackRate?.value ?: 1.0f).toDouble()
    }

    override suspend fun setMedia(media: STRMedia?) {
        _playerRequest.emit(PlayerRequest.SetMedia(media))
    }

    override suspend fun setThumbnail(urlString: String) {
        _playerRequest.emit(PlayerRequest.UpdateThumbnail(urlString))
    }

    override suspend fun onScreenOff() {
        _playerRequest.emit(PlayerRequest.OnScreenOff)
    }

    override suspend fun onBackGround() {
        _playerRequest.emit(PlayerRequest.OnBackGround)
    }

    override suspend fun onForeGround() {
        _playerRequest.emit(PlayerRequest.OnForeGround)
    }

    override suspend fun setCompanionAdSlot(slot: List<CompanionAdSlotParams>) {
        _playerRequest.emit(PlayerRequest.SetCompanionAdSlots(slot))
    }

    /**
     * The views are passed by reference inside the request. While it remains among the last ten
     * replayed requests, the flow keeps those views reachable.
     */
    override suspend fun setSeekbar(
        seekbar: PositionBar,
        thumbScrubView: ImageView,
        thumbScrubFrame: ViewGroup,
        thumbScrubPosition: TextView
    ) {
        _playerRequest.emit(
            PlayerRequest.SetSeekbar(
                seekbar,
                thumbScrubView,
                thumbScrubFrame,
                thumbScrubPosition
            )
        )
    }

    override suspend fun setEmbedResizeFrame(embedResizeFrame: ConstraintLayout) {
        _playerRequest.emit(PlayerRequest.SetEmbedResizeFrame(embedResizeFrame))
    }

    /**
     * Counts for this method and the three that follow are passed through as given, with no range
     * check.
     */
    override suspend fun repeatingRewind(count: Int) {
        _playerRequest.emit(PlayerRequest.RepeatingRewind(count))
    }

    override suspend fun repeatingForward(count: Int) {
        _playerRequest.emit(PlayerRequest.RepeatingForward(count))
    }

    override suspend fun repeatEndRewind(count: Int) {
        _playerRequest.emit(PlayerRequest.RepeatEndRewind(count))
    }

    override suspend fun repeatEndForward(count: Int) {
        _playerRequest.emit(PlayerRequest.RepeatEndForward(count))
    }

    override suspend fun onNextContent(isShow: Boolean) {
        _playerRequest.emit(PlayerRequest.OnNextContent(isShow))
    }

    /**
     * All start arguments travel in one request, so a collector gets them together rather than as
     * separate requests. Order among requests still follows emission order.
     */
    override suspend fun startPlayer(
        autoPlay: Boolean,
        resumeAt: Int,
        showDialogType: PlayerProxy.ShowDialogType,
        apiEpisode: TPPlayerApiEpisode,
        cdnEpisode: TPPlayerCdnEpisodeContent,
        beginCustomLog: BeginCustomLog?
    ) {
        _playerRequest.emit(
            PlayerRequest.StartPlayer(
                autoPlay,
                resumeAt,
                showDialogType,
                apiEpisode,
                cdnEpisode,
                beginCustomLog
            )
        )
    }

    override suspend fun setQuality(quality: PlayerTypeDefs.TPPlaybackQualityType) {
        _playerRequest.emit(PlayerRequest.SetQuality(quality))
    }

    override suspend fun setRate(rate: PlayerTypeDefs.TPPlaybackRate) {
        _playerRequest.emit(PlayerRequest.SetRate(rate))
    }

    /**
     * The request types form a sealed hierarchy, so a collector can handle them in an exhaustive
     * when. Argument-free requests are data objects, and those with arguments are data classes
     * that compare by value.
     */
    sealed class PlayerRequest {
        data class SetMedia(val media: STRMedia?): PlayerRequest()
        data class StartVideo(val shouldResume: Boolean, val castSessionStarted: Boolean): PlayerRequest()
        data class SetBeaconConfig(val config: STRBeaconConfig): PlayerRequest()
        data object OnScreenOff: PlayerRequest()
        data object OnForeGround: PlayerRequest()
        data object OnBackGround: PlayerRequest()
        data class UpdateThumbnail(val imageUrl: String): PlayerRequest()
        data class SetSeekbar(
            val seekBar: PositionBar,
            val thumbScrubView: ImageView,
            val thumbScrubFrame: ViewGroup,
            val thumbScrubPosition: TextView,
        ): PlayerRequest()
        data class UpdateSubtitleEnability(val use: Boolean): PlayerRequest()
        data class SetCompanionAdSlots(val slot: List<CompanionAdSlotParams>): PlayerRequest()
        data class SetQuality(val quality: PlayerTypeDefs.TPPlaybackQualityType): PlayerRequest()
        data class SetRate(val rate: PlayerTypeDefs.TPPlaybackRate): PlayerRequest()
        data class SetEmbedResizeFrame(val embedResizeFrame: ConstraintLayout): PlayerRequest()
        data class RepeatingRewind(val count: Int): PlayerRequest()
        data class RepeatingForward(val count: Int): PlayerRequest()
        data class RepeatEndRewind(val count: Int): PlayerRequest()
        data class RepeatEndForward(val count: Int): PlayerRequest()
        data class OnNextContent(val isShow: Boolean): PlayerRequest()
        /**
         * beginCustomLog is the only nullable field here, and it is null when the caller passes
         * none.
         */
        data class StartPlayer(
            val autoPlay: Boolean,
            val resumeAt: Int,
            val showDialogType: PlayerProxy.ShowDialogType,
            val apiEpisode: TPPlayerApiEpisode,
            val cdnEpisode: TPPlayerCdnEpisodeContent,
            val beginCustomLog: BeginCustomLog?,
        ): PlayerRequest()
        data class ChangeGoodState(val state: PlayerProxy.GoodState): PlayerRequest()
        data class ChangeFavoriteState(val state: PlayerProxy.FavoriteState): PlayerRequest()
        data object OnCastSessionStarted: PlayerRequest()
        /**
         * Carries the episode id and resume time given to onCastSessionEnding.
         */
        data class OnCastSessionEnding(val episodeId: String, val resumeTime: Int): PlayerRequest()
    }
}
