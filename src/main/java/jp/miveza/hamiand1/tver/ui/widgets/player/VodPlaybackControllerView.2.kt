/*
 * Hosts the on-screen controls for video playback and keeps them in step with the player
 * fragment's video and ad callbacks. Every callback goes through mPlayerEventListener, which
 * updates playStatus, switches between the ad controller and the video controller, resizes
 * clickableArea, refreshes the seek bar and time labels, and sends audience and analytics logs.
 * playStatus is also read by the auto-hide runnable. mAdInfo records the ad on screen, so the next
 * non-progress video event knows it must restore the video layout. LOADED sets duration, quality,
 * rate and subtitles before START sets startedVideo; COMPLETED clears startedVideo and
 * mMovieLogger.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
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

class VodPlaybackControllerView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), DefaultLifecycleObserver, ChromeCastManager.CastSessionListener, ApiResumeRegistrationPresenterListener {

    companion object

    private val mBinding = ViewVodPlaybackControllerBinding.inflate(LayoutInflater.from(context), this, true)
    private val mDisposables = CompositeDisposable()

    private val mControllerAutoHideHandler = Handler(Looper.getMainLooper())
    /**
     * Returns without hiding when the status is PlaybackCompleted or PlaybackLoad, so the
     * controllers stay up between load and start and after the end; in every other state it calls
     * hideControllers.
     */
    private val mControllerAutoHideRunnable: () -> Unit = autoHide@{
        when (playStatus) {
            PlayStatus.PlaybackCompleted, PlayStatus.PlaybackLoad -> return@autoHide
            else -> Unit
        }
        hideControllers()
    }

    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null
    internal var mControllerEventListener: PlaybackControllerEventListener? = null

    private val mGoodRegistrationPresenter = ApiGoodRegistrationPresenter()
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()
    private val mResumeRegistrationPresenter = ApiResumeRegistrationPresenter()

    private var mApiEpisode: ApiEpisodeResponseEntity? = null
    /**
     * Holds the position from the previous PROGRESS tick, so the "loop" log fires only once when
     * several ticks report the same position.
     */
    private var lastPosition: Int = 0

    private var startedVideo: Boolean = false
    private var mVideoPosition: Int = 0
    private var mAutoPlayWhenLoaded: Boolean = false

    private var mMovieLogger: TVerMovieLogger? = null
    private var newRelicTrackId: Int? = null

    /**
     * Moves as follows: LOADED sets PlaybackLoad; START, RESUME and PROGRESS set PlaybackResume;
     * PAUSE sets PlaybackPause; COMPLETED sets PlaybackCompleted; any ad event sets PlaybackAd.
     */
    private var playStatus = PlayStatus.None
    private var beginPosition: Int = 0
    internal var mCdnEpisode: CdnEpisodeContentDataEntity? = null
    private var hasBecomeInoperability: Boolean = false
    private var isSeeking: Boolean = false
    private var mPlayHeadTime: Int = 0

    private var mSubtitleCode: String = ""
    private var mCanShowSubtitle: Boolean = false

    private var mSeekBar: SeekBar? = null
    private var mSeekBarVisibilityGroup: Group? = null

    private var enabledSeekButton: Boolean = true

    /**
     * Has no replay and a buffer of ten, so up to ten requests can wait for slow collectors before
     * emit suspends or tryEmit fails.
     */
    internal val seekActionFlow = MutableSharedFlow<SeekRequest>(extraBufferCapacity = 10)
    private val seekActionState = MutableStateFlow(false)

    private val repeatCountSuffix: String by lazy { context.getString(R.string.repeat_count_suffix) }

    enum class PlayStatus {
        PlaybackCast,
        PlaybackLoad,
        PlaybackResume,
        PlaybackPause,
        PlaybackCompleted,
        PlaybackAd,
        None
    }

    private val mPlayerEventListener = object : BCVideoPlayerLibListener() {

        // Holds the ad from the last ad callback. When non-null, the ad layout is active, and its
        // adId is compared to detect a new ad.
        private var mAdInfo: AdInfo? = null
        // Lets showControllers(delay = 1_000) run only once per listener, on the first START or
        // the first ad start, whichever comes first.
        private var mFirstOverlayNotYet = true

        override fun onVideoEvent(event: BCVideoEvent?, videoInfo: VideoInfo?) {
            // For any non-PROGRESS video event after an ad, the video layout is restored: ad
            // controller hidden, top margin 0, height -1 (MATCH_PARENT), seek bar group matched to
            // the controllers' visibility. mAdInfo is then cleared, so this runs once.
            // keepScreenOn drops here, but START, RESUME and LOADED set it again below.
            if (event != BCVideoEvent.PROGRESS) {
                Timber.d("BCPlayerEvent BCVideoEvent.$event videoInfo: $videoInfo")
                if (mAdInfo != null) {
                    keepScreenOn = false
                    mBinding.adController.root.visibility = INVISIBLE
                    mBinding.videoController.root.visibility = VISIBLE
                    mBinding.clickableArea.setMargins(
                        topMargin = context.dpToPx(0).toInt()
                    )
                    mBinding.clickableArea.layoutParams = mBinding.clickableArea.layoutParams.also { it.height = -1 }
                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility
                    mAdInfo = null
                }
            }
            when (event) {
                BCVideoEvent.LOADED -> {
                    keepScreenOn = true

                    // Start Agent
                    if (newRelicTrackId == null) {
                        val exoPlayer = (videoInfo?.exoPlayer as? SimpleExoPlayer)?.let {
                            val tracker = NRTrackerExoPlayer(it)
                            newRelicTrackId = NewRelicVideoAgent.getInstance().start(tracker)
                            Timber.d("BCPlayerEvent NewRelicVideoAgent.start/trackId=${newRelicTrackId.toString()}")
                        }
                        if (exoPlayer == null) {
                            Timber.w("BCPlayerEvent Type of videoInfo.exoPlayer is not 'SimpleExoPlayer'.")
                        }
                    }

                    mBinding.loadingParent.visibility = GONE
                    playStatus = PlayStatus.PlaybackLoad

                    // Falls back to 0 when no fragment is attached. The seek bar is reset to
                    // progress 0 before its max becomes this duration.
                    val duration = mBCVideoPlayerFragment?.duration ?: 0

                    mBinding.adController.root.visibility = INVISIBLE
                    mBinding.videoController.root.visibility = VISIBLE
                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility
                    mBinding.clickableArea.setMargins(
                        topMargin = 0
                    )
                    updateVideoPlayingOrPausing(false)
                    mSeekBar?.progress = 0
                    mSeekBar?.max = duration
                    mBinding.videoController.position.text = formatMilliSeconds(0)
                    mBinding.videoController.duration.text = formatMilliSeconds(duration)

                    // quality / playbackrate
                    val localStorageManager = SettingLocalStorageManager.getInstance()

                    // Quality and playback rate are rebuilt from the ordinals saved in settings
                    // and applied again on every LOADED, together with their icon and label.
                    mBCVideoPlayerFragment?.setQualityType(getQualityTypeByOrdinal(localStorageManager.episodeSelectedQuality))
                    mBinding.videoController.quality.setText(getVideoQualityStringId())

                    val playbackRate = getPlaybackRateByOrdinal(localStorageManager.episodeSelectedPlaybackRate)
                    mBCVideoPlayerFragment?.setPlaybackRate(playbackRate)
                    mBinding.videoController.speed.setImageResource(getPlaybackRateImageId(playbackRate))

                    // subtitle
                    mSubtitleCode = mBCVideoPlayerFragment?.availableLanguageCodeList?.find { it.contains("ja") }.orEmpty()
                    mCanShowSubtitle = mCdnEpisode?.isSubtitle == true
                    val showSubtitle = mCanShowSubtitle && localStorageManager.episodeSelectedIsShowSubtitle
                    showOrHiddenSubTitle(showSubtitle)
                    updateSubtitleImageView()
                }
                BCVideoEvent.START -> {
                    keepScreenOn = true

                    playStatus = PlayStatus.PlaybackResume
                    // Sends the "begin/main" audience log when the main content starts, before the
                    // layout is restored and beginPosition is captured.
                    sendAudienceLog("begin/main")

                    TVerLog.sendEvent(
                        useGoogleAnaytics = false,
                        useFirebase = true,
                        screenName = screenName,
                        param5 = "ryw0la",
                        uid = listOf("platform_uid" to TVer.getCurrentProfile().platformUid),
                    )
                    sendTVerTagEventExcludeNHK(
                        topic = "log",
                        action = "info",
                        param3= "{\"message\": \"episode_id = ${mApiEpisode?.episode?.content?.id}\", \"timing\": \"VodPlaybackControllerView.BCVideoEvent.START\"}"
                    )

                    mBinding.adController.root.visibility = INVISIBLE
                    mBinding.videoController.root.visibility = VISIBLE
                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility
                    mBinding.clickableArea.setMargins(
                        topMargin = 0
                    )
                    mBinding.clickableArea.layoutParams = mBinding.clickableArea.layoutParams.also { it.height = -1 }
                    // Taken after the layout reset, so it marks where main playback actually
                    // began, which is not always 0 when playback resumes.
                    beginPosition = currentPlayingPosition.toInt()

                    updateVideoPlayingOrPausing(true)
                    if (mFirstOverlayNotYet) {
                        mFirstOverlayNotYet = false
                        showControllers(delay = 1_000)
                    }

                    // Resets per-playback flags: the view counts as started, the playhead counter
                    // starts at 0, and auto-play-on-load is used up.
                    hasBecomeInoperability = false
                    startedVideo = true
                    mPlayHeadTime = 0
                    mAutoPlayWhenLoaded = false
                }
                BCVideoEvent.RESUME -> {
                    keepScreenOn = true

                    updateVideoPlayingOrPausing(true)
                    playStatus = PlayStatus.PlaybackResume

                    // Logs the current position as a whole number. The analytics flag is off when
                    // mIsNhk is true.
                    TVerLog.sendEvent(
                        useGoogleAnaytics = !mIsNhk,
                        useFirebase = false,
                        screenName = screenName,
                        topic = "player",
                        action = "resume",
                        param4 = "${currentPlayingPosition.toInt()}",
                    )
                    sendTVerTagEventExcludeNHK(
                        topic = "log",
                        action = "info",
                        param3= "{\"message\": \"episode_id = ${mApiEpisode?.episode?.content?.id}\", \"timing\": \"VodPlaybackControllerView.BCVideoEvent.RESUME\"}"
                    )
                }
                BCVideoEvent.PAUSE -> {
                    keepScreenOn = false

                    updateVideoPlayingOrPausing(false)
                    // A pause also updates the seek button enable state through
                    // onPauseSeekButtonEnabled before the status changes.
                    onPauseSeekButtonEnabled()
                    playStatus = PlayStatus.PlaybackPause
                }
                BCVideoEvent.PROGRESS -> {
                    playStatus = PlayStatus.PlaybackResume
                    // Reads the fragment position for the seek bar, the label and mVideoPosition,
                    // using 0 when no fragment is attached.
                    mSeekBar?.progress = mBCVideoPlayerFragment?.position ?: 0
                    mBinding.videoController.position.text = formatMilliSeconds(mBCVideoPlayerFragment?.position ?: 0)
                    mVideoPosition = mBCVideoPlayerFragment?.position ?: 0

                    val cureentPlaying = this@VodPlaybackControllerView.currentPlayingPosition.toInt()
                    // Sends "loop" only when not seeking, the position is non-zero, divisible by
                    // 60 and different from the previous tick. For example, ticks 119, 120, 120,
                    // 121 log once, at the first 120. lastPosition is still updated while seeking.
                    if (!isSeeking && cureentPlaying != 0) {
                        if ((cureentPlaying % 60 == 0) && lastPosition != cureentPlaying) {
                            sendAudienceLog("loop")
                        }
                    }

                    lastPosition = cureentPlaying
                }
                BCVideoEvent.DID_SEEK_TO -> {
                    // After a seek finishes, a RequestSendNextSeekButtonAction request goes
                    // through requestSeekAction.
                    requestSeekAction(SeekRequest.RequestSendNextSeekButtonAction)
                }
                BCVideoEvent.BEFORE_COMPLETED -> {
                    // "end/main" goes out here, ahead of the "end" log that COMPLETED sends.
                    sendAudienceLog("end/main")
                }
                BCVideoEvent.COMPLETED -> {
                    keepScreenOn = false

                    // Hides everything, marks completion, asks the listener for the
                    // before-playback layout, and leaves full screen through onClickResize when it
                    // is active.
                    hideControllersImmediately()
                    hideRepeatable()
                    playStatus = PlayStatus.PlaybackCompleted

                    mControllerEventListener?.showBeforePlaybackLayoutWhenPlayComplete()

                    startedVideo = false

                    if (isFullScreen()) {
                        mControllerEventListener?.onClickResize()
                    }

                    TVerLog.sendEvent(
                        useGoogleAnaytics = !mIsNhk,
                        useFirebase = false,
                        screenName = screenName,
                        topic = "player",
                        action = "end",
                        param4 = "${currentPlayingPosition.toInt()}",
                        param5 = "",
                    )
                    sendTVerTagEventExcludeNHK(
                        topic = "player",
                        action = "end",
                        param4 = "$currentPlayingPosition",
                    )

                    TVerLog.sendEvent(
                        useGoogleAnaytics = false,
                        useFirebase = false,
                        screenName = screenName,
                    )

                    sendAudienceLog("end")
                    // Cleared only after the final sendAudienceLog call, so every completion log
                    // is sent before the logger reference goes away.
                    mMovieLogger = null
                }
            }
        }

        override fun onAdEvent(event: BCAdEvent?, videoInfo: VideoInfo?, adInfo: AdInfo?) {
            if (event != BCAdEvent.PROGRESS) {
                Timber.d("BCPlayerEvent BCAdEvent.$event, adInfo=$adInfo")
            }
            // Runs for every ad event, PROGRESS included, so the status stays PlaybackAd and the
            // repeat UI stays hidden for the whole ad.
            playStatus = PlayStatus.PlaybackAd
            hideRepeatable()
            hideRepeatableCount()

            // True when the adId differs from the previous callback's. For example, progress
            // events of ad A skip the block, and the first event of ad B enters it once. When both
            // ids are null, only a START event enters.
            val isAdStart = mAdInfo?.adId != adInfo?.adId
            if (isAdStart || event == BCAdEvent.START) {
                keepScreenOn = true

                adInfo?.also {
                    // Shows the index and total as text, such as "1/3".
                    mBinding.adController.adNumber.text = "${it.currentAdIndex}/${it.totalAds}"
                }
                updateVideoPlayingOrPausing(false)

                mBinding.adController.root.visibility = VISIBLE
                mBinding.videoController.root.visibility = INVISIBLE
                mSeekBarVisibilityGroup?.visibility = INVISIBLE
                // During ads the clickable area starts 64dp below the top, and it returns to 0
                // when the video layout is restored.
                mBinding.clickableArea.setMargins(
                    topMargin = context.dpToPx(64).toInt()
                )

                // Survey ads keep only the upper tenth of the ad area clickable.
                if (adInfo?.adTitle?.contains("survey") == true) {
                    // The height is a tenth of the ad controller's current height; for example,
                    // 500px gives 50px.
                    mBinding.clickableArea.layoutParams = mBinding.clickableArea.layoutParams.also {
                        it.height = (
                            mBinding.adController.root.height * 0.1
                            ).toInt()
                    }
                } else {
                    mBinding.clickableArea.layoutParams = mBinding.clickableArea.layoutParams.also { it.height = -1 }
                }

                if (mFirstOverlayNotYet) {
                    mFirstOverlayNotYet = false
                    showControllers(delay = 1_000)
                }

                // Save resume point when a mid-roll ad starts
                if (adInfo?.let { it.cuePointPosition?.startsWith("Mid-roll") == true && it.currentAdIndex == 1 } == true) {
                    videoInfo?.currentPosition?.also {
                        if (it > 0) {
                            saveResumePlaybackPosition(it)
                        }
                    }
                }
            }
            when (event) {
                BCAdEvent.PROGRESS -> {
                    // Shows the time left as duration minus position; for example, 15000 − 4000
                    // gives 11000 ms. Each missing value counts as 0.
                    mBinding.adController.position.text = formatMilliSeconds((adInfo?.duration ?: 0) - (adInfo?.currentPosition ?: 0))
                }
                BCAdEvent.START -> {
                    sendAudienceLog("ad/enter", adInfoCustom = adInfo.getAdInfoCustom())
                }
                BCAdEvent.COMPLETED -> {
                    sendAudienceLog("ad/exit", adInfoCustom = adInfo.getAdInfoCustom())
                }
                // Switches only the controller visibility. mAdInfo is still set, so the next
                // non-progress video event also restores the margins and clickable height.
                BCAdEvent.BREAK_COMPLETED -> {
                    mBinding.adController.root.visibility = INVISIBLE
                    mBinding.videoController.root.visibility = VISIBLE
                }
            }
            // Updated last, so the isAdStart check above always compares against the ad from the
            // previous callback.
            mAdInfo = adInfo
        }

        override fun notifyCompanionAdView(companionAdViews: Map<String, ViewGroup>?) {
            Timber.d("BCPlayerEvent notifyCompanionAdView: $companionAdViews")
            // Each size key is looked up in the map; when a key is missing or the map is null, the
            // listener receives null.
            mControllerEventListener?.notifyCompanionAdView(companionAdViews?.get("companionAdViewSize300x60"))
            mControllerEventListener?.notifyCompanionAdViewLandscapeTablet(companionAdViews?.get("companionAdViewSize300x250"))
        }

        override fun onError(errorCode: ErrorCode?) {
            // Beyond the superclass behavior, errors are only logged; no state or layout changes
            // here.
            super.onError(errorCode)
            Timber.d("BCPlayerEvent onError $errorCode")
        }
    }
}
