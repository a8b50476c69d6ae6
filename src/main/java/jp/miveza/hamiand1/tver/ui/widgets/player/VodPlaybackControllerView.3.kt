/*
 * Drives the on-screen controls of a video-on-demand player from the callbacks of a video player
 * library, and switches between an ad overlay and the normal video controls. The player library
 * reports video events (load, start, resume, pause, progress, seek, completion) and ad events to
 * one listener object. For each event the listener sets `playStatus`, shows or hides the
 * controller views, updates the seek bar and time labels, and sends audience and analytics logs.
 * The listener's own `mAdInfo` field is the state that ties the two event streams together: an ad
 * event stores it, and the next video event that is not a progress tick restores the video layout
 * and clears it. LOADED must come before START, because LOADED sets the seek bar range, quality,
 * playback rate and subtitles that later events rely on.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.exoplayer2.SimpleExoPlayer
import com.newrelic.videoagent.core.NewRelicVideoAgent
import com.newrelic.videoagent.exoplayer.tracker.NRTrackerExoPlayer
import io.reactivex.disposables.CompositeDisposable
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.zenneno.videoplayerlib.listener.BCVideoPlayerLibListener
import jp.co.zenneno.videoplayerlib.model.AdInfo
import jp.co.zenneno.videoplayerlib.model.BCAdEvent
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent
import jp.co.zenneno.videoplayerlib.model.ErrorCode
import jp.co.zenneno.videoplayerlib.model.VideoInfo
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import jp.miveza.hamiand1.tver.util.getAdInfoCustom
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Only the (Context, AttributeSet) constructor is declared, so this view is built from layout XML
 * with a non-null attribute set. It also listens for lifecycle, cast-session and
 * resume-registration callbacks.
 */
class VodPlaybackControllerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
        DefaultLifecycleObserver,
        ChromeCastManager.CastSessionListener,
        ApiResumeRegistrationPresenterListener {
    companion object

    // region sealed class SeekRequest
    sealed class SeekRequest {
        /**
         * Each request is a singleton object. The DID_SEEK_TO branch below passes the
         * next-seek-button request to `requestSeekAction`.
         */
        object RequestSendBeginSeekingAction : SeekRequest()
        object RequestSendEndSeekingAction : SeekRequest()
        object RequestSendNextSeekButtonAction : SeekRequest()
        object RequestSendPrevSeekButtonAction : SeekRequest()
    }
    // endregion

    // region enum class PlayStatus
    enum class PlayStatus {
        /**
         * `None` is the starting value. In the listener below, LOADED sets PlaybackLoad; START,
         * RESUME and PROGRESS set PlaybackResume; PAUSE sets PlaybackPause; COMPLETED sets
         * PlaybackCompleted; every ad event sets PlaybackAd. PlaybackCast is not assigned anywhere
         * in the listener.
         */
        PlaybackCast,
        PlaybackLoad,
        PlaybackResume,
        PlaybackPause,
        PlaybackCompleted,
        PlaybackAd,
        None,
    }
    // endregion

    // region interface PlaybackControllerEventListener
    interface PlaybackControllerEventListener {
        /**
         * The host implements these callbacks. The player listener here calls the play-complete
         * layout callback, `onClickResize` when leaving fullscreen, and both companion-ad
         * callbacks.
         */
        fun showBeforePlaybackLayoutWhenPlayComplete()
        fun onClickResize()
        fun onClickSettings()
        fun requestShowCastController()
        fun requestHidePlaybackController(delayMs: Long)
        fun requestCancelHidePlaybackController()
        /**
         * Receives null when the ad view map is null or has no entry for the size key used by the
         * listener.
         */
        fun notifyCompanionAdView(companionAdView: ViewGroup?)
        fun notifyCompanionAdViewLandscapeTablet(companionAdView: ViewGroup?)
        fun requestGoToEpisodeDetail()
        fun navigateToLocation(location: String)
        fun getNextEpisodeParcel(): PlaylistEpisodeParcel?

        fun onCastStateChanged(isStartCasting: Boolean)
        fun onCastSeekMediaEvent(event: String)

        fun onShouldShowResumePlaybackOverlay(isShow: Boolean, playbackPosition: Int)

        fun onPlaybackBetweenDurationOrSwipePlaylistCard(playbackPosition: Int)
        fun repeatable()
        fun onChangeFullscreen()
    }
    // endregion

    private val mBinding: ViewVodPlaybackControllerBinding =
        ViewVodPlaybackControllerBinding.inflate(LayoutInflater.from(getContext()), this, true)
    /**
     * Collects Rx subscriptions so they can be disposed of together.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Bound to the main looper, so the auto-hide runnable runs on the UI thread, where it may
     * touch views.
     */
    private val mControllerAutoHideHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Marks the hide as automatic by passing isAutoHidden = true, which tells it apart from a hide
     * the user asked for.
     */
    private val mControllerAutoHideRunnable: () -> Unit = { hideControllers(isAutoHidden = true) }

    /**
     * The presenters are created together with the view, one set per controller instance.
     */
    private val mGoodRegistrationPresenter = ApiGoodRegistrationPresenter()
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    private val mResumeRegistrationPresenter = ApiResumeRegistrationPresenter()
    /**
     * Outside ads it copies the visibility of `controllers`. While an ad is showing, the ad branch
     * forces it to INVISIBLE.
     */
    private var mSeekBarVisibilityGroup: Group? = null

    private var mControllerEventListener: PlaybackControllerEventListener? = null
    private var mApiEpisode: ApiEpisodeResponseEntity? = null
    private var mCdnEpisode: CdnEpisodeContentDataEntity? = null

    private var playStatus: PlayStatus = PlayStatus.None
    /**
     * Reset to false on START.
     */
    private var mAutoPlayWhenLoaded: Boolean = false
    /**
     * Reset to 0 on START.
     */
    private var mPlayHeadTime: Int = 0
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null

    /**
     * Copied from the fragment's position on each PROGRESS tick, or 0 if no fragment is attached.
     */
    private var mVideoPosition: Int = 0
    // シーク再生中か
    private var isSeeking: Boolean = false
    // seek 開始ポジション
    private var beginPosition = 0
    // 字幕コード
    private var mSubtitleCode: String = ""
    // 字幕表示可能か
    private var mCanShowSubtitle: Boolean = false
    // 前回のポジション
    private var lastPosition: Int = 0

    /**
     * Set to true on START and back to false on COMPLETED, so it is true only between those two
     * events.
     */
    private var startedVideo = false

    // NewRelicのトラッキングID
    private var newRelicTrackId: Int? = null

    /**
     * LOADED sets its max to the duration. Each PROGRESS tick sets its progress to the fragment
     * position, so both values use the fragment's units.
     */
    private var mSeekBar: SeekBar? = null
    /**
     * Cleared on COMPLETED.
     */
    private var mMovieLogger: TVerMovieLogger? = null
    /**
     * Reset to false each time playback starts.
     */
    private var hasBecomeInoperability = false

    private var enabledSeekButton: Boolean = true
    /**
     * With no replay, a collector that subscribes late misses requests emitted earlier. The extra
     * buffer lets up to 10 requests wait without suspending the emitter.
     */
    internal val seekActionFlow = MutableSharedFlow<SeekRequest>(replay = 0, extraBufferCapacity = 10)
    /**
     * Starts as false.
     */
    private val seekActionState = MutableStateFlow(false)

    /**
     * Resolved from resources on first access, not when the view is constructed.
     */
    private val repeatCountSuffix by lazy { getContext().getString(R.string.repeat_count_suffix) }

    /**
     * Single listener for the player fragment. Its two private fields belong to this listener
     * instance, not to the view.
     */
    private val mPlayerEventListener = object : BCVideoPlayerLibListener() {
        // Holds the AdInfo from the last ad event. Non-null means the ad layout may still be
        // showing, and the next video event that is not a progress tick undoes it.
        private var mAdInfo: AdInfo? = null
        // Makes sure the controllers are shown for 1000 ms only once: at whichever comes first,
        // the first START or the first new ad.
        private var mFirstOverlayNotYet: Boolean = true

        override fun onVideoEvent(e: BCVideoEvent?, videoInfo: VideoInfo?) {
            // PROGRESS ticks are skipped here so that logging and the ad-to-video restore only run
            // on events that change state. For example, after a break the next LOADED, START or
            // RESUME restores the layout.
            if (e !== BCVideoEvent.PROGRESS) {
                Timber.d("BCPlayerEvent BCVideoEvent.$e videoInfo: $videoInfo")
                // Undoes the ad branch of onAdEvent: the 64 dp top offset, the shrunk clickable
                // height and the hidden seek-bar group.
                if (mAdInfo != null) {
                    keepScreenOn = false
                    mBinding.adController.root.visibility = View.INVISIBLE
                    mBinding.videoController.root.visibility = View.VISIBLE
                    mBinding.clickableArea.setMargins(top = getContext().dpToPx(0).toInt())
                    mBinding.clickableArea.layoutParams = mBinding.clickableArea.layoutParams.also {
                        it.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility
                    mAdInfo = null
                }
            }

            // Any event without a branch falls into the empty else and does nothing beyond the
            // restore step above.
            when (e) {
                BCVideoEvent.LOADED -> {
                    // keepScreenOn
                    keepScreenOn = true

                    // The tracker starts only while no track id is stored. Nothing in this
                    // listener clears the id, so later LOADED events reuse the first tracker.
                    if (newRelicTrackId == null) {
                        (videoInfo?.exoPlayer as? SimpleExoPlayer)?.let { exoPlayer ->
                            val neTracker = NRTrackerExoPlayer(exoPlayer)
                            // The agent returns an id for this tracker, and that id is stored
                            // here.
                            newRelicTrackId = NewRelicVideoAgent.getInstance().start(neTracker)
                            Timber.d("BCPlayerEvent NewRelicVideoAgent.start/trackId=${newRelicTrackId.toString()}")
                        } ?: Timber.w("BCPlayerEvent Type of videoInfo.exoPlayer is not 'SimpleExoPlayer'.")
                    }

                    // loading hidden
                    mBinding.loadingParent.visibility = GONE

                    playStatus = PlayStatus.PlaybackLoad

                    // With no fragment the duration is 0, so the seek bar max is 0 and the
                    // duration label shows a zero time.
                    val duration = mBCVideoPlayerFragment?.duration ?: 0

                    // hide ad and show video controller
                    mBinding.adController.root.visibility = View.INVISIBLE
                    mBinding.videoController.root.visibility = View.VISIBLE

                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility

                    mBinding.clickableArea.setMargins(top = 0)
                    // Passing false shows the paused state of the controls until START arrives.
                    updateVideoPlayingOrPausing(false)

                    mSeekBar?.progress = 0
                    mSeekBar?.max = duration

                    mBinding.videoController.position.text = formatMilliSeconds(0)
                    mBinding.videoController.duration.text = formatMilliSeconds(duration)

                    // 画質の設定 Setting Quality Setting
                    val settingLocalStorageManager =
                        SettingLocalStorageManager.getInstance()

                    // The saved setting is stored as an ordinal and mapped back to a quality type
                    // before being applied to the fragment.
                    mBCVideoPlayerFragment?.qualityType =
                        getQualityTypeByOrdinal(settingLocalStorageManager.episodeSelectedQuality)

                    mBinding.videoController.quality.setText(getVideoQualityStringId())

                    // 再生速度の設定 Save Settings Playback Speed Change Button
                    val playbackRateType =
                        getPlaybackRateByOrdinal(settingLocalStorageManager.episodeSelectedPlaybackRate)
                    // Applies the saved playback rate to the fragment and sets the matching speed
                    // icon, so the icon and the playback rate stay in step.
                    mBCVideoPlayerFragment?.playbackRate = playbackRateType
                    mBinding.videoController.speed.setImageResource(getPlaybackRateImageId(playbackRateType))
                    // 字幕言語の取得 Get Caption subtitle language
                    mSubtitleCode = mBCVideoPlayerFragment
                        ?.availableLanguageCodeList
                        ?.firstOrNull { it.contains("ja") } ?: ""
                    // The subtitle code just above is the first available code containing "ja", or
                    // empty if there is none. Subtitles can be shown only when the CDN episode
                    // flag is true; a null episode gives false.
                    mCanShowSubtitle = mCdnEpisode?.isSubtitle == true
                    // Both conditions are needed. For example, if the user setting is on but the
                    // episode has no subtitles, subtitles stay hidden.
                    val isShowSubTitle =
                        mCanShowSubtitle && settingLocalStorageManager.episodeSelectedIsShowSubtitle
                    showOrHiddenSubTitle(isShowSubTitle)
                    updateSubtitleImageView()
                }

                BCVideoEvent.START -> {
                    // keepScreenOn
                    keepScreenOn = true

                    playStatus = PlayStatus.PlaybackResume

                    // Marks the start of the main content for the audience log. BEFORE_COMPLETED
                    // later sends the matching "end/main".
                    sendAudienceLog("begin/main")

                    TVerLog.sendEvent(
                        isNhk = false,
                        isRunning = true,
                        screenName = getScreenName(),
                        hint = "ryw0la",
                        params = listOf("platform_uid" to TVer.getCurrentProfile().platformUid),
                    )
                    // The JSON text is built by string interpolation. A missing episode id is
                    // written as the text null.
                    sendTVerTagEventExcludeNHK(
                        "log",
                        "info",
                        message = "{\"message\": \"episode_id = ${mApiEpisode?.episode?.content?.id}\", \"timing\": \"VodPlaybackControllerView.BCVideoEvent.START\"}",
                    )

                    // hide ad and show video controller
                    mBinding.adController.root.visibility = View.INVISIBLE
                    mBinding.videoController.root.visibility = View.VISIBLE

                    mSeekBarVisibilityGroup?.visibility =
                        mBinding.controllers.visibility

                    mBinding.clickableArea.setMargins(top = 0)
                    // Restores full height, which a survey ad may have cut to 10 percent of the ad
                    // controller's height.
                    mBinding.clickableArea.layoutParams =
                        mBinding.clickableArea.layoutParams.also {
                            it.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }

                    // Records the playback position at start as the seek starting point.
                    beginPosition = getCurrentPlayingPosition().toInt()

                    updateVideoPlayingOrPausing(true)

                    if (mFirstOverlayNotYet) {
                        mFirstOverlayNotYet = false
                        showControllers(1000)
                    }

                    // A new start resets the flag, the head-time counter and auto-play, so state
                    // from an earlier playback does not carry over.
                    hasBecomeInoperability = false

                    startedVideo = true
                    mPlayHeadTime = 0
                    mAutoPlayWhenLoaded = false
                }

                // 再開 resume
                BCVideoEvent.RESUME -> {
                    // Resuming keeps the screen awake and shows the playing state again.
                    keepScreenOn = true
                    updateVideoPlayingOrPausing(true)

                    // playback status.
                    playStatus = PlayStatus.PlaybackResume

                    TVerLog.sendEvent(
                        isNhk = !mIsNhk,
                        isRunning = false,
                        screenName = getScreenName(),
                        action = "player",
                        position = "resume",
                        comment = getCurrentPlayingPosition().toInt().toString(),
                    )

                    sendTVerTagEventExcludeNHK(
                        "log",
                        "info",
                        message = "{\"message\": \"episode_id = ${mApiEpisode?.episode?.content?.id}\", \"timing\": \"VodPlaybackControllerView.BCVideoEvent.RESUME\"}",
                    )
                }

                // 停止 Stop
                BCVideoEvent.PAUSE -> {
                    // Lets the screen sleep while paused.
                    keepScreenOn = false

                    updateVideoPlayingOrPausing(false)

                    // Updates the seek buttons for the paused state before the status changes.
                    onPauseSeekButtonEnabled()

                    // playback status.
                    playStatus = PlayStatus.PlaybackPause
                }

                // 再生中 progress
                BCVideoEvent.PROGRESS -> {
                    // Each tick marks playback as running, including ticks that follow a pause.
                    playStatus = PlayStatus.PlaybackResume

                    mSeekBar?.progress = mBCVideoPlayerFragment?.position ?: 0
                    mBinding.videoController.position.text =
                        formatMilliSeconds(mBCVideoPlayerFragment?.position ?: 0)

                    mVideoPosition = mBCVideoPlayerFragment?.position ?: 0

                    // Example with the rule below: moving from 119 to 120 sends "loop". A second
                    // tick at 120 is skipped because lastPosition is already 120. Position 0 never
                    // sends it, and nothing is sent while seeking.
                    val position = getCurrentPlayingPosition().toInt()
                    // 60 の倍数の位置ごとに一度だけ loop を送る
                    if (!isSeeking && position != 0 && position % 60 == 0 && lastPosition != position) {
                        sendAudienceLog("loop")
                    }

                    // Updated on every tick, even while seeking, so a position passed during a
                    // seek does not trigger a late "loop".
                    lastPosition = position
                }

                // Each completed seek is reported as a next-seek-button action.
                BCVideoEvent.DID_SEEK_TO -> {
                    requestSeekAction(
                        seekRequest = SeekRequest.RequestSendNextSeekButtonAction,
                    )
                }

                // Sent before COMPLETED, which later sends the final "end" log.
                BCVideoEvent.BEFORE_COMPLETED -> sendAudienceLog("end/main")

                // 完了 completed
                BCVideoEvent.COMPLETED -> {
                    // keepScreenOn
                    keepScreenOn = false

                    // Hides the controls at once, without the auto-hide delay, because the
                    // before-playback layout takes over.
                    hideControllersImmediately()
                    hideRepeatable()

                    // playback status.
                    playStatus = PlayStatus.PlaybackCompleted

                    // Show Paused Layout
                    mControllerEventListener?.showBeforePlaybackLayoutWhenPlayComplete()

                    startedVideo = false

                    // Leaves fullscreen through the same resize callback that the resize button
                    // uses.
                    if (isFullScreen()) {
                        mControllerEventListener?.onClickResize()
                    }

                    // Completion is reported to three places: a player end event, a tag event with
                    // the final position, and a plain screen event.
                    TVerLog.sendEvent(
                        isNhk = !mIsNhk,
                        isRunning = false,
                        screenName = getScreenName(),
                        action = "player",
                        position = "end",
                        comment = getCurrentPlayingPosition().toInt().toString(),
                        hint = "",
                    )

                    sendTVerTagEventExcludeNHK(
                        "player",
                        "end",
                        getCurrentPlayingPosition().toString(),
                    )

                    TVerLog.sendEvent(
                        isNhk = false,
                        isRunning = false,
                        screenName = getScreenName(),
                    )

                    sendAudienceLog("end")

                    // Dropping the logger here means the next playback must set up a new one.
                    mMovieLogger = null
                }

                else -> {
                }
            }
        }

        // Every ad event, progress ticks included, sets the ad status and hides the repeat views.
        override fun onAdEvent(event: BCAdEvent?, videoInfo: VideoInfo?, adInfo: AdInfo?) {
            if (event != BCAdEvent.PROGRESS) Timber.d("BCPlayerEvent BCAdEvent.$event, adInfo=$adInfo")
            playStatus = PlayStatus.PlaybackAd

            hideRepeatable()
            hideRepeatableCount()

            // The layout switch runs when the ad changes or an ad starts. For example, with
            // mAdInfo null and an incoming ad id "a", it runs; later PROGRESS ticks for "a" skip
            // it. If both ids are null they compare equal, so only START runs it.
            if (mAdInfo?.adId != adInfo?.adId || event == BCAdEvent.START) {
                keepScreenOn = true
                adInfo?.let {
                    // Shows the ad's position in the break, for example "2/3".
                    mBinding.adController.adNumber.text = "${it.currentAdIndex}/${it.totalAds}"
                }
                updateVideoPlayingOrPausing(false)

                // hide video controller view and show ad view.
                mBinding.adController.root.visibility = View.VISIBLE
                mBinding.videoController.root.visibility = View.INVISIBLE

                mSeekBarVisibilityGroup?.visibility = View.INVISIBLE

                // Moves the clickable area down by 64 dp while an ad is showing.
                mBinding.clickableArea.setMargins(top = getContext().dpToPx(64).toInt())
                // For ads whose title contains "survey", the clickable area shrinks to 10 percent
                // of the ad controller's current height: 600 px gives 60. The height is read at
                // this moment, so before layout it is 0.
                if (adInfo?.adTitle?.contains("survey") == true) {
                    mBinding.clickableArea.layoutParams =
                        mBinding.clickableArea.layoutParams.also {
                            it.height = (mBinding.adController.root.height * 0.1).toInt()
                        }
                } else {
                    mBinding.clickableArea.layoutParams =
                        mBinding.clickableArea.layoutParams.also {
                            it.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                }

                if (mFirstOverlayNotYet) {
                    mFirstOverlayNotYet = false
                    showControllers(1000)
                }

                // At the first ad of a mid-roll break, the content playhead is saved as the resume
                // position. A missing or non-positive position is not saved.
                if (adInfo != null &&
                    adInfo.cuePointPosition?.startsWith("Mid-roll") == true &&
                    adInfo.currentAdIndex == 1
                ) {
                    val playheadPosition = videoInfo?.currentPosition ?: -1
                    if (playheadPosition > 0) {
                        saveResumePlaybackPosition(playheadPosition)
                    }
                }
            }

            when (event) {
                // 広告再生中 Advertising
                BCAdEvent.PROGRESS -> {
                    // Shows the time left in the ad, duration minus current position. For example,
                    // 15000 − 4000 = 11000 is formatted.
                    mBinding.adController.position.text =
                        formatMilliSeconds((adInfo?.duration ?: 0) - (adInfo?.currentPosition ?: 0))
                }
                BCAdEvent.START -> {
                    // Ad START and COMPLETED send "ad/enter" and "ad/exit", with details taken
                    // from the AdInfo.
                    sendAudienceLog("ad/enter", custom = adInfo.getAdInfoCustom())
                }
                BCAdEvent.COMPLETED -> {
                    sendAudienceLog("ad/exit", custom = adInfo.getAdInfoCustom())
                }
                // Swaps the two controller views back, but mAdInfo stays set, so the margin,
                // height and seek-bar group are restored by the next video event that is not a
                // progress tick.
                BCAdEvent.BREAK_COMPLETED -> {
                    mBinding.videoController.root.visibility = View.VISIBLE
                    mBinding.adController.root.visibility = View.INVISIBLE
                }
                else -> {}
            }

            // Stored last, so the comparison at the top of this method always sees the previous
            // event's ad.
            mAdInfo = adInfo
        }

        // Sends the 300x60 companion view and the 300x250 landscape-tablet view to their separate
        // callbacks.
        override fun notifyCompanionAdView(adViews: Map<String, ViewGroup>?) {
            Timber.d("BCPlayerEvent notifyCompanionAdView: $adViews")
            mControllerEventListener?.notifyCompanionAdView(
                adViews?.get("companionAdViewSize300x60")
            )
            mControllerEventListener?.notifyCompanionAdViewLandscapeTablet(
                adViews?.get("companionAdViewSize300x250")
            )
        }

        // Calls the base handler first, then only logs; no controller view changes here.
        override fun onError(error: ErrorCode?) {
            super.onError(error)
            Timber.d("BCPlayerEvent onError $error")
        }

    }

}
