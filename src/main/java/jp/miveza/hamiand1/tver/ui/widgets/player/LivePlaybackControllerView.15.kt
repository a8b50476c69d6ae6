/*
 * Hosts the view that drives a streaming playback controller for live and DVR video. It loads
 * media into that controller with player, ad and beacon parameters, keeps the live and DVR control
 * bars in step (play/pause icons, quality label, favorite heart, subtitle button), and sends
 * analytics events for quality, speed and seek changes. setMedia is the main path: it checks
 * overlay and lifecycle state, checks the source and controller, then creates and prepares the
 * player according to mVideoType, and finally rewrites that type to record which branch ran. The
 * chosen quality lives in a companion field that all instances share, so a later load can apply it
 * again. The favorite heart follows a waiting flag that the registered, unregistered and error
 * callbacks clear.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.TimeUnit
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.melrovio.streaksplayer.beaconlib.STRBeaconHandler
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideoData
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import timber.log.Timber

class LivePlaybackControllerView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context),
    DefaultLifecycleObserver {
    private val mBinding: ViewLivePlaybackControllerBinding
    lateinit var mTag: String
    var mPlayBackController: STRPlayBackController? = null
    private var companionAdSlots: List<CompanionAdSlotParams>? = null
    private var beaconHandler: STRBeaconHandler? = null
    /**
     * Start position in milliseconds for the next DVR prepare; -1 means none. setMedia applies it
     * only when it is zero or more, then resets it to -1 so it is used for one load only.
     */
    private var dvrStartPosition: Long = -1L
    private var isOnlyDvr = false
    private lateinit var vrUuid: MutableLiveData<String>
    /**
     * One-shot flag: setMedia copies it into the ad parameters and then clears it, so it affects
     * only the next load.
     */
    private var playAdBeforeStartPos = false
    private var isLoading = false

    /**
     * setMedia treats 4 as a live load and 2 as a DVR load, then stores 1 or 3 once that branch
     * has prepared the player. updateSubtitleVisibility reads 1 and 4 as live and 2 and 3 as DVR.
     */
    var mVideoType = 0
        private set(value) {
            field = value
        }
    private var mIsFromSpecial = false
    private var mIsFavoriteRegistered = false
    private var mWaitForFavoriteApiResponse = false
    var mCdnLiveEpisode: CdnLiveEpisode? = null
    var mListener: PlaybackControllerListener? = null
    private var isPlayFromBeginning = false
    private var mSimulPlayData: TVerAppLivePlayer? = null

    /**
     * Kept so that addAdFields can remove the observer from vrUuid after its first non-null value.
     */
    private var vrUuidObserver: Observer<String>? = null

    private var mMedia: STRMedia? = null

    private var currentPosAsUtcTextForOnDestroy: String? = null

    // グラブされた時にログ送信を行うか
    private var needSendLogVideoChangeByGrab = false

    private var isOverlayModal = false

    private enum class State {
        IDLE,
        LOADING,
        READY,
    }

    enum class ViewType {
        DETAIL,
        DETAIL_FROM_SPECIAL_LIVE,
        TIME_LINE,
    }

    // For VideoQuality
    companion object {
        /**
         * Shared by every instance of this view. Only changeVideoQualityInternal assigns it, so
         * applyLastVideoQuality must not run before a quality has been chosen once.
         */
        private lateinit var lastVideoQuality: VideoQuality
    }

    /**
     * Updates the play/pause buttons on both bars. The live bar shows a stop icon while playing
     * and the DVR bar shows a pause icon. A null controller counts as not playing, so both bars
     * then show the play icon.
     */
    private fun updateVideoPlayingOrPausing() {
        if (mPlayBackController?.isPlaying == true) {
            mBinding.liveController.playPause.run {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.player_stop))
                imageTintList = ContextCompat.getColorStateList(context, R.color.content_inverse)
            }
            mBinding.dvrController.playPause.run {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.player_pause))
                imageTintList = ContextCompat.getColorStateList(context, R.color.content_inverse)
            }
        } else {
            mBinding.liveController.playPause.run {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.core_design_play_fill))
                imageTintList = ContextCompat.getColorStateList(context, R.color.content_inverse)
            }
            mBinding.dvrController.playPause.run {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.core_design_play_fill))
                imageTintList = ContextCompat.getColorStateList(context, R.color.content_inverse)
            }
        }
    }

    /**
     * setupSubtitleView runs first, and then the visibility is set for only one bar. Types outside
     * 1 to 4 leave both subtitle buttons unchanged.
     */
    private fun updateSubtitleVisibility(videoType: Int) {
        setupSubtitleView()
        when (videoType) {
            1, 4 -> {
                updateLiveSubtitleVisibility()
            }
            2, 3 -> {
                updateDvrSubtitleVisibility()
            }
        }
    }

    private fun updateLiveSubtitleVisibility() {
        mLiveSubtitleButtonVisibility = if (canDisplaySubtitle()) View.VISIBLE else View.GONE
    }

    private fun updateDvrSubtitleVisibility() {
        mDvrSubtitleButtonVisibility = if (canDisplaySubtitle()) View.VISIBLE else View.GONE
    }

    /**
     * Sends a tag event for the user action, then does the same work as applyLastVideoQuality,
     * which sends a second, general event.
     */
    fun changeVideoQuality(videoQuality: VideoQuality) {
        TVerLog.sendTVerTagEvent(
            mListener?.screenNameForEvent ?: "",
            "player",
            "resolution/${videoQuality.value}",
            getCurrentPosAsUtcText()
        )
        changeVideoQualityInternal(videoQuality)
    }

    fun changeVideoSpeed(speedRate: Float) {
        // Returns without logging when no controller exists, so speed changes are neither logged
        // nor shown until a player is set.
        val pc = this.mPlayBackController ?: return
        TVerLog.sendTVerTagEvent(
            mListener?.screenNameForEvent ?: "",
            "player",
            "speed/$speedRate",
            getCurrentPosAsUtcText()
        )
        pc.setRate(speedRate)
        updateSpeedView(speedRate)
    }

    fun applyLastVideoQuality() {
        changeVideoQualityInternal(lastVideoQuality)
    }

    /**
     * Stores the quality, logs it, updates the label, and then caps the player's video size. AUTO
     * and NONE use the same 1280x720 cap as HIGH, so only MIDDLE (960x540) and LOW (640x360) lower
     * it. With no controller the label and the log still change, but no cap is set.
     */
    private fun changeVideoQualityInternal(videoQuality: VideoQuality) {
        Timber.d("changeVideoQualityInternal($videoQuality)")
        lastVideoQuality = videoQuality
        val pc = mPlayBackController
        val (changeToWidth, changeToHeight) = when (videoQuality) {
            VideoQuality.AUTO -> 1280 to 720
            VideoQuality.HIGH -> 1280 to 720
            VideoQuality.MIDDLE -> 960 to 540
            VideoQuality.LOW -> 640 to 360
            VideoQuality.NONE -> 1280 to 720
        }
        val screen = mListener?.screenName ?: ""
        // Full screen is checked first, so a timeline view in full screen still logs under
        // "player". Only a non-full-screen timeline logs under "app".
        val event = when {
            isFullScreen() -> "player"
            mListener?.viewType == ViewType.TIME_LINE -> "app"
            else -> "player"
        }
        TVerLog.sendEvent(
            isSendTVerTagEvent = true,
            false,
            screenName = screen,
            gaEvent = TVerLog.GAType.EVENT,
            category = event,
            label = "resolution/${videoQuality.value}",
            value = getCurrentPosAsUtcText()
        )
        updateQualityView(videoQuality)
        Timber.d("STRPlayBackController setMaxVideoSize W:$changeToWidth H:$changeToHeight")
        pc?.setMaxVideoSize(changeToWidth, changeToHeight)
    }

    private fun updateQualityView(quality: VideoQuality) {
        val label = when (quality) {
            VideoQuality.AUTO -> R.string.video_quality_auto
            VideoQuality.HIGH -> R.string.video_quality_high
            VideoQuality.MIDDLE -> R.string.video_quality_medium
            VideoQuality.LOW -> R.string.video_quality_low
            VideoQuality.NONE -> R.string.video_quality_none
        }
        mBinding.dvrController.qualityText.setText(label)
        mBinding.liveController.qualityText.setText(label)
    }

    private fun onApiFavoriteSeriesRegistered() {
        mIsFavoriteRegistered = true
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
    }

    private fun onApiFavoriteSeriesUnregistered() {
        mIsFavoriteRegistered = false
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
    }

    /**
     * Clears the waiting flag without changing mIsFavoriteRegistered, so the heart goes back to
     * its state from before the request.
     */
    private fun onApiFavoriteSeriesRegistrationError(err: ApiServiceError) {
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
        mListener?.also {
            it.showErrorForPlaybackController(err)
        }
    }

    private fun updateFavoriteStateView() {
        // While a favorite request is pending, all three favorite frames are disabled so that
        // repeated taps are blocked. The icon keeps its last state until the response arrives.
        if (mWaitForFavoriteApiResponse) {
            mBinding.liveController.favoriteFrame.isEnabled = false
            mBinding.dvrController.favoriteFrame.isEnabled = false
            mBinding.broadcastSuspendLayout.favoriteFrame.isEnabled = false
        } else {
            val icon = if (mIsFavoriteRegistered) {
                R.drawable.core_design_heart_fill
            } else {
                R.drawable.core_design_heart_outline
            }
            val color = if (mIsFavoriteRegistered) {
                ContextCompat.getColor(context, R.color.content_accent)
            } else {
                ContextCompat.getColor(context, R.color.content_inverse)
            }
            mBinding.liveController.favoriteFrame.isEnabled = true
            mBinding.liveController.favorite.setImageResource(icon)
            mBinding.liveController.favorite.setColorFilter(color)
            mBinding.dvrController.favoriteFrame.isEnabled = true
            mBinding.dvrController.favorite.setImageResource(icon)
            mBinding.dvrController.favorite.setColorFilter(color)
            mBinding.broadcastSuspendLayout.favoriteFrame.isEnabled = true
            mBinding.broadcastSuspendLayout.favorite.setImageResource(icon)
            mBinding.broadcastSuspendLayout.favorite.setColorFilter(color)
        }
    }

    /**
     * The observer runs its work once: it ignores null values, removes itself on the first
     * non-null id, and then starts the ad-field work on an IO coroutine. vrUuid must be
     * initialised before this call. Because observeForever is not tied to a lifecycle owner, the
     * observer stays attached until it removes itself.
     */
    private fun addAdFields(
        media: STRMedia,
        onAdded: () -> Unit,
    ) {
        vrUuidObserver = object : Observer<String> {
            override fun onChanged(t: String?) {
                if (t == null) return
                vrUuid.removeObserver(this)
                launchIoCoroutine {
                    addAdFieldsOnChangedCoroutine(media = media, t, onAdded)
                }
            }
        }
        vrUuidObserver?.let { observer ->
            vrUuid.observeForever(observer)
        }
    }

    /**
     * Keeps only entries whose key starts with "custom0". For example, {"custom01":"a","x":"b"}
     * gives {"custom01":"a"}. Returns null rather than an empty map when nothing matches.
     */
    private fun getAdFieldsCustomDataOrNull(adFields: Map<String, String>): Map<String, String>? {
        val customDataMap = mutableMapOf<String, String>()
        adFields.forEach { (key, value) ->
            if (key.startsWith("custom0")) {
                customDataMap[key] = value
            }
        }
        if (customDataMap.isEmpty()) return null
        return customDataMap
    }

    /**
     * Whole seconds are split into hours, minutes and remaining seconds. For example, 3,725,000 ms
     * is 3725 s, which gives 1 h, 2 min and 5 s, formatted as "1:02:05". 125,000 ms gives "2:05"
     * because the hour field is left out when it is zero.
     */
    private fun formatMilliSeconds(milliSeconds: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
        val hour = TimeUnit.SECONDS.toHours(seconds)
        val min = TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.HOURS.toSeconds(hour).toInt())
        val sec =
            seconds - TimeUnit.HOURS.toSeconds(hour).toInt() - TimeUnit.MINUTES.toSeconds(min)
                .toInt()
        return if (hour > 0) {
            String.format("%d:%02d:%02d", hour, min, sec)
        } else {
            String.format("%d:%02d", min, sec)
        }
    }

    private fun sendTVerTagSeek(action: String) {
        // The position is read once, so both log calls below carry the same value.
        val currentPos = getCurrentPosAsUtcText()
        TVerLog.sendEvent(
            isSendTVerTagEvent = true,
            false,
            screenName = mListener?.screenNameForEvent ?: "",
            gaEvent = TVerLog.GAType.EVENT,
            category = "player",
            label = action,
            value = currentPos
        )
        TVerLog.sendTVerTagEvent(
            screen = mListener?.screenNameForEvent ?: "",
            category = "player",
            action = action,
            verticalGaVal = currentPos
        )
    }

    fun sendTVerTagSeekPrev() {
        sendTVerTagSeek("seek/prev")
    }

    fun sendTVerTagSeekNext() {
        sendTVerTagSeek("seek/next")
    }

    private fun setMedia(media: STRMedia) {
        mMedia = media
        // When a modal overlay is shown, the load is dropped: an audience stop is logged and the
        // video is stopped instead of played.
        if (isOverlayModal) {
            sendAudienceLog("stop")
            currentPosAsUtcTextForOnDestroy = null
            stopVideo()
            return
        }
        // Playback starts only when the root lifecycle is at least RESUMED. If there is no
        // listener or lifecycle, this check is skipped.
        mListener?.rootLifecycle?.currentState?.let { currentState ->
            if (!currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                currentPosAsUtcTextForOnDestroy = null
                stopVideo()
                return
            }
        }
        // When there is no source, the player is released with a message. Unless the view is
        // DVR-only, it then falls back to loadVideo with the simulcast data and the error flag
        // set.
        if (media.currentSource == null) {
            isLoading = false
            releasePlayerAndShowMessage("動画ファイルがありません")
            if (!isOnlyDvr) {
                loadVideo(mSimulPlayData, isError = true)
            }
            return
        }
        val pc = mPlayBackController ?: run {
            isLoading = false
            releasePlayerAndShowMessage("Playerが未生成です")
            return
        }
        Timber.d("$mTag setMedia: $media")
        // The controller receives a rebuilt media that carries the "ads_params." ad macro prefix,
        // not the media passed in.
        pc.setMedia(media.buildUpon().adMacroPrefix("ads_params.").build())

        val currentSource = pc.currentSource
        val playerParams =
            PlayerParams().surfaceView(mBinding.surfaceView).subtitleView(mBinding.subtitleView)
                .preferredTextLanguage("ja")
                .subtitleForegroundColorsConfig(getSubtitleForegroundConfig())
                .subtitleBackgroundColorsConfig(getSubtitleBackgroundConfig())
                .forceLowestBitrate(true)
        val adParams = AdParams()
            .adLayout(mBinding.imaAdLayout)
            .playAdBeforeStartPosition(playAdBeforeStartPos)
            .isExecLoadCsai { adStartPosition, _ ->
                val isOverLiveEdge = isOverLiveEdgeAd(adStartPosition ?: 0)
                Timber.d("CSAIロード判定 ライブエッジをまたぐか? $isOverLiveEdge")
                if (!isOverLiveEdge) return@isExecLoadCsai true
                changeSimulPlayDataIfNeed(useLive = true)
                sendAudienceLog("to_live/grab_tail")
                needSendLogVideoChangeByGrab = true
                loadLiveMedia()
                return@isExecLoadCsai false // ライブに切り替わったらCSAIのロードを禁止にする
            }
            .csaiAds(currentSource?.csaiAds)
            .needAdEventCallback(true)
            .skipPreRoll(!isPlayFromBeginning)
            .vastLoadTimeoutMillis(8000)
            .prerollTimeoutMillis(8000)
            .postrollTimeoutMillis(8000)

        playAdBeforeStartPos = false

        // Companion slots are attached only when they are available and the list is not null.
        if (isCompanionAdAvailable()) {
            @kotlin.Suppress("UseIfInsteadOfLet")
            companionAdSlots?.let(adParams::companionAdSlots)
        }
        setUpdateTimelineLayoutOnPlaying()

        // Create Player And Prepare
        when (mVideoType) {
            // Live path: creates the player for SSAI with a fixed ad base URL, prepares beacons
            // with an empty ref id, and then records the type as 1 so later code sees it as
            // prepared live. The EPG checker and the player switch button are set up after
            // prepare.
            4 -> {
                Timber.d("ライブ(ssai)向けPlayer生成")
                playerParams.adLibraryType(5)
                pc.createPlayer(playerParams)
                adParams.ssaiAdBaseUrl("https://ssai.api.streaks.jp/v1")
                pc.setAdParams(adParams)
                beaconHandler?.prepare(BeaconVideoData("", STRBeaconType.LIVE), pc)
                Timber.d("$mTag LIVE playBackController.prepare")
                pc.prepare()
                mVideoType = 1
                setupEPGChecker()
                updateChangePlayerButton()
            }
            2 -> {
                playerParams.adLibraryType(4)
                pc.createPlayer(playerParams)
                // DVR path: ignores live-edge cues. The start position is set on the playback
                // params after createPlayer and before prepare.
                pc.setAdParams(adParams.ignoreLiveEdgeCue(true))
                if (0 <= dvrStartPosition) {
                    pc.getCurrentPlaybackParams()?.startPositionMs(dvrStartPosition)
                }
                beaconHandler?.prepare(BeaconVideoData(media.refId, STRBeaconType.DVR), pc)

                // Beacons first use the media ref id, and from a special that id is then replaced
                // with the episode's content id.
                if (mIsFromSpecial && mCdnLiveEpisode?.contentData?.id != null) {
                    // 特番経由の場合は programId を変更する
                    beaconHandler?.updateProgramId(mCdnLiveEpisode?.contentData?.id)
                }

                Timber.d("$mTag DVR playBackController.prepare")
                pc.prepare()
                updateChangePlayerButton()
                mVideoType = 3
            }
            else -> {
                // Any other type ends loading here, before the quality, subtitle and companion
                // reset steps below and before dvrStartPosition is reset.
                isLoading = false
                return
            }
        }
        // Both branches reach this point after prepare. The shared last quality and subtitle
        // settings are applied again to the new player, and the companion slot map is reset.
        applyLastVideoQuality()
        applyLastSubtitleSetting()
        setInfo(null)
        mListener?.onResetCompanionSlotMap()

        dvrStartPosition = -1L
    }
}
