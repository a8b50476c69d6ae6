/*
 * Drives an embedded video-on-demand player overlay. It lays out separate ad and main-video
 * controllers, relays taps to a BCVideoPlayerFragment, and mirrors that fragment's video and ad
 * events into buttons, the seek bar and keep-screen-on. It also reports viewing and UI events to
 * TVerLog, TVerTag and a movie logger. The host calls setup, which registers the view as a
 * lifecycle observer so that onCreate wires the listeners; loadVideo then supplies the episode,
 * and player events move playStatus through PlayStatus values that gate auto-hide, resume saving
 * and background logging. Ten-second step seeks and held repeat seeks pass through seekActionFlow
 * and seekActionState, so a seek started during playback must land, and send its arrival log,
 * before the next one proceeds. A cast session diverts loading to ChromeCastManager, and onDestroy
 * tears down subscriptions, listeners, the video and the playback tracker.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.cast.framework.CastButtonFactory
import com.newrelic.videoagent.core.NewRelicVideoAgent
import com.newrelic.videoagent.exoplayer.tracker.NRTrackerExoPlayer
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.co.renmeto.sdk.TVerTag
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.zenneno.videoplayerlib.listener.BCVideoPlayerLibListener
import jp.co.zenneno.videoplayerlib.model.AdInfo
import jp.co.zenneno.videoplayerlib.model.BCAdEvent
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType
import jp.co.zenneno.videoplayerlib.model.BCVideoEvent
import jp.co.zenneno.videoplayerlib.model.ErrorCode
import jp.co.zenneno.videoplayerlib.model.PlaybackStartType
import jp.co.zenneno.videoplayerlib.model.QualityType
import jp.co.zenneno.videoplayerlib.model.VideoInfo
import jp.co.zenneno.videoplayerlib.model.VideoType
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewVodAdPlaybackControllerBinding
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.TVerLog.GAType
import jp.miveza.hamiand1.tver.data.mapper.toModel
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.toModel
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.toModel
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.ScreenEvent
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.extension.setMargins
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.view.RepeatableClickListener
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.TouchDelegateComposite
import jp.miveza.hamiand1.tver.util.getAdInfoCustom
import jp.miveza.hamiand1.tver.util.getPrivacySettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Besides being the overlay view, it observes the host lifecycle, where onCreate and onDestroy
 * wire and tear down everything and onResume and onPause track visibility and save resume points.
 * It also receives cast session start and end callbacks, and the results of resume registration
 * from mResumeRegistrationPresenter.
 */
class VodPlaybackControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr),
    DefaultLifecycleObserver,
    ChromeCastManager.CastSessionListener,
    ApiResumeRegistrationPresenterListener {
    companion object {
        /**
         * Ten seconds in milliseconds. The seek code below writes the same step inline as 10000L,
         * so changing this value alone does not change the seek distance.
         */
        const val FORWARD_REWIND_MILLIS: Long = 10000L

        private const val AUTO_HIDE_DURATION_SHORT: Long = 300L

        private const val AUTO_HIDE_DURATION: Long = 1000L

        private const val AUTO_HIDE_MILLIS: Long = 2000L

        private const val AUTO_HIDE_MILLIS_AT_FIRST: Long = 1000L

        private const val VR_OPT_MAX: Int = 32

        private const val SUPPORT_SUBTITLE_LANGUAGE_CODE = "ja"

        const val VR_OPT_TYPE19 = 19
    
    }

    /**
     * Set from player and cast callbacks: None initially and when a cast session ends,
     * PlaybackCast when one starts, PlaybackLoad on LOADED, PlaybackResume on START, RESUME and
     * each PROGRESS, PlaybackPause on PAUSE, PlaybackCompleted on COMPLETED, and PlaybackAd on any
     * ad event. isInPlayingStatus treats Load, Resume, Pause and Ad as playing.
     */
    enum class PlayStatus {
        PlaybackCast,
        PlaybackLoad,
        PlaybackResume,
        PlaybackPause,
        PlaybackCompleted,
        PlaybackAd,
        None
    }

    /**
     * Receives the resume positions computed by saveResumePlaybackPosition. This view is its
     * listener from onCreate until onDestroy.
     */
    private val mResumeRegistrationPresenter = ApiResumeRegistrationPresenter()

    private val mGoodRegistrationPresenter = ApiGoodRegistrationPresenter()

    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    /**
     * Host callbacks. Each call site checks for null, so events that arrive before setup, or after
     * the host clears this field, are dropped silently.
     */
    var mControllerEventListener: PlaybackControllerEventListener? = null

    /**
     * Set by setup or setupBCVideoPlayerFragment and nulled in onDestroy. Playback commands and
     * position reads go through it, and they do nothing or fall back to defaults while it is null.
     */
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null

    /**
     * Copied into the autoPlay entry of the load bundle. It is cleared on START and when loading
     * is redirected to a cast device, so a later reload does not start by itself unless loadVideo
     * sets it again.
     */
    private var mAutoPlayWhenLoaded = false

    /**
     * True between onResume and onPause. fullScreen and embedScreen send their screen tag only
     * while it is true, so layout changes made while paused are not tagged.
     */
    private var mIsResumed = false

    /**
     * Mirrors the play/pause icon and is set only through updateVideoPlayingOrPausing. The
     * play/pause button reads it to choose between play and pause. Repeat-seek completion reads it
     * to decide whether to defer the arrival log or send both logs at once.
     */
    private var mIsVideoPlaying = false

    /** サブタイトルを表示可能か判定 */
    private var mCanShowSubtitle = false

    /**
     * Episode playback data set by loadVideo. Its id keys good-registration events, resume saving
     * and the movie logger. Its isSubtitle and isAllowCast flags gate subtitles and casting.
     */
    internal var mCdnEpisode: CdnEpisodeContentDataEntity? = null

    private var mCastNotAllowedDialog: Dialog? = null

    /**
     * The first available language code containing ja, found at LOADED. It is handed to the
     * fragment to turn subtitles on.
     */
    private var mSubtitleCode: String? = null

    /**
     * Holds the event bus subscriptions made in onCreate; they are cleared in onDestroy.
     */
    private val mDisposables = CompositeDisposable()

    private var mApiEpisode: ApiEpisodeResponseEntity? = null

    /**
     * Main-video position in milliseconds, updated only on PROGRESS events. currentPlayingPosition
     * derives whole seconds from it, so it lags the player between progress callbacks.
     */
    private var mVideoPosition = 0

    /**
     * Start offset passed to loadVideo. It becomes the playHeadTime bundle entry when positive and
     * the cast start position. sendAudienceLog reports it as the position until playback has
     * started, and START resets it to 0.
     */
    private var mPlayHeadTime = 0

    /**
     * Supplied by setup. Only its sign is used: the movie logger's isShare is true when it is
     * positive.
     */
    private var mResumeTime = 0

    private var mIsFullScreen = false

    internal var mIsGoodRegistered = false

    /**
     * While true, the good button is disabled and drawn grey, which blocks a second request until
     * a response clears the flag.
     */
    internal var mWaitForGoodApiResponse = false

    private var mIsFavoriteRegistered = false

    /**
     * Favorite counterpart of mWaitForGoodApiResponse. It is cleared by
     * onApiFavoriteSeriesRegistered, onApiFavoriteSeriesUnregistered and
     * onApiFavoriteSeriesRegistrationError.
     */
    private var mWaitForFavoriteApiResponse = false

    /**
     * Copied into the prerollEnabled entry of the load bundle.
     */
    private var mPrerollEnabled = false

    /**
     * The last advertising ID info fetched while building load or cast parameters. It stays as it
     * was if the lookup fails.
     */
    private var mAdIdInfo: AdvertisingIdClient.Info? = null

    /**
     * 再生開始済みを示すフラグ.
     */
    private var startedVideo = false

    /**
     * コントローラーを押せなくするフラグ.
     */
    private var hasBecomeInoperability: Boolean = false

    /**
     * UIコンポーネント.
     */
    private val mBinding: ViewVodPlaybackControllerBinding =
        ViewVodPlaybackControllerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Main-thread handler that owns the controller auto-hide timer. showControllers,
     * hideControllers, hideControllersImmediately and the seek bar drag start each clear all of
     * its callbacks. As a result, only the hide posted by the latest showControllers can be
     * pending.
     */
    private val mControllerAutoHideHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Auto-hide action posted by showControllers. It leaves the controllers up after completion,
     * and while the video is loaded but not yet started; otherwise it fades them out over the
     * default two seconds.
     */
    private val mControllerAutoHideRunnable: () -> Unit = autoHide@{
        when (playStatus) {
            PlayStatus.PlaybackCompleted, PlayStatus.PlaybackLoad -> return@autoHide
            else -> Unit
        }
        hideControllers()
    }

    private var beginPosition = 0

    /**
     * Whole-second position from the previous PROGRESS tick. It is compared with the current
     * second so that the 60-second loop log fires once per boundary.
     */
    private var lastPosition = 0

    private var mSeekBarVisibilityGroup: Group? = null

    private var mSeekBar: SeekBar? = null

    /**
     * Screen-coordinate bounds of the visible rewind button, grown by 8dp on each side and filled
     * by cacheSeekButtonRect. It stays null until the controllers are first shown.
     */
    private var rewindSeekButtonRect: Rect? = null

    private var forwardSeekButtonRect: Rect? = null

    /**
     * Set on each ACTION_UP on the rewind overlay: true when the finger lifted inside
     * rewindSeekButtonRect. A single tap then seeks instead of toggling the controllers.
     */
    private var isTapRewindSeekButton: Boolean = false

    private var isTapForwardSeekButton: Boolean = false

    /**
     * True while the user drags the seek bar. It suppresses the 60-second loop log.
     */
    private var isSeeking: Boolean = false

    /**
     * Captured in onPause from isInPlayingStatus. Background, foreground and sleep audience logs
     * go out only when it is true.
     */
    private var needSendLogInBackground: Boolean = false

    /**
     * Set only when onGoToBackground actually sends the background log, and cleared by
     * onBackToForeground. It blocks the sleep log while in the background.
     */
    private var isInBackground: Boolean = false

    private var hasScreenName: IHasScreenName? = null

    /**
     * Set when the user accepts the cast-not-allowed dialog before playback. The reload that
     * follows then plays locally even if a cast session is still reported.
     */
    private var doNotTryCast: Boolean = false

    /**
     * Audience logger for the current episode. setupMovieLogger creates it on the first load, and
     * it is nulled after the end log on COMPLETED and in onDestroy, so the next load creates a
     * fresh one and sends begin again. sendAudienceLog does nothing while it is null.
     */
    private var mMovieLogger: TVerMovieLogger? = null

    /**
     * The listener given to setOnTouchListener. The repeatable seek overlays forward their touches
     * to it, so gestures still work over those overlays.
     */
    private var closeGesture: View.OnTouchListener? = null

    /**
     * Id of the playback tracker started at the first LOADED that has an ExoPlayer. A non-null
     * value means a tracker is running and must be released in onDestroy.
     */
    private var newRelicTrackId: Int? = null

    /**
     * Audience log action to send once a step seek started during playback lands: seek/next/to or
     * seek/prev/to. setNextSeekButtonAction refuses to replace a pending value with another
     * non-null one.
     */
    private var nextSeekButtonAction: String? = null

    private var playStatus: PlayStatus = PlayStatus.None

    /**
     * Gate read by the repeat-seek entry points and required by setNextSeekButtonAction.
     * setEnabledSeekButton also toggles the four seek views, whereas the direct assignments in the
     * seek code change only this flag.
     */
    private var enabledSeekButton: Boolean = false

    // Set when a held seek reaches its limit, and cleared by the release that follows.
    private var repeatForwardLimitReached = false
    private var repeatRewindLimitReached = false

    /**
     * Queue of seek requests with no replay. Requests emitted while observeSeekRequest is not
     * collecting are lost, and up to 10 can buffer ahead of a slow collector before emit suspends.
     */
    internal val seekActionFlow = MutableSharedFlow<SeekRequest>(extraBufferCapacity = 10)

    /**
     * True while a seek started during playback waits for DID_SEEK_TO. waitForSeekAction suspends
     * until it turns false.
     */
    private val seekActionState = MutableStateFlow(false)

    /**
     * Unit suffix for the held-seek count label, read from resources on first use.
     */
    private val repeatCountSuffix: String by lazy { context.getString(R.string.repeat_count_suffix) }

    /**
     * Receives player callbacks once it is registered in onCreate or setupBCVideoPlayerFragment,
     * and runs the main-video and ad state changes below.
     */
    private val mPlayerEventListener = object : BCVideoPlayerLibListener() {

        // The ad from the previous ad event. A non-null value means the ad layout is up, and
        // onAdEvent compares its adId with the incoming one to detect a new ad.
        private var mAdInfo: AdInfo? = null
        // Shared between video start and ad start, so only the first of them briefly shows the
        // controllers.
        private var mFirstOverlayNotYet = true

        override fun onVideoEvent(event: BCVideoEvent?, videoInfo: VideoInfo?) {
            // The first non-PROGRESS video event after an ad restores the main-video layout and
            // clears mAdInfo. This block therefore runs once per return from an ad.
            if (event != BCVideoEvent.PROGRESS) {
                Timber.d("BCPlayerEvent BCVideoEvent.$event videoInfo: $videoInfo")
                if (mAdInfo != null) {
                    keepScreenOn = false
                    mBinding.adController.root.visibility = INVISIBLE
                    mBinding.videoController.root.visibility = VISIBLE
                    mBinding.clickableArea.setMargins(
                        top = context.dpToPx(0).toInt()
                    )
                    // -1 is MATCH_PARENT. It undoes the shortened clickable height used for survey
                    // ads.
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
                        // A tracker can only be started when the player is a SimpleExoPlayer.
                        // Otherwise a warning is logged and newRelicTrackId stays null, so the
                        // next LOADED tries again.
                        val exoPlayer = (videoInfo?.exoPlayer as? SimpleExoPlayer)?.let {
                            val tracker = NRTrackerExoPlayer(it)
                            newRelicTrackId = NewRelicVideoAgent.getInstance().start(tracker)
                            Timber.d("BCPlayerEvent NewRelicVideoAgent.start/trackId=${newRelicTrackId.toString()}")
                        }
                        if (exoPlayer == null) {
                            Timber.w("BCPlayerEvent Type of videoInfo.exoPlayer is not 'SimpleExoPlayer'.")
                        }
                    }

                    // Loading is done: hide the spinner, show the main controller, and reset the
                    // seek bar and labels to 0 of the new duration while the video waits to start.
                    mBinding.loadingParent.visibility = GONE
                    playStatus = PlayStatus.PlaybackLoad

                    // Milliseconds. It is 0 when there is no fragment, which leaves the seek bar
                    // with an empty range.
                    val duration = mBCVideoPlayerFragment?.duration ?: 0

                    mBinding.adController.root.visibility = INVISIBLE
                    mBinding.videoController.root.visibility = VISIBLE
                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility
                    mBinding.clickableArea.setMargins(
                        top = 0
                    )
                    updateVideoPlayingOrPausing(false)
                    mSeekBar?.progress = 0
                    mSeekBar?.max = duration
                    mBinding.videoController.position.text = formatMilliSeconds(0)
                    mBinding.videoController.duration.text = formatMilliSeconds(duration)

                    // quality / playbackrate
                    val localStorageManager = SettingLocalStorageManager.getInstance()

                    // Restores the saved quality and rate by enum ordinal. A stored ordinal
                    // outside the enum falls back to AUTO or 1.0.
                    mBCVideoPlayerFragment?.setQualityType(getQualityTypeByOrdinal(localStorageManager.getEpisodeSelectedQuality()))
                    mBinding.videoController.quality.setText(videoQualityStringId)

                    val playbackRate = getPlaybackRateByOrdinal(localStorageManager.getEpisodeSelectedPlaybackRate())
                    mBCVideoPlayerFragment?.setPlaybackRate(playbackRate)
                    mBinding.videoController.speed.setImageResource(getPlaybackRateImageId(playbackRate))

                    // subtitle
                    mSubtitleCode = mBCVideoPlayerFragment?.availableLanguageCodeList?.find { it.contains("ja") }.orEmpty()
                    // Subtitles are offered only when the episode allows them, and shown only when
                    // the user's saved preference also asks for them.
                    mCanShowSubtitle = mCdnEpisode?.isSubtitle == true
                    val showSubtitle = mCanShowSubtitle && localStorageManager.getEpisodeSelectedIsShowSubtitle()
                    showOrHiddenSubTitle(showSubtitle)
                    updateSubtitleImageView()
                }
                // Main content starts. This restores the main layout, sends the begin/main and
                // start logs, and marks playback as started, so sendAudienceLog switches from
                // mPlayHeadTime to the live position.
                BCVideoEvent.START -> {
                    keepScreenOn = true

                    playStatus = PlayStatus.PlaybackResume
                    sendAudienceLog("begin/main")

                    TVerLog.sendEvent(
                        useGA = false,
                        useAdjust = true,
                        screenName = screenName,
                        parameterSystem = "ryw0la",
                        adjustCallbackParameters = listOf("platform_uid" to TVer.getCurrentProfile().platformUid.orEmpty()),
                    )
                    sendTVerTagEventExcludeNHK(
                        category = "log",
                        action = "info",
                        custom = "{\"message\": \"episode_id = ${mApiEpisode?.episode?.content?.id}\", \"timing\": \"VodPlaybackControllerView.BCVideoEvent.START\"}"
                    )

                    mBinding.adController.root.visibility = INVISIBLE
                    mBinding.videoController.root.visibility = VISIBLE
                    mSeekBarVisibilityGroup?.visibility = mBinding.controllers.visibility
                    mBinding.clickableArea.setMargins(
                        top = 0
                    )
                    mBinding.clickableArea.layoutParams = mBinding.clickableArea.layoutParams.also { it.height = -1 }
                    beginPosition = currentPlayingPosition.toInt()

                    updateVideoPlayingOrPausing(true)
                    // The first START or ad start shows the controllers for one second instead of
                    // the default two.
                    if (mFirstOverlayNotYet) {
                        mFirstOverlayNotYet = false
                        showControllers(milliSecondsToAutoHide = 1_000)
                    }

                    hasBecomeInoperability = false
                    startedVideo = true
                    mPlayHeadTime = 0
                    // The start offset and the auto-play request are consumed here, so later logs
                    // and reloads do not reuse them.
                    mAutoPlayWhenLoaded = false
                }
                // Tracking events go to GA unless mIsNhk is set. The tag event goes through
                // sendTVerTagEventExcludeNHK, which also skips mIsNhk episodes.
                BCVideoEvent.RESUME -> {
                    keepScreenOn = true

                    updateVideoPlayingOrPausing(true)
                    playStatus = PlayStatus.PlaybackResume

                    TVerLog.sendEvent(
                        useGA = !mIsNhk,
                        useAdjust = false,
                        screenName = screenName,
                        category = "player",
                        action = "resume",
                        label = "${currentPlayingPosition.toInt()}",
                    )
                    sendTVerTagEventExcludeNHK(
                        category = "log",
                        action = "info",
                        custom = "{\"message\": \"episode_id = ${mApiEpisode?.episode?.content?.id}\", \"timing\": \"VodPlaybackControllerView.BCVideoEvent.RESUME\"}"
                    )
                }
                // Pausing re-enables the two visible step-seek buttons directly, without touching
                // enabledSeekButton or any pending seek action.
                BCVideoEvent.PAUSE -> {
                    keepScreenOn = false

                    updateVideoPlayingOrPausing(false)
                    onPauseSeekButtonEnabled()
                    playStatus = PlayStatus.PlaybackPause
                }
                // Each tick copies the fragment position into the seek bar, the label and
                // mVideoPosition, so currentPlayingPosition trails the player by up to one tick.
                BCVideoEvent.PROGRESS -> {
                    playStatus = PlayStatus.PlaybackResume
                    mSeekBar?.progress = mBCVideoPlayerFragment?.position ?: 0
                    mBinding.videoController.position.text = formatMilliSeconds(mBCVideoPlayerFragment?.position ?: 0)
                    mVideoPosition = mBCVideoPlayerFragment?.position ?: 0

                    val cureentPlaying = this@VodPlaybackControllerView.currentPlayingPosition.toInt()
                    if (!isSeeking && cureentPlaying != 0) {
                        // Example: ticks at 119, 120, 120 and 121 seconds send loop once, at the
                        // first 120, because lastPosition blocks the repeat. Ticks at 0, or during
                        // a drag, send nothing.
                        if ((cureentPlaying % 60 == 0) && lastPosition != cureentPlaying) {
                            sendAudienceLog("loop")
                        }
                    }

                    lastPosition = cureentPlaying
                }
                // A completed seek flushes any pending seek/next/to or seek/prev/to log through
                // the seek queue, using the position after the jump.
                BCVideoEvent.DID_SEEK_TO -> {
                    requestSeekAction(SeekRequest.RequestSendNextSeekButtonAction)
                }
                // Marks the end of main content before the COMPLETED cleanup.
                BCVideoEvent.BEFORE_COMPLETED -> {
                    sendAudienceLog("end/main")
                }
                // Completion hides all controls, hands the layout back to the host, leaves full
                // screen and sends the end logs.
                BCVideoEvent.COMPLETED -> {
                    keepScreenOn = false

                    hideControllersImmediately()
                    hideRepeatable()
                    playStatus = PlayStatus.PlaybackCompleted

                    mControllerEventListener?.showBeforePlaybackLayoutWhenPlayComplete()

                    startedVideo = false

                    // Leaves full screen through onClickResize, the same callback the resize
                    // buttons use.
                    if (isFullScreen) {
                        mControllerEventListener?.onClickResize()
                    }

                    TVerLog.sendEvent(
                        useGA = !mIsNhk,
                        useAdjust = false,
                        screenName = screenName,
                        category = "player",
                        action = "end",
                        label = "${currentPlayingPosition.toInt()}",
                        parameterSystem = "",
                    )
                    sendTVerTagEventExcludeNHK(
                        category = "player",
                        action = "end",
                        label = "$currentPlayingPosition",
                    )

                    TVerLog.sendEvent(
                        useGA = false,
                        useAdjust = false,
                        screenName = screenName,
                    )

                    // The end audience log must go out before the logger is dropped. With
                    // mMovieLogger null, the next loadVideo creates a new logger and sends begin.
                    sendAudienceLog("end")
                    mMovieLogger = null
                }
                else -> Unit
            }
        }

        // Every ad event sets PlaybackAd and hides the repeat-seek overlays. The layout switch
        // happens only when a new ad starts.
        override fun onAdEvent(event: BCAdEvent?, videoInfo: VideoInfo?, adInfo: AdInfo?) {
            if (event != BCAdEvent.PROGRESS) {
                Timber.d("BCPlayerEvent BCAdEvent.$event, adInfo=$adInfo")
            }
            playStatus = PlayStatus.PlaybackAd
            hideRepeatable()
            hideRepeatableCount()

            // A different adId counts as a new ad even without a START event. This includes the
            // first ad after main content, when mAdInfo is null and the incoming adInfo is not.
            val isAdStart = mAdInfo?.adId != adInfo?.adId
            if (isAdStart || event == BCAdEvent.START) {
                keepScreenOn = true

                adInfo?.also {
                    // Position within the break; for example, 2/3 for the second of three ads.
                    mBinding.adController.adNumber.text = "${it.currentAdIndex}/${it.totalAds}"
                }
                updateVideoPlayingOrPausing(false)

                mBinding.adController.root.visibility = VISIBLE
                mBinding.videoController.root.visibility = INVISIBLE
                mSeekBarVisibilityGroup?.visibility = INVISIBLE
                // Offsets the clickable area 64dp down while an ad plays. The main layout restores
                // a top margin of 0.
                mBinding.clickableArea.setMargins(
                    top = context.dpToPx(64).toInt()
                )

                // Survey ads keep only the upper tenth of the ad area clickable.
                if (adInfo?.adTitle?.contains("survey") == true) {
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
                    showControllers(milliSecondsToAutoHide = 1_000)
                }

                // Save resume point when a mid-roll ad starts
                if (adInfo?.let { it.cuePointPosition?.startsWith("Mid-roll") == true && it.currentAdIndex == 1 } == true) {
                    // A zero or missing position saves nothing, so a mid-roll that arrives with no
                    // position leaves the stored resume point alone.
                    videoInfo?.currentPosition?.also {
                        if (it > 0) {
                            saveResumePlaybackPosition(it)
                        }
                    }
                }
            }
            when (event) {
                BCAdEvent.PROGRESS -> {
                    // Shows the time left in the ad: a duration of 15000 and a position of 4200
                    // give 10800 ms, shown as 0:10.
                    mBinding.adController.position.text = formatMilliSeconds((adInfo?.duration ?: 0) - (adInfo?.currentPosition ?: 0))
                }
                BCAdEvent.START -> {
                    sendAudienceLog("ad/enter", custom = getAdInfoCustom(adInfo))
                }
                BCAdEvent.COMPLETED -> {
                    sendAudienceLog("ad/exit", custom = getAdInfoCustom(adInfo))
                }
                // The whole break has ended, so swap back to the main controller. The seek bar
                // group and clickable area are restored by the next non-PROGRESS video event,
                // because mAdInfo is still set.
                BCAdEvent.BREAK_COMPLETED -> {
                    mBinding.adController.root.visibility = INVISIBLE
                    mBinding.videoController.root.visibility = VISIBLE
                }
                else -> Unit
            }
            // Remembered for the next ad event's new-ad check and for the layout restore in
            // onVideoEvent.
            mAdInfo = adInfo
        }

        // Hands the host the two companion ad containers found under their size keys. A missing
        // key gives the host null.
        override fun notifyCompanionAdView(companionAdViews: Map<String, ViewGroup>?) {
            Timber.d("BCPlayerEvent notifyCompanionAdView: $companionAdViews")
            mControllerEventListener?.notifyCompanionAdView(companionAdViews?.get("companionAdViewSize300x60"))
            mControllerEventListener?.notifyCompanionAdViewLandscapeTablet(companionAdViews?.get("companionAdViewSize300x250"))
        }

        // Errors are only logged here beyond the base behaviour; controller state is left as it
        // was.
        override fun onError(errorCode: ErrorCode?) {
            super.onError(errorCode)
            Timber.d("BCPlayerEvent onError $errorCode")
        }
    }

    // region sealed class SeekRequest
    sealed class SeekRequest {
        /**
         * observeSeekRequest handles only the two RequestRepeatEnd types and
         * RequestSendNextSeekButtonAction. The other objects fall into its else branch and do
         * nothing.
         */
        object RequestSendBeginSeekingAction : SeekRequest()

        object RequestSendEndSeekingAction : SeekRequest()

        object RequestSendNextSeekButtonAction : SeekRequest()

        object RequestSendPrevSeekButtonAction : SeekRequest()
    

        /**
         * Carries the number of 10-second steps: 1 for a single tap, or the held count on release.
         */
        data class RequestRepeatEndSeekForward(val count: Int): SeekRequest()

        data class RequestRepeatEndSeekRewind(val count: Int): SeekRequest()
    
    }

    // endregion

    // region interface PlaybackControllerEventListener
    interface PlaybackControllerEventListener {
        /**
         * Called on COMPLETED, after the controllers are hidden.
         */
        fun showBeforePlaybackLayoutWhenPlayComplete()

        /**
         * Called by both resize buttons, and on COMPLETED while in full screen.
         */
        fun onClickResize()

        fun onClickSettings()

        fun requestShowCastController()

        fun requestHidePlaybackController(delayMs: Long)

        fun requestCancelHidePlaybackController()

        /**
         * Receives the companionAdViewSize300x60 container, or null.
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
    

        fun checkShowedController(): Boolean

        fun close()

        fun initBCVideoPlayerFragment()

        fun initChromecastPlugin()

        fun onChangedStaggeredGridLayoutManagerSpanCount(spanCount: Int)

        fun onClickContentsList()

        fun onClickMinimize()

        fun onGetVideoSaveKey(videoSaveKey: String)

        fun onTapCommentEditOrUnlinkTVerBtn(v: View, link: String)
    
    

        fun showVideoQualitySelection(currentQuality: Int)

        fun showShareChooserSheet()

        /**
         * Called when loading is redirected to a cast session, from both loadVideo and
         * onCastSessionStarted.
         */
        fun castStart()

        /**
         * Called when the cast session ends, after playStatus returns to None.
         */
        fun castEnd(episodeId: String?, resumeTime: Int)

        /**
         * Called from the cast-not-allowed dialog: with the default true from OK before playback,
         * and with false from Cancel.
         */
        fun castCancelAndReloadVideo(needReload: Boolean = true)

        /**
         * Called when a favorite request fails.
         */
        fun showErrorDialogForPlaybackController(apiServiceError: ApiServiceError)
    
    }

    /**
     * Falls back to an empty string until setup supplies an IHasScreenName.
     */
    internal val screenName: String
        get() = hasScreenName?.screenName ?: ""

    val isFullScreen: Boolean
        get() = mIsFullScreen

    /**
     * The views that receive the listener given to setOnTouchListener.
     */
    private val _gestureableViews: List<View>
        get() = listOf(
            mBinding.clickableArea,
            mBinding.loadingLayout.loadingLayout
        )

    /**
     * Exposes the whole view to outside code as the single gesture target; internally, touches are
     * spread to _gestureableViews.
     */
    val gestureableViews: List<View>
        get() = listOf(this)

    /**
     * Playing here covers Load, Resume, Pause and Ad. It decides the stop tag in onDestroy,
     * background logging, and how OK in the cast-not-allowed dialog recovers.
     */
    private fun isInPlayingStatus(): Boolean = playStatus != PlayStatus.None && playStatus != PlayStatus.PlaybackCast && playStatus != PlayStatus.PlaybackCompleted

    /**
     * Keeps the flag and all four seek views in step, so the repeatable overlays are disabled
     * together with the visible buttons.
     */
    private fun setEnabledSeekButton(value: Boolean) {
        enabledSeekButton = value
        mBinding.videoController.rewind.isEnabled = value
        mBinding.videoController.forward.isEnabled = value
        mBinding.rewindRepeatable.isEnabled = value
        mBinding.forwardRepeatable.isEnabled = value
    }

    /**
     * Guards the pending seek action. It throws if step seeks are disabled, or if a pending action
     * would be replaced by another non-null one. Callers must therefore clear it with null, after
     * re-enabling, before setting it again.
     */
    private fun setNextSeekButtonAction(value: String?) {
        if (!enabledSeekButton) throw java.lang.IllegalStateException("10秒送る/10秒戻るのボタンが無効になっています。実装に問題があります(current: $nextSeekButtonAction, value: $value)")
        if (nextSeekButtonAction != null && value != null) throw java.lang.IllegalStateException("$nextSeekButtonAction をnull以外の値($value)で上書きしようとしています。実装に問題があります")
        nextSeekButtonAction = value
    }

    /**
     * Null when the view is not attached to a tree with a LifecycleOwner. In that case seek
     * requests and seek state updates are not launched.
     */
    private val getLifeCycleScope: LifecycleCoroutineScope?
        get() = findViewTreeLifecycleOwner()?.lifecycleScope

    private val enabledShowController: Boolean
        get() = mPlayHeadTime == 0 || startedVideo || mPlayHeadTime != 0

    /**
     * Stores the collaborators and then registers as a lifecycle observer. If the owner is already
     * created, adding the observer dispatches onCreate at once. That is why the seek bar and
     * fragment are stored first: onCreate attaches the seek bar listener and the player listener
     * from them.
     */
    fun setup(
        getScreenName: IHasScreenName,
        lifecycleOwner: LifecycleOwner,
        seekBar: SeekBar,
        seekBarGroup: Group,
        bcVideoPlayerFragment: BCVideoPlayerFragment,
        controllerEventListener: PlaybackControllerEventListener,
        resumeTime: Int = 0
    ) {
        mSeekBar = seekBar
        mSeekBarVisibilityGroup = seekBarGroup

        mBCVideoPlayerFragment = bcVideoPlayerFragment
        mControllerEventListener = controllerEventListener

        this.hasScreenName = getScreenName
        lifecycleOwner.lifecycle.addObserver(this)

        mResumeTime = resumeTime
    }

    /**
     * Swaps in a new player fragment. The previous fragment's video is cleared before the swap,
     * and the shared event listener is attached to the new fragment.
     */
    fun setupBCVideoPlayerFragment(fragment: BCVideoPlayerFragment) {
        this.mBCVideoPlayerFragment?.clearVideo()
        this.mBCVideoPlayerFragment = fragment
        fragment.setBCVideoPlayerListener(mPlayerEventListener)
    }

    /**
     * Wires each control: the ad and main controller buttons, the repeatable seek overlays, event
     * bus subscriptions, presenters, the player listener, the cast button and the seek request
     * collector. startedVideo is reset, so logs report mPlayHeadTime until the next START.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        startedVideo = false

        setupAdController()
        setupVideoController()

        // The forward overlay covers the visible forward button. On release it records whether the
        // finger lifted inside forwardSeekButtonRect, which single() uses to choose between a seek
        // and a controller toggle.
        mBinding.forwardRepeatable.setOnTouchListener { view, event ->
            if (forwardSeekButtonRect != null && event.action == MotionEvent.ACTION_UP) {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                isTapForwardSeekButton = forwardSeekButtonRect?.contains(x, y) == true
            }

            val ret: Boolean
            // On API 26 the event also goes to the overlay's own onTouchEvent and its result is
            // kept; on other versions the touch is reported as consumed.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ret = view.onTouchEvent(event)
                ret
            } else ret = true

            // When a close gesture listener is installed, its result replaces the one above.
            if (closeGesture != null) {
                closeGesture!!.onTouch(view, event)
            } else ret
        }

        mBinding.rewindRepeatable.setOnTouchListener { view, event ->
            if (rewindSeekButtonRect != null && event.action == MotionEvent.ACTION_UP) {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                isTapRewindSeekButton = rewindSeekButtonRect?.contains(x, y) == true
            }

            val ret: Boolean
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ret = view.onTouchEvent(event)
                ret
            } else ret = true

            if (closeGesture != null) {
                closeGesture!!.onTouch(view, event)
            } else ret
        }

        // repeating sends a seek/next tag and advances the held count display, single handles a
        // tap, and repeatEnd hands the final count to repeatEndForward.
        mBinding.forwardRepeatable.setOnClickListener(object : RepeatableClickListener() {
            override fun repeating(repeatCount: Int, payload: Bundle?) {
                sendTVerTagSeekNext()
                repeatingForward(repeatCount)
            }

            override fun single(payload: Bundle?) {
                // A tap on the button itself seeks one 10-second step through the seek queue. A
                // tap elsewhere on the overlay toggles the controllers, like a tap on the video.
                if (isTapForwardSeekButton) {
                    extendTimeToAutoHide()
                    sendTVerTagSeekNext()
                    requestSeekAction(SeekRequest.RequestRepeatEndSeekForward(1))
                } else {
                    hideRepeatableCountImmediately()
                    if (mBinding.controllers.visibility == View.VISIBLE) {
                        hideControllers(0)
                    } else if (enabledShowController) {
                        showControllers()
                    }
                }
            }

            override fun repeatEnd(repeatCount: Int, payload: Bundle?) {
                repeatEndForward(repeatCount)
            }
        })

        mBinding.rewindRepeatable.setOnClickListener(object : RepeatableClickListener() {
            override fun repeating(repeatCount: Int, payload: Bundle?) {
                sendTVerTagSeekPrev()
                repeatingRewind(repeatCount)
            }

            override fun single(payload: Bundle?) {
                if (isTapRewindSeekButton) {
                    extendTimeToAutoHide()
                    sendTVerTagSeekPrev()
                    requestSeekAction(SeekRequest.RequestRepeatEndSeekRewind(1))
                } else {
                    hideRepeatableCountImmediately()
                    if (mBinding.controllers.visibility == View.VISIBLE) {
                        hideControllers(0)
                    } else if (enabledShowController) {
                        showControllers()
                    }
                }
            }

            override fun repeatEnd(repeatCount: Int, payload: Bundle?) {
                repeatEndRewind(repeatCount)
            }
        })

        // Taps on the video toggle the controllers and the repeat-seek overlays together.
        mBinding.clickableArea.setOnClickListener {
            Exclusive.normal().tap {
                changeVisibilityControllers()
            }
        }

        // グッドの登録状態が変化したとき
        mDisposables.add(EventBus.subscribe(GoodRegistrationChangedEvent::class.java) {
            // Keeps the good icon in sync with changes made elsewhere for the same episode id.
            if (it.episodeId == mCdnEpisode?.id) {
                mIsGoodRegistered = it.isGood
                updateGoodStateView()
            }
        })

        // お気に入りの登録状態が変化したとき
        mDisposables.add(EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
            // Does the same for favorites, matched on the series id.
            if (it.seriesId == mApiEpisode?.series?.content?.id) {
                mIsFavoriteRegistered = it.isFavorite
                updateFavoriteStateView()
            }
        })

        mDisposables.add(EventBus.subscribe(ScreenEvent::class.java) {
            // When the screen turns off while in the foreground, and the video was playing at the
            // last onPause, sleep is sent once. The flag is then cleared so that later screen-off
            // events do not repeat it.
            if (!isInBackground && needSendLogInBackground && it.action == ScreenEvent.Action.SCREEN_OFF) {
                needSendLogInBackground = false
                sendAudienceLog("sleep")
            }
        })

        mResumeRegistrationPresenter.setListener(this)

        // プレイヤーのセットアップ
        mBCVideoPlayerFragment?.setBCVideoPlayerListener(mPlayerEventListener)

        // Binds the cast button to the cast framework's route selection.
        CastButtonFactory.setUpMediaRouteButton(
            TVerApplication.getInstance(),
            mBinding.videoController.cast
        )

        ChromeCastManager.setSessionListener(this@VodPlaybackControllerView)
        // Needs the view to be attached to a lifecycle owner; otherwise no seek requests are
        // collected.
        observeSeekRequest()
    }

    /**
     * Sends foreground only when playback was under way at the last onPause.
     */
    fun onBackToForeground() {
        isInBackground = false
        if (needSendLogInBackground) {
            sendAudienceLog("foreground")
        }
    }

    /**
     * Marks the view as in the background and logs it only when playback was under way at the last
     * onPause. hasBecomeInoperability is set in either case and cleared at the next START.
     */
    fun onGoToBackground() {
        if (needSendLogInBackground) {
            isInBackground = true
            sendAudienceLog("background")
        }
        hasBecomeInoperability = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        mIsResumed = true
    }

    /**
     * Saves the resume point on each pause, then records whether background logs should be sent.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mIsResumed = false
        saveResumePlaybackPosition()
        needSendLogInBackground = isInPlayingStatus()
    }

    /**
     * True when the episode content is flagged isNHKContent. Such episodes skip audience logs,
     * TVerTag events, resume saving and casting, and have GA disabled wherever useGA takes
     * !mIsNhk.
     */
    internal val mIsNhk: Boolean
        get() = mApiEpisode?.episode?.content?.isNHKContent == true

    /**
     * Sends a stop tag only if playback was under way, then the stop audience log. It then
     * releases what onCreate and loading set up, with the logs going out before the logger and
     * fragment are dropped.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (isInPlayingStatus()) sendTVerTagEventExcludeNHK(
            "player", "stop", java.lang.String.valueOf(
                currentPlayingPosition
            )
        )
        sendAudienceLog("stop")
        mDisposables.clear()
        mGoodRegistrationPresenter.setListener(null)
        mFavoriteRegistrationPresenter.setListener(null)
        mResumeRegistrationPresenter.setListener(null)
        if (mBCVideoPlayerFragment != null) {
            mBCVideoPlayerFragment!!.setBCVideoPlayerListener(null)
        }
        setOnTouchListener(null)
        // Removes the touch delegates that cacheSeekButtonRect installs. Each overlay's parent is
        // checked to be a View first.
        val parentForFor = mBinding.forwardRepeatable.parent
        if (parentForFor is View) {
            parentForFor.touchDelegate = null
        }
        val parentForRew = mBinding.rewindRepeatable.parent
        if (parentForRew is View) {
            parentForRew.touchDelegate = null
        }
        Timber.d("BCVideoPlayerFragment.clearVideo $mBCVideoPlayerFragment")
        if (mBCVideoPlayerFragment != null) {
            mBCVideoPlayerFragment!!.clearVideo()
        }
        mBCVideoPlayerFragment = null
        mMovieLogger = null
        if (mCastNotAllowedDialog != null) {
            mCastNotAllowedDialog!!.dismiss()
        }
        ChromeCastManager.removeSessionListener()

        Timber.d("BCPlayerEvent NewRelicVideoAgent.releaseTracker/trackId=$newRelicTrackId")
        // Releases the tracker started at LOADED, then forgets its id so that a second destroy
        // does nothing.
        if (newRelicTrackId != null) {
            val nrva: NewRelicVideoAgent = NewRelicVideoAgent.getInstance()
            nrva.releaseTracker(newRelicTrackId!!)
        }
        newRelicTrackId = null
    }

    /**
     * Ad controller buttons: close asks the host to close, and resize restarts the auto-hide timer
     * and asks the host to resize.
     */
    private fun setupAdController() {
        val binding: ViewVodAdPlaybackControllerBinding = mBinding.adController
        binding.close.setOnClickListener {
            Exclusive.normal()
                .tap(object : Runnable {
                    override fun run() {
                        if (mControllerEventListener != null) {
                            mControllerEventListener!!.close()
                        }
                    }
                })
        }
        binding.resize.setOnClickListener {
            Exclusive.normal()
                .tap(object : Runnable {
                    override fun run() {
                        extendTimeToAutoHide()
                        if (mControllerEventListener != null) {
                            mControllerEventListener!!.onClickResize()
                        }
                    }
                })
        }
    }

    /**
     * Attaches click handlers for the main controller and, when setup supplied one, the seek bar
     * listener. Each button handler runs inside Exclusive.normal().tap, and most restart the
     * auto-hide timer.
     */
    private fun setupVideoController() {

        val videoController = mBinding.videoController

        videoController.close.setOnClickListener {
            Exclusive.normal().tap {
                mControllerEventListener?.close()
            }
        }

        videoController.goToNextEpisode.visibility = View.GONE

        videoController.playPause.setOnClickListener {
            Exclusive.normal().tap {
                extendTimeToAutoHide()

                // The icon state decides the action: not playing means play, playing means pause.
                val isToBePlay = !mIsVideoPlaying
                if (isToBePlay) {
                    sendTVerTagEventExcludeNHK(
                        "player",
                        "resume",
                        currentPlayingPosition.toString()
                    )
                    // With a cast session active, play loads the episode on the cast device
                    // instead. It returns before the icon update, so the local icon stays on play.
                    if (ChromeCastManager.hasCastSessionStarted()) {
                        loadVideoOnCastDevice()
                        return@tap
                    }

                    mBCVideoPlayerFragment?.play()

                    sendAudienceLog("resume")
                    // Before the first START the controllers are hidden immediately; after it they
                    // stay up until auto-hide.
                    if (startedVideo) {
                        // 再生開始済みの場合はコントローラーをすぐには隠さない
                    } else {
                        hideControllersImmediately()
                    }

                    if (isFullScreen) {
                        TVerLog.sendEvent(!mIsNhk, false, screenName, GAType.EVENT, "player", "click", "/play")
                    } else {
                        TVerLog.sendEvent(!mIsNhk, false, screenName, GAType.EVENT, "player", "click", "/play", "")
                    }

                    // Sets the player user profile flag the first time play is pressed.
                    if (SettingLocalStorageManager.getInstance().getEpisodePlayerUserProfile().not()) {
                        SettingLocalStorageManager.getInstance().setEpisodePlayerUserProfile()
                    }
                } else {
                    mBCVideoPlayerFragment?.pause()

                    // Pausing flushes any pending seek arrival log through the seek queue.
                    requestSeekAction(SeekRequest.RequestSendNextSeekButtonAction)

                    sendAudienceLog("pause")
                    TVerLog.sendEvent(!mIsNhk, false, screenName, GAType.EVENT,"player","pause", currentPlayingPosition.toInt().toString())
                    sendTVerTagEventExcludeNHK("player", "pause", currentPlayingPosition.toString())
                }
                updateVideoPlayingOrPausing(isToBePlay)
            }
        }


        videoController.speed.setOnClickListener {
            Exclusive.normal().tap {
                extendTimeToAutoHide()

                // Cycles 1.0, 1.25, 1.5, 1.75 and back to 1.0; any other or missing rate goes to
                // 1.0. The choice is stored by ordinal and restored at LOADED.
                val nextPlaybackRateType = when (mBCVideoPlayerFragment?.playbackRate) {
                    BCPlaybackRateType.BC_PLAYBACK_RATE_1_0 -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_25
                    BCPlaybackRateType.BC_PLAYBACK_RATE_1_25 -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_5
                    BCPlaybackRateType.BC_PLAYBACK_RATE_1_5 -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_75
                    else -> BCPlaybackRateType.BC_PLAYBACK_RATE_1_0
                }

                val nextPlaybackRateImageId = getPlaybackRateImageId(nextPlaybackRateType)
                mBCVideoPlayerFragment?.playbackRate = nextPlaybackRateType
                videoController.speed.setImageResource(nextPlaybackRateImageId)

                SettingLocalStorageManager.getInstance().putEpisodeSelectedPlaybackRate(nextPlaybackRateType.ordinal)

                TVerLog.sendEvent(!mIsNhk, false, screenName, GAType.EVENT, "player", "speed/" + nextPlaybackRateType, currentPlayingPosition.toInt().toString())
                sendTVerTagEventExcludeNHK("player", "speed/" + nextPlaybackRateType.value, currentPlayingPosition.toString())

                // Changing the speed also resumes a paused video.
                if (mIsVideoPlaying.not()) {
                    mBCVideoPlayerFragment?.play()
                }
            }
        }

        videoController.quality.setOnClickListener {
            Exclusive.normal().tap {
                extendTimeToAutoHide()

                // Opens the host's quality picker with the menu item id for the current quality.
                mControllerEventListener?.showVideoQualitySelection(videoQualityId)

                TVerLog.sendEvent(
                    false,
                    false,
                    screenName,
                )
            }
        }

        videoController.share.setOnClickListener {
            // ボタンのアニメーション Bounce
            val bounce = AnimationUtils.loadAnimation(it.context, R.anim.bounce)
            it.startAnimation(bounce)

            Exclusive.normal().tap {
                extendTimeToAutoHide()
                mControllerEventListener?.showShareChooserSheet()

                TVerLog.sendEvent(
                    false,
                    false,
                )
            }
        }

        videoController.subtitle.setOnClickListener {
            Exclusive.normal().tap {
                // The labels describe the new state: with subtitles showing, both sinks get
                // caption/off.
                TVerLog.sendEvent(!mIsNhk, false, screenName, GAType.EVENT, "player", "caption/" + (if (isShowingSubTitle) "off" else "on"), currentPlayingPosition.toInt().toString())
                sendTVerTagEventExcludeNHK("player", "caption/" + (if (isShowingSubTitle.not()) "on" else "off"), currentPlayingPosition.toString())

                extendTimeToAutoHide()

                // The saved preference is applied at the next LOADED only if that episode allows
                // subtitles.
                val isToBeShowing = isShowingSubTitle.not()
                showOrHiddenSubTitle(shouldShow = isToBeShowing)

                SettingLocalStorageManager.getInstance().putEpisodeSelectedIsShowSubtitle(isToBeShowing)
            }
        }

        videoController.good.setOnClickListener {
            // ボタンのアニメーション Bounce
            val bounce = AnimationUtils.loadAnimation(it.context, R.anim.bounce)
            it.startAnimation(bounce)

            Exclusive.normal().tap {
                extendTimeToAutoHide()

                // Disables the button and greys it until a result arrives, then calls unregister
                // or register depending on the current state.
                mWaitForGoodApiResponse = true
                updateGoodStateView()

                if (mIsGoodRegistered) {
                    mGoodRegistrationPresenter.unregisterEpisode(mCdnEpisode?.id, GoodUnregisteredListener(this))
                } else {
                    mGoodRegistrationPresenter.registerEpisode(mCdnEpisode?.id, GoodRegisteredListener(this))
                }
            }
        }

        videoController.favorite.setOnClickListener {
            // ボタンのアニメーション Bounce
            val bounce = AnimationUtils.loadAnimation(it.context, R.anim.bounce)
            it.startAnimation(bounce)

            Exclusive.normal().tap {
                extendTimeToAutoHide()

                mWaitForFavoriteApiResponse = true
                updateFavoriteStateView()

                // The request targets the series rather than the episode, and a null id is passed
                // through to the presenter.
                val id = mApiEpisode?.series?.content?.id
                if (mIsFavoriteRegistered) {
                    mFavoriteRegistrationPresenter.unregisterFavoriteSeries(
                        seriesId = id,
                        onSuccess = FavoriteSeriesUnregisterAction(this, id),
                        onError = FavoriteSeriesRegistrationErrorHandler(this)
                    )
                } else {
                    mFavoriteRegistrationPresenter.registerFavoriteSeries(
                        seriesId = id,
                        onSuccess = FavoriteSeriesRegisteredAction(this, id),
                        onError = FavoriteSeriesRegistrationErrorListener(this)
                    )
                }
            }
        }

        mBinding.videoController.resize.setOnClickListener {
            Exclusive.normal().tap {
                extendTimeToAutoHide()
                mControllerEventListener?.onClickResize()

                TVerLog.sendEvent(!mIsNhk, false, screenName, GAType.EVENT, "player", if (isFullScreen) "screen/embed" else "screen/full", currentPlayingPosition.toInt().toString())
            }
        }
        // Only sends a tag, with category player in full screen and app otherwise.
        mBinding.videoController.cast.setOnClickListener {
            sendTVerTagEventExcludeNHK(if (isFullScreen) "player" else "app", "cast", currentPlayingPosition.toString())
        }

        // Without a seek bar from setup, no drag handling is attached. onCreate reads mSeekBar, so
        // setup has to run first.
        if (mSeekBar != null) {
            mSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    seekBar?.run {
                        // Only user drags move the player; the programmatic progress updates from
                        // PROGRESS events are ignored here.
                        if (fromUser) {
                            mBCVideoPlayerFragment?.seekValueChange(this.progress)
                            mBinding.videoController.position.text = formatMilliSeconds(mBCVideoPlayerFragment?.position ?: 0)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let {
                        // Dragging suppresses loop logs, starts a seek in the fragment and logs
                        // the starting position.
                        isSeeking = true
                        mBCVideoPlayerFragment?.seekStart(it.progress)

                        sendAudienceLog("seek/move/from")

                        val position = currentPlayingPosition
                        TVerLog.sendEvent(!mIsNhk, false, screenName, GAType.EVENT, "player", "seek/move", position.toString())
                        sendTVerTagEventExcludeNHK("player", "seek/move", position.toString())
                    }

                    // Shows the controllers first. The timer this posts is removed just below, so
                    // the controllers stay up for the whole drag.
                    extendTimeToAutoHide()

                    // シーク中はコントローラーの自動非表示を止める
                    mControllerAutoHideHandler.removeCallbacksAndMessages(null)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let {
                        isSeeking = false
                        // Seek bar progress is in milliseconds, so 83400 is logged as 83 seconds.
                        sendAudienceLog("seek/move/to", (it.progress / 1000).toLong())
                        mBCVideoPlayerFragment?.seekStop(it.progress)
                    }
                    // Restarts the two-second hide timer that was cancelled when the drag began.
                    extendTimeToAutoHide()
                }
            })
        }
    }

    /**
     * Uses the passed view rather than this. The tag names the series as /series/ followed by the
     * id, and the GA event is sent only in full screen.
     */
    internal fun sendFavoriteLogAndTag(view: VodPlaybackControllerView, id: String?, isRegister: Boolean) {
        view.sendTVerTagEventExcludeNHK("player", if (isRegister) "fav/add" else "fav/remove", "/series/" + id)
        if (view.isFullScreen) {
            TVerLog.sendEvent(
                !view.mIsNhk,
                false,
                view.screenName,
                GAType.EVENT,
                "player",
                (if(isRegister) "fav/add" else "fav/remove"),
                "/series/" + id
            )
        }
    }

    /**
     * Re-enables only the visible buttons, not the repeatable overlays or enabledSeekButton.
     */
    private fun onPauseSeekButtonEnabled() {
        mBinding.videoController.rewind.isEnabled = true
        mBinding.videoController.forward.isEnabled = true
    }

    /**
     * Handles RequestSendNextSeekButtonAction. When an arrival action is pending and a fragment
     * exists, it logs the action at the current second. On the next main-loop pass it re-enables
     * seeks, clears the action and sets seekActionState to false, releasing a waiting seek.
     * Re-enabling comes first because setNextSeekButtonAction throws while seeks are disabled.
     */
    internal fun sendNextSeekButtonAction() {
        nextSeekButtonAction?.let {
            currentPlayingPositionForSeek?.let { position ->
                sendAudienceLog(it, position)

                mBinding.root.post {
                    setEnabledSeekButton(true)
                    setNextSeekButtonAction(null)
                    updateSeekState(false)
                }
            }
        }
    }

    /**
     * Collects seek requests only while the lifecycle is at least STARTED, handling them one at a
     * time in order. A request whose handler suspends in waitForSeekAction holds up the requests
     * behind it.
     */
    private fun observeSeekRequest() {
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        val lifecycle = lifecycleOwner.lifecycle
        getLifeCycleScope?.let { coroutineScope ->
            seekActionFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { request ->
                    when (request) {
                        is SeekRequest.RequestRepeatEndSeekForward -> repeatEndSeekForward(request.count)
                        is SeekRequest.RequestRepeatEndSeekRewind -> repeatEndSeekRewind(request.count)
                        is SeekRequest.RequestSendNextSeekButtonAction -> sendNextSeekButtonAction()
                        else -> Unit
                    }
                }.launchIn(coroutineScope).invokeOnCompletion {
                    Timber.d(it, "observeSeekRequest completed")
                }
        }
    }

    /**
     * Emits from a new coroutine, so callers on click paths need not suspend. It returns null and
     * drops the request when no lifecycle scope is found.
     */
    private fun requestSeekAction(
        seekAction: SeekRequest
    ): Job? = getLifeCycleScope?.launch {
        seekActionFlow.emit(seekAction)
    }

    // Suspends while a seek action is in progress
    private suspend fun waitForSeekAction() {
        // A StateFlow delivers its current value first. If that value is false, takeWhile stops at
        // once and this returns; if it is true, this suspends until false is emitted.
        seekActionState
            .takeWhile { it }
            .collect()
    }

    /**
     * Publishes whether a seek is in flight. Like requestSeekAction, it does nothing without a
     * lifecycle scope.
     */
    private fun updateSeekState(state: Boolean): Job? {
        return getLifeCycleScope?.launch {
            seekActionState.emit(state)
        }
    }

    /**
     * Entry point for a new episode. It stores both episode sources and the load options,
     * refreshes the mIsNhk-dependent, good and favorite views, sets the title, and then loads.
     */
    fun loadVideo(
        apiEpisode: ApiEpisodeResponseEntity,
        cdnEpisode: CdnEpisodeContentDataEntity,
        autoPlayWhenLoaded: Boolean = false,
        playHeadTime: Int = 0,
        prerollEnabled: Boolean = false
    ) {
        TVerLog.sendEvent(false, false, screenName)

        mApiEpisode = apiEpisode
        mCdnEpisode = cdnEpisode
        mPlayHeadTime = playHeadTime
        mAutoPlayWhenLoaded = autoPlayWhenLoaded
        mPrerollEnabled = prerollEnabled
        updateNHKStateView()
        mIsGoodRegistered = apiEpisode.isGood
        updateGoodStateView()
        val isFavorite = apiEpisode.isFavorite
        mIsFavoriteRegistered = isFavorite
        updateFavoriteStateView()
        val programTitle = apiEpisode.episode.content.seriesTitle
        val episodeTitle = apiEpisode.episode.content.title
        // The title is series / episode: series A and episode B give A / B. If either part is
        // missing, the title is empty.
        mBinding.videoController.episodeTitle.text = episodeTitle?.let {
            programTitle?.plus(" / $it")
        } ?: ""
        loadVideo()
    }

    /**
     * Retries itself after lazy player initialization. It creates the movie logger and sends begin
     * once per logger lifetime. It then loads on a cast device if a session exists and casting was
     * not declined; otherwise it builds parameters and loads locally.
     */
    private fun loadVideo() {
        if (TVerApplication.isBCVideoPlayerInitialized().not()) {
            Timber.d("Not initialized it yet, so doing it now.")
            TVerApplication.initializeBCVideoPlayer {
                loadVideo()
            }
            return
        }
        // The logger is null on the first load and after COMPLETED, so a reload while it exists
        // does not send begin again.
        if (mMovieLogger == null) {
            setupMovieLogger()
            sendAudienceLog("begin", mPlayHeadTime.toLong())
        }
        Timber.d("loadVideo: hasCastSessionStarted=${ChromeCastManager.hasCastSessionStarted()}")
        if (ChromeCastManager.hasCastSessionStarted() && !doNotTryCast) {
            mControllerEventListener?.castStart()
            loadVideoOnCastDevice(mPlayHeadTime, 0)
            mAutoPlayWhenLoaded = false
        } else {
            mCdnEpisode?.let { cdnEpisode ->
                mBinding.loadingParent.visibility = View.VISIBLE
                // Building the parameters suspends for the advertising ID lookup, so it runs in a
                // coroutine; the load itself is posted 200 ms later on the view.
                CoroutineScope(Dispatchers.Main).launch {
                    val videoParams: Bundle = setupVideoParams(cdnEpisode, false)
                    mBinding.root.postDelayed({
                        Timber.d("BCVideoPlayerFragment#loadVideo $videoParams")
                        mBCVideoPlayerFragment?.loadVideo(videoParams)
                    }, 200)
                }
            }
        }
    }

    /**
     * Builds the player load bundle. Personalized ad consent decides each targeting value. Without
     * consent the values become optout or empty. With it they come from the logged-in profile or,
     * when logged out, from locally stored questionnaire answers. isCast makes platformUid and
     * memberId be sent regardless of consent.
     */
    private suspend fun setupVideoParams(cdnEpisodeContentData: CdnEpisodeContentDataEntity, isCast: Boolean): Bundle {
        Timber.d("setupVideoParam")
        Timber.d("AdvertisingIdClient.getAdvertisingIdInfo..")

        val settingMgr = SettingLocalStorageManager.getInstance()
        val settingPrivacy = getPrivacySettings(context)
        // A missing privacy setting counts as no consent.
        val acceptPersonalizedAd = settingPrivacy?.acceptPersonalizedAd ?: false
        val personalIsLat = !acceptPersonalizedAd
        val bundle = Bundle()
        bundle.putString("accountId", cdnEpisodeContentData.video.accountID)
        bundle.putString("policyKey", cdnEpisodeContentData.toModel().video.policyKey)
        cdnEpisodeContentData.video.videoID?.let {
            bundle.putString("videoId", it)
        }
        cdnEpisodeContentData.video.videoRefID?.let {
            bundle.putString("videoRefId", it)
        }
        bundle.putSerializable("videoType", VideoType.VOD)
        bundle.putString("channelId", cdnEpisodeContentData.video.channelID)
        bundle.putBoolean("adEnabled", true)
        bundle.putSerializable("bitrateMode", QualityType.AUTO)
        bundle.putBoolean("prerollEnabled", mPrerollEnabled)
        bundle.putString("programId", cdnEpisodeContentData.seriesID)
        bundle.putFloat("volume", 1.0f)
        bundle.putSerializable("playbackStartType", PlaybackStartType.NORMAL)
        val memberActivity = TVer.getCurrentProfile()
        Timber.d("TVer.getCurrentProfile $memberActivity")
        val encryptLocalStorageManager = EncryptLocalStorageManager.instance
        bundle.putString(
            "genderCode",
            when {
                !acceptPersonalizedAd -> {
                    "optout"
                }

                TVer.isLoggedIn() ->
                    memberActivity.profileGender?.toString()
                        .orEmpty()

                else -> encryptLocalStorageManager.getQuestionAnswerGender()?.toString().orEmpty()
            },
        )
        // Logged-in users supply the profile birthday; others supply the stored answer.
        val birthday = if (TVer.isLoggedIn()) memberActivity.birthday else encryptLocalStorageManager.getQuestionAnswerBirthday().orEmpty()
        val birthdayDigits = birthday?.replace("-", "")
        Timber.d("birthday:$birthday")
        // Example: 1990-04-15 becomes 19900415 and then 199004. A parse failure logs an error and
        // gives an empty value.
        val birthYyyymm = if (!birthday.isNullOrBlank()) {
            try {
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.JAPANESE)
                val date = simpleDateFormat.parse(birthdayDigits.orEmpty())
                if (date != null) {
                    val c = Calendar.getInstance()
                    c.time = date
                    // Calendar months start at 0, so April is 3 and adding 1 restores 04.
                    String.format("%04d%02d", c[Calendar.YEAR], c[Calendar.MONTH] + 1)
                } else {
                    ""
                }
            } catch (e: Throwable) {
                Timber.e(e, "Unexpected birthday $birthday")
                ""
            }
        } else {
            ""
        }
        bundle.putString("birthYyyymm", if (acceptPersonalizedAd) birthYyyymm else "optout")
        bundle.putString(
            "postCode",
            when {
                !acceptPersonalizedAd -> {
                    "optout"
                }

                TVer.isLoggedIn() ->
                    memberActivity.profileZipCode
                        .orEmpty()

                else -> encryptLocalStorageManager.getQuestionAnswerZipCode().orEmpty()
            },
        )
        bundle.putString(
            "prefCode",
            when {
                !acceptPersonalizedAd -> {
                    "optout"
                }

                // Profile prefCode values are numbers padded to two digits, so 7 becomes 07.
                // Stored answers are strings and are padded only when they are one character long.
                TVer.isLoggedIn() ->
                    memberActivity.profilePrefCode
                        ?.let { String.format("%02d", it) }
                        .orEmpty()

                else ->
                    encryptLocalStorageManager.getQuestionAnswerPrefCode()
                        ?.let { if (it.length == 1) "0$it" else it }
                        .orEmpty()
            },
        )
        bundle.putString(
            "cityCode",
            if (!acceptPersonalizedAd) {
                "optout"
            } else {
                // City codes are left-padded to five digits, so 1234 becomes 01234; an empty
                // stored code stays empty.
                encryptLocalStorageManager.getQuestionAnswerCityCode()?.let {
                    if (it.isNotEmpty()) {
                        it.padStart(5, '0')
                    } else {
                        it
                    }
                }.orEmpty()
            },
        )
        bundle.putString(
            "tverIuId",
            if (!acceptPersonalizedAd) {
                ""
            } else {
                // Prefers the stored API UUID and falls back to the profile's platformAdUUID when
                // that is empty.
                settingMgr.getTverApiUUID().ifEmpty { memberActivity.platformAdUUID.orEmpty() }
            },
        )
        bundle.putString(
            "interest",
            if (!acceptPersonalizedAd) {
                "optout"
            } else {
                // Uses the tutorial interest id when it is set, otherwise the questionnaire
                // answer.
                settingMgr.getTutorialInterestId().takeUnless { it.isNullOrEmpty() } ?: run {
                    encryptLocalStorageManager.getQuestionAnswerInterest()
                }
            },
        )
        // For casting, the platform uid is sent even without consent.
        bundle.putString(
            "platformUid",
            if (isCast) {
                memberActivity.platformUid
            } else if (!acceptPersonalizedAd) {
                ""
            } else {
                memberActivity.platformUid
            },
        )
        bundle.putString(
            "memberId",
            if (isCast) {
                memberActivity.memberIdHash
            } else if (!acceptPersonalizedAd) {
                ""
            } else {
                memberActivity.memberIdHash
            },
        )
        bundle.putString(
            "platformAdUid",
            if (!acceptPersonalizedAd) {
                ""
            } else {
                memberActivity.platformAdUUID
            },
        )
        bundle.putString("expansion", if (!acceptPersonalizedAd) "optout" else settingMgr.getAffinityParams())
        bundle.putBoolean("personalIsLat", personalIsLat)
        bundle.putBoolean("autoPlay", mAutoPlayWhenLoaded)
        // Only a positive start offset is sent.
        if (mPlayHeadTime > 0) {
            Timber.d("Specified playHeadTime $mPlayHeadTime")
            bundle.putInt("playHeadTime", mPlayHeadTime)
        }
        // Looked up on the IO dispatcher. Any failure becomes null, which leaves devicesId out of
        // the bundle and sets isLat to false.
        val adInfo =
            withContext(Dispatchers.IO) {
                runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()
            }
        if (adInfo != null) {
            mAdIdInfo = adInfo
            Timber.d("AdvertisingIdClient.getAdvertisingIdInfo $adInfo")
            bundle.putString(
                "devicesId",
                if (acceptPersonalizedAd) {
                    adInfo.id
                } else {
                    "optout"
                },
            )
        }
        bundle.putBoolean("isLat", adInfo?.isLimitAdTrackingEnabled ?: false)
        // Each partner flag is true unless the matching consent is explicitly granted.
        val contentPartnerIsLat = !(settingPrivacy?.acceptProviding3rdContentPartner ?: false)
        val researchPartnerIsLat = !(settingPrivacy?.acceptProviding3rdResearchPartner ?: false)
        bundle.putBoolean("contentPartnerIsLat", contentPartnerIsLat)
        bundle.putBoolean("researchPartnerIsLat", researchPartnerIsLat)
        val platformVRUld = TVer.getCurrentProfile().platformVRUID
        // 32 VR option slots; only slot 18 carries the VR UID
        bundle.putStringArray("vrOptValues", Array(32) { if (it == 18) platformVRUld else null })
        bundle.putString("vrUid2", platformVRUld)
        return bundle
    }

    /**
     * Checks that both episode sources exist. For an episode that disallows casting or is flagged
     * isNHKContent, it shows a refusal dialog; otherwise it builds cast parameters and loads
     * remote media. A null playHeadTime means starting from currentPlayingPosition.
     */
    private fun loadVideoOnCastDevice(playHeadTime: Int? = null, castType: Int = 0) {
        Timber.d("loadVideoOnCastDevice")

        val apiEpisodeResponse = mApiEpisode
        val cdnEpisodeContentData = mCdnEpisode
        if (apiEpisodeResponse == null || cdnEpisodeContentData == null) {
            Timber.w("Unexpected apiEpisode=$mApiEpisode cdnEpisode=$mCdnEpisode")
            return
        }
        if (!cdnEpisodeContentData.isAllowCast ||
            apiEpisodeResponse.episode.content.isNHKContent == true
        ) {
            mCastNotAllowedDialog = AlertDialog.Builder(context)
                .setMessage(R.string.video_cast_not_allowed)
                .setPositiveButton(R.string.ok) { _, _ ->
                    ChromeCastManager.stopCastSession()
                    // OK before playback stops casting and reloads locally with doNotTryCast set,
                    // so loadVideo does not try casting again. OK during playback resumes locally.
                    if (!isInPlayingStatus()) {
                        doNotTryCast = true
                        mControllerEventListener?.castCancelAndReloadVideo()
                    } else {
                        mBCVideoPlayerFragment?.play()
                        updateVideoPlayingOrPausing(true)
                    }
                }
                .setNegativeButton(R.string.cancel) { _, _ -> mControllerEventListener?.castCancelAndReloadVideo(false) }
                .show()
        } else {
            // setupVideoParams has already fetched the advertising ID; it is fetched again here to
            // update mAdIdInfo.
            CoroutineScope(Dispatchers.Main).launch {
                val bundle = setupVideoParams(cdnEpisodeContentData, true)
                val adInfo =
                    withContext(Dispatchers.IO) {
                        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()
                    }
                // Delayed 200 ms, like the local load.
                mBinding.root.postDelayed({
                    mAdIdInfo = adInfo
                    ChromeCastManager.loadRemoteMedia(
                        bundle,
                        apiEpisodeResponse.toModel(),
                        cdnEpisodeContentData.toModel(),
                        playHeadTime?.toLong() ?: currentPlayingPosition,
                        castType,
                    )
                }, 200)
            }
        }
    }

    /**
     * Whole seconds from the last PROGRESS tick: 83999 ms gives 83.
     */
    val currentPlayingPosition: Long
        get() {
            return TimeUnit.MILLISECONDS.toSeconds(mVideoPosition.toLong())
        }

    /**
     * Reads the fragment's live position instead of mVideoPosition, so seek logs are not a tick
     * behind. It is null without a fragment, which makes the seek helpers return early.
     */
    private val currentPlayingPositionForSeek: Long?
        get() {
            val fragment = mBCVideoPlayerFragment
            return if (fragment != null) {
                val position = fragment.getPosition().toLong()
                TimeUnit.MILLISECONDS.toSeconds(position)
            } else null
        }

    /**
     * Menu item id for the quality picker; an unknown or missing quality maps to auto.
     */
    private val videoQualityId: Int
        get() = when (mBCVideoPlayerFragment?.getQualityType()) {
            QualityType.AUTO -> R.id.video_quality_auto
            QualityType.LOW -> R.id.video_quality_low
            QualityType.MID -> R.id.video_quality_medium
            QualityType.HIGH -> R.id.video_quality_high
            else -> R.id.video_quality_auto
        }

    /**
     * String label for the same mapping, used at LOADED.
     */
    private val videoQualityStringId: Int
        get() = when (mBCVideoPlayerFragment?.getQualityType()) {
            QualityType.AUTO -> R.string.video_quality_auto
            QualityType.LOW -> R.string.video_quality_low
            QualityType.MID -> R.string.video_quality_medium
            QualityType.HIGH -> R.string.video_quality_high
            else -> R.string.video_quality_auto
        }

    /**
     * レジュームを登録
     */
    private fun saveResumePlaybackPosition(position: Int) {
        // Converts milliseconds to seconds and subtracts one more second while the ad controller
        // is visible: 90500 ms gives 90, or 89 during an ad. Results of 0 or less, and mIsNhk
        // episodes, are not saved.
        var playbackPosition = position
        val isPlayingAd = mBinding.adController.root.visibility == View.VISIBLE
        playbackPosition /= 1000
        if (isPlayingAd) playbackPosition--
        // 0秒より大きい時だけレジュームを保存 または NHK 番組はレジュームの保存を行わない
        if (playbackPosition > 0 && (!mIsNhk)) {
            mResumeRegistrationPresenter.registerResume(mCdnEpisode?.id, playbackPosition)
        }
    }

    /**
     * レジュームを登録
     */
    private fun saveResumePlaybackPosition() {
        // Picks the position to save from playStatus: the full duration when completed, the video
        // position less 1 ms during an ad, and the position while resumed or paused. Otherwise it
        // passes 0, which the overload declines to save. It returns early without a fragment.
        var sec = 0
        val videoPosition = mBCVideoPlayerFragment?.getPosition() ?: return
        val duration = mBCVideoPlayerFragment?.getDuration() ?: return
        val status = playStatus

        when (status) {
            PlayStatus.PlaybackCompleted -> sec = duration
            // Example: 30000 ms during an ad becomes 29999, then 29 seconds, then 28 if the ad
            // controller is visible.
            PlayStatus.PlaybackAd -> if (videoPosition > 0) sec = videoPosition - 1

            PlayStatus.PlaybackResume,
            PlayStatus.PlaybackPause -> sec = videoPosition


            else -> {}
        }
        saveResumePlaybackPosition(sec)
    }

    /**
     * Switches to casting: playStatus becomes PlaybackCast, the host is told, the local video
     * pauses, and the episode loads on the device from currentPlayingPosition.
     */
    override fun onCastSessionStarted() {
        // send play video command to cast device
        playStatus = PlayStatus.PlaybackCast
        val listener: PlaybackControllerEventListener? = mControllerEventListener
        listener?.castStart()

        val videoPlayerFragment: BCVideoPlayerFragment? = mBCVideoPlayerFragment
        videoPlayerFragment?.pause()
        loadVideoOnCastDevice(playHeadTime = null, castType = 1)
    }

    /**
     * Returns control to the host with the episode and resume time that the cast session reports.
     */
    override fun onCastSessionEnding(episodeId: String, resumeTime: Int) {
        playStatus = PlayStatus.None
        val listener: PlaybackControllerEventListener? = mControllerEventListener
        listener?.castEnd(episodeId, resumeTime)
    }

    /**
     * Moves both overlays to the full-screen layout, returning at once if already in full screen.
     * The ad controller's margins and text sizes switch to full-screen dimensions and its close
     * button hides. The main controller constraints then load from the landscape layout.
     */
    fun fullScreen() {
        if (isFullScreen) {
            return
        }

        if (mIsResumed) {
            sendTVerTagEventExcludeNHK(
                "player",
                "screen/full",
                currentPlayingPosition.toString()
            )
        }

        mIsFullScreen = true

        val layout = mBinding.adController.adControllerLayout
        var config = ConstraintSet()
        config.clone(layout)
        config.setMargin(
            mBinding.adController.pr.id,
            ConstraintSet.START,
            context.resources
                .getDimensionPixelSize(R.dimen.episode_ad_controller_layout_margin_start_fullscreen)
        )
        config.setMargin(
            mBinding.adController.link.id,
            ConstraintSet.TOP,
            context.resources
                .getDimensionPixelSize(R.dimen.episode_ad_controller_layout_margin_top_fullscreen)
        )
        config.setMargin(
            mBinding.adController.resize.id,
            ConstraintSet.END,
            context.resources
                .getDimensionPixelSize(R.dimen.episode_ad_controller_layout_margin_end_fullscreen)
        )
        config.setMargin(
            mBinding.adController.resize.id,
            ConstraintSet.BOTTOM,
            context.resources
                .getDimensionPixelSize(R.dimen.episode_ad_controller_layout_margin_bottom_fullscreen)
        )
        config.applyTo(layout)
        mBinding.adController.close.visibility = View.GONE
        val fullscreenSize =
            context.resources.getDimension(R.dimen.episode_ad_position_text_size_fullscreen)
        mBinding.adController.pr.setTextSize(TypedValue.COMPLEX_UNIT_PX, fullscreenSize)
        mBinding.adController.adNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, fullscreenSize)
        mBinding.adController.position.setTextSize(TypedValue.COMPLEX_UNIT_PX, fullscreenSize)

        // Button animations are cleared before the new constraints are applied.
        clearButtonAnimations()
        config = ConstraintSet()
        config.load(context, R.layout.view_vod_video_playback_controller_land)
        config.applyTo(mBinding.videoController.videoControllerLayout)
        // Applying a ConstraintSet also applies the visibility it holds, so the subtitle and
        // mIsNhk-based hiding are reapplied afterwards.
        updateSubtitleImageView()
        updateNHKStateView()
        val resizeSmallDrawable =
            ContextCompat.getDrawable(context, R.mipmap.ic_32_resize_small_wh)
        mBinding.adController.resize.setImageDrawable(resizeSmallDrawable)
        mBinding.videoController.resize.setImageDrawable(resizeSmallDrawable)
    }

    /**
     * Reverse of fullScreen. It uses the embedded dimensions, shows the ad close button again and
     * loads the portrait constraints.
     */
    fun embedScreen() {
        if (!isFullScreen) {
            return
        }

        if (mIsResumed) {
            sendTVerTagEventExcludeNHK(
                "player",
                "screen/embed",
                currentPlayingPosition.toString()
            )
        }

        mIsFullScreen = false
        val layout = mBinding.adController.adControllerLayout
        var config = ConstraintSet()
        config.clone(layout)
        config.setMargin(
            mBinding.adController.pr.id,
            ConstraintSet.START,
            context.resources
                .getDimensionPixelSize(R.dimen.episode_ad_controller_layout_margin_start)
        )
        config.setMargin(
            mBinding.adController.link.id,
            ConstraintSet.TOP,
            context.resources
                .getDimensionPixelSize(R.dimen.episode_ad_controller_layout_margin_top)
        )
        config.setMargin(
            mBinding.adController.resize.id,
            ConstraintSet.END,
            context.resources
                .getDimensionPixelSize(R.dimen.episode_ad_controller_layout_margin_end)
        )
        config.setMargin(
            mBinding.adController.resize.id,
            ConstraintSet.BOTTOM,
            context.resources
                .getDimensionPixelSize(R.dimen.episode_ad_controller_layout_margin_bottom)
        )
        config.applyTo(layout)
        mBinding.adController.close.visibility = View.VISIBLE
        val size = context.resources
            .getDimension(R.dimen.episode_ad_position_text_size)
        mBinding.adController.pr.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        mBinding.adController.adNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        mBinding.adController.position.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        clearButtonAnimations()
        config = ConstraintSet()
        config.load(context, R.layout.view_vod_video_playback_controller_port)
        config.applyTo(mBinding.videoController.videoControllerLayout)
        // Visibility is reapplied after the portrait constraints, as in fullScreen.
        updateSubtitleImageView()
        updateNHKStateView()
        val resizeBigDrawable =
            ContextCompat.getDrawable(context, R.mipmap.ic_32_resize_big_wh)
        mBinding.adController.resize.setImageDrawable(resizeBigDrawable)
        mBinding.videoController.resize.setImageDrawable(resizeBigDrawable)
    }

    /**
     * Applies a quality chosen in the host's picker, treating NONE as AUTO. The label and tracking
     * follow the choice, and the ordinal is stored for LOADED to restore.
     */
    fun onChangeVideoQuality(videoQuality: VideoQuality) {
        @StringRes val labelResId: Int
        val selectedQuality: QualityType
        when (videoQuality) {
            VideoQuality.LOW -> {
                selectedQuality = QualityType.LOW
                labelResId = R.string.video_quality_low
            }

            VideoQuality.MIDDLE -> {
                selectedQuality = QualityType.MID
                labelResId = R.string.video_quality_medium
            }

            VideoQuality.HIGH -> {
                selectedQuality = QualityType.HIGH
                labelResId = R.string.video_quality_high
            }

            VideoQuality.AUTO, VideoQuality.NONE -> {
                selectedQuality = QualityType.AUTO
                labelResId = R.string.video_quality_auto
            }
        }

        mBinding.videoController.quality.setText(labelResId)

        TVerLog.sendEvent(
            !mIsNhk, false, screenName, TVerLog.GAType.EVENT,
            "player", "resolution/" + videoQuality.value,
            currentPlayingPosition.toString()
        )
        sendTVerTagEventExcludeNHK(
            "player",
            "resolution/" + videoQuality.value,
            currentPlayingPosition.toString()
        )

        SettingLocalStorageManager.getInstance().putEpisodeSelectedQuality(selectedQuality.ordinal)

        mBCVideoPlayerFragment?.setQualityType(selectedQuality)
    }

    /**
     * ボタンアニメーションを消す
     */
    private fun clearButtonAnimations() {
        mBinding.videoController.share.clearAnimation()
        mBinding.videoController.good.clearAnimation()
        mBinding.videoController.favorite.clearAnimation()
    }

    /**
     * TVerMovieLogger の screenName を変更する
     */
    fun onChangeScreenName() {
        Timber.d(
            "onChangeScreenName screenName=\"%s\" hasMovieLogger=%b",
            screenName,
            mMovieLogger != null
        )
        // Only affects the logger that currently exists; a logger created later takes screenName
        // when it is created.
        mMovieLogger?.config?.screenName = screenName
    }

    /**
     * Does not set a listener on this view itself. It stores the listener for the repeatable
     * overlays and gives it to the clickable area and the loading layout; onDestroy passes null to
     * detach it from all of them.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        closeGesture = l
        for (gestureableView in _gestureableViews) {
            gestureableView.setOnTouchListener(l)
        }
    }

    /**
     * Computes touch areas in screen coordinates from the buttons' current positions, so it runs
     * each time the controllers are shown. The repeatable overlays get touch delegates whose outer
     * edges reach 8dp past the visible buttons, which is 16 pixels at density 2.
     */
    private fun cacheSeekButtonRect() {
        //hack RepeatableView TouchDelegate
        val repeatableTouchExtendPx = 8 * resources.displayMetrics.density

        val view = mBinding.videoController
        val forwardIntArray = IntArray(2)
        view.forward.getLocationOnScreen(forwardIntArray)
        // Expanded bounds of the visible forward button. They are used on ACTION_UP to tell a tap
        // on the button from a tap on the rest of the overlay.
        forwardSeekButtonRect = Rect(
            forwardIntArray[0] - repeatableTouchExtendPx.toInt(),
            forwardIntArray[1] - repeatableTouchExtendPx.toInt(),
            forwardIntArray[0] + view.forward.width + repeatableTouchExtendPx.toInt(),
            forwardIntArray[1] + view.forward.height + repeatableTouchExtendPx.toInt()
        )

        val forwardRepeatableIntArray = IntArray(2)
        mBinding.forwardRepeatable.getLocationOnScreen(forwardRepeatableIntArray)
        // Forward delegate: the overlay's bounds, with the left edge pulled out to 8dp before the
        // visible forward button.
        val forwardDelegateRectF = Rect(
            forwardIntArray[0] - repeatableTouchExtendPx.toInt(),
            forwardRepeatableIntArray[1],
            forwardRepeatableIntArray[0] + mBinding.forwardRepeatable.width,
            forwardRepeatableIntArray[1] + mBinding.forwardRepeatable.height
        )

        val rewindIntArray = IntArray(2)
        view.rewind.getLocationOnScreen(rewindIntArray)
        rewindSeekButtonRect = Rect(
            rewindIntArray[0] - repeatableTouchExtendPx.toInt(),
            rewindIntArray[1] - repeatableTouchExtendPx.toInt(),
            rewindIntArray[0] + view.rewind.width + repeatableTouchExtendPx.toInt(),
            rewindIntArray[1] + view.rewind.height + repeatableTouchExtendPx.toInt()
        )

        val rewindRepeatableIntArray = IntArray(2)
        mBinding.rewindRepeatable.getLocationOnScreen(rewindRepeatableIntArray)
        // Rewind delegate: the overlay's bounds, with the right edge pushed out to 8dp past the
        // visible rewind button.
        val rewindDelegateRectF = Rect(
            rewindRepeatableIntArray[0],
            rewindRepeatableIntArray[1],
            rewindIntArray[0] + view.rewind.width + repeatableTouchExtendPx.toInt(),
            rewindRepeatableIntArray[1] + mBinding.rewindRepeatable.height
        )

        val forwardTouchDelegate =
            TouchDelegate(forwardDelegateRectF, mBinding.forwardRepeatable)
        val rewindTouchDelegate =
            TouchDelegate(rewindDelegateRectF, mBinding.rewindRepeatable)

        val delegateComposite = TouchDelegateComposite(mBinding.root)
        delegateComposite.addDelegate(forwardTouchDelegate)
        delegateComposite.addDelegate(rewindTouchDelegate)
        // Installed on the next frame on repeatableParent.
        mBinding.repeatableParent.post {
            mBinding.repeatableParent.touchDelegate = delegateComposite
        }
    }

    /**
     * Shows the count background and both labels; repeatingForward or repeatingRewind hides the
     * label that is not in use.
     */
    private fun showRepeatableCountImmediately() {
        mBinding.repeatableBg.visibility = View.VISIBLE
        mBinding.forwardCount.visibility = View.VISIBLE
        mBinding.rewindCount.visibility = View.VISIBLE
    }

    /**
     * Fades the count background over 300 ms, and clears the label texts after the same 300 ms.
     */
    private fun hideRepeatableCount() {
        val parent = mBinding.repeatableBg.parent as ViewGroup

        val fade = Fade(Fade.OUT).apply {
            duration = 300
        }
        TransitionManager.beginDelayedTransition(parent, fade)
        mBinding.repeatableBg.visibility = View.GONE

        mBinding.forwardCount.postDelayed({
            mBinding.forwardCount.text = ""
        }, 300)

        mBinding.rewindCount.postDelayed({
            mBinding.rewindCount.text = ""
        }, 300)

        mBinding.forwardCount.visibility = View.GONE
        mBinding.rewindCount.visibility = View.GONE
    }

    /**
     * Hides and clears both counts without animation.
     */
    private fun hideRepeatableCountImmediately() {
        mBinding.repeatableBg.visibility = View.GONE
        hideRepeatableForwardCountImmediately()
        hideRepeatableRewindCountImmediately()
    }

    private fun hideRepeatableForwardCountImmediately() {
        mBinding.forwardCount.text = ""
        mBinding.forwardCount.visibility = View.GONE
    }

    private fun hideRepeatableRewindCountImmediately() {
        mBinding.rewindCount.text = ""
        mBinding.rewindCount.visibility = View.GONE
    }

    /**
     * Shows the tap overlays above the seek buttons. They toggle with the controllers and are
     * hidden during ads and after a repeat seek ends.
     */
    private fun showRepeatable() {
        mBinding.repeatableParent.visibility = View.VISIBLE
        mBinding.rewindRepeatable.visibility = View.VISIBLE
        mBinding.forwardRepeatable.visibility = View.VISIBLE
    }

    private fun hideRepeatable() {
        mBinding.repeatableParent.visibility = View.GONE
        mBinding.rewindRepeatable.visibility = View.GONE
        mBinding.forwardRepeatable.visibility = View.GONE
    }

    /**
     * Restarts the two-second hide timer by showing the controllers again.
     */
    private fun extendTimeToAutoHide() {
        showControllers()
    }

    /**
     * Toggles the controllers and the repeat overlays together.
     */
    fun changeVisibilityControllers() {
        if(mBinding.controllers.visibility == View.VISIBLE) {
            hideControllers(0)
            hideRepeatable()
        } else if(enabledShowController) {
            showControllers()
            showRepeatable()
        }
    }

    /**
     * Ends any running fade so the controllers appear at once, then schedules auto-hide after
     * milliSecondsToAutoHide. The seek bar group takes the main controller's visibility, so it
     * stays hidden while the ad controller is up.
     */
    private fun showControllers(milliSecondsToAutoHide: Long = 2000) {
        val sceneRoot = mSeekBar?.parent
        if(sceneRoot is ViewGroup) {
            TransitionManager.endTransitions(sceneRoot)
        }

        mBinding.controllers.visibility = View.VISIBLE
        mControllerAutoHideHandler.removeCallbacksAndMessages(null)
        mControllerAutoHideHandler.postDelayed(
            mControllerAutoHideRunnable,
            milliSecondsToAutoHide
        )

        mSeekBarVisibilityGroup?.visibility = mBinding.videoController.root.visibility
        // Button positions are only known once they are laid out visibly, so the touch areas are
        // refreshed here.
        cacheSeekButtonRect()

    }

    /**
     * The argument is the fade duration, not a delay: 0 hides at once, and the default 2000 fades
     * over two seconds, as auto-hide does. Any pending auto-hide is cancelled.
     */
    private fun hideControllers(milliSecondsToAutoHide: Long = 2000) {
        val sceneRoot = mSeekBar?.parent
        if(sceneRoot is ViewGroup) {
            val transition = Fade(Fade.MODE_OUT)
            transition.duration = milliSecondsToAutoHide
            TransitionManager.beginDelayedTransition(sceneRoot, transition)
        }

        mBinding.controllers.visibility = View.INVISIBLE
        mControllerAutoHideHandler.removeCallbacksAndMessages(null)

        mSeekBarVisibilityGroup?.visibility = View.INVISIBLE
    }

    /**
     * Hides without a fade and cancels auto-hide.
     */
    private fun hideControllersImmediately() {
        mBinding.controllers.visibility = View.INVISIBLE

        mSeekBarVisibilityGroup?.visibility = View.INVISIBLE
        mControllerAutoHideHandler.removeCallbacksAndMessages(null)
    }

    // region 「長押し時の早戻し、早送り」

    /**
     * 次の長押し早送りが可能かどうかを返す
     * (早送り先と最大再生時間を比較し、現在の再生位置から次以降の早送りができるかどうかを返します)
     */
    private fun enabledRepeatSeekForward(count: Int): Boolean {
        if( playStatus == PlayStatus.PlaybackAd ) {
            return false
        }
        val player = mBCVideoPlayerFragment ?: return false
        val maxDuration = player.duration
        val playingAt = player.position
        // Another step is allowed while the target after the next step stays before the end. At
        // 50000 of 100000 ms, count 3 gives 90000 and is allowed; count 4 gives 100000 and is
        // refused.
        return (playingAt + ((count + 1) * 10000L)) < maxDuration
    }

    /**
     *  長押し中の早送り秒数を表示します
     */
    private fun repeatSeekForward(count: Int) {
        // The controllers give way to the count: count 3 shows 30 plus the suffix, and count 0
        // shows nothing.
        hideControllersImmediately()
        showRepeatableCountImmediately()
        mBinding.forwardCount.text = if(count > 0) {
            "${((count * 10000L) / 1000)}${repeatCountSuffix ?: "秒"}"
        } else {
            ""
        }
    }

    /**
     *  早送りを完了させます
     */
    private suspend fun repeatEndSeekForward(count: Int) {
        // The current second is captured before waiting; a missing fragment cancels the seek.
        val currentPlayingPositionForSeek = currentPlayingPositionForSeek ?: return
        // Arrival point logged in the paused case: 3 steps from 42 s gives 72.
        val nextPosition = count * 10 + currentPlayingPositionForSeek

        // 他のシーク動作が終了するまで待機する
        waitForSeekAction()

        // While playing, the arrival log waits for DID_SEEK_TO. The action is recorded before the
        // flag is cleared, since setNextSeekButtonAction throws once the flag is false, and
        // seekActionState turns true so that later seeks wait. When paused, both logs go out now.
        if(mIsVideoPlaying) {
            setNextSeekButtonAction("seek/next/to")
            enabledSeekButton = false
            sendAudienceLog("seek/next/from", currentPlayingPositionForSeek)
            updateSeekState(true)
        } else {
            sendAudienceLog("seek/next/from", currentPlayingPositionForSeek)
            sendAudienceLog("seek/next/to", nextPosition)
        }

        // Jumps count times 10000 ms, so count 3 moves 30000 ms.
        mBCVideoPlayerFragment?.fastForward((count * 10000L).toInt())
        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     *  早送りを動かします
     */
    fun repeatingForward(count: Int) {
        // Ignored while seeks are disabled, or once the limit has been reached in this hold.
        if(!enabledSeekButton || repeatForwardLimitReached) {
            return
        }

        hideRepeatableRewindCountImmediately()

        repeatSeekForward(count)
        // At the limit, the seek is committed now with this count, and only then is the limit flag
        // set; setting it first would make repeatEndForward return without seeking. The release
        // that follows finds the flag, clears it and does nothing.
        if(!enabledRepeatSeekForward(count)) {
            // 次がなければそもそも次の処理は実行しない
            repeatEndForward(count)
            repeatForwardLimitReached = true
        }
    }

    /**
     *  早送りを停止させます
     */
    fun repeatEndForward(count: Int) {
        if(repeatForwardLimitReached) {
            repeatForwardLimitReached = false
            return
        }

        // Dropped while step seeks are disabled, for example while a seek started during playback
        // has not yet landed.
        if(!enabledSeekButton) {
            return
        }

        requestSeekAction(SeekRequest.RequestRepeatEndSeekForward(count))
    }

    /**
     * 次の長押し早戻しが可能かどうかを返す
     * (早戻し先と再生開始位置を比較し、現在の再生位置から次以降の早戻しができるかどうかを返します)
     */
    private fun enabledRepeatSeekRewind(count: Int): Boolean {
        if( playStatus == PlayStatus.PlaybackAd ) {
            return false
        }
        val player = mBCVideoPlayerFragment ?: return false
        val playingAt= player.position
        // Allowed while the target after the next step stays above 0. At 35000 ms, count 2 gives
        // 5000 and is allowed; count 3 gives -5000 and is refused.
        return (playingAt - ((count + 1) * 10000L)) > 0L
    }

    /**
     *  長押し中の早戻し秒数を表示します
     */
    private fun repeatSeekRewind(count: Int) {
        hideControllersImmediately()
        showRepeatableCountImmediately()
        // Shown with a minus sign, for example -20 plus the suffix for count 2.
        mBinding.rewindCount.text = if(count > 0) {
            "-${((count * 10000L) / 1000)}${repeatCountSuffix ?: "秒"}"
        } else {
            ""
        }
    }

    /**
     *  早戻しを完了させます
     */
    private suspend fun repeatEndSeekRewind(count: Int) {
        val currentPlayingPositionForSeek = currentPlayingPositionForSeek ?: return

        // 他のシークが終わるのを待つ
        waitForSeekAction()

        // Clamped at 0: 25 s minus 3 steps gives 0, not -5.
        val nextPosition = maxOf(0L, (currentPlayingPositionForSeek - (count * 10)))
        // Same deferral as repeatEndSeekForward, using the seek/prev actions.
        if(mIsVideoPlaying) {
            setNextSeekButtonAction("seek/prev/to")
            enabledSeekButton = false
            sendAudienceLog("seek/prev/from", currentPlayingPositionForSeek)
            updateSeekState(true)
        } else {
            sendAudienceLog("seek/prev/from", currentPlayingPositionForSeek)
            sendAudienceLog("seek/prev/to", nextPosition)
        }

        // Moves back count times 10000 ms; the clamp above affects only the log.
        mBCVideoPlayerFragment?.rewind((count * 10000L).toInt())
        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     *  早戻しを動かします
     */
    fun repeatingRewind(count: Int) {
        // Mirror of repeatingForward for rewinding.
        if(!enabledSeekButton || repeatRewindLimitReached) {
            return
        }

        hideRepeatableForwardCountImmediately()

        repeatSeekRewind(count)
        // Same order as in repeatingForward: commit with this count, then set the limit flag so
        // the release is ignored.
        if(!enabledRepeatSeekRewind(count)) {
            // 次がなければそもそも次の処理は実行しない
            repeatEndRewind(count)
            repeatRewindLimitReached = true
        }
    }

    /**
     *  早戻しを停止させます
     */
    fun repeatEndRewind(count: Int) {
        // Clears the flag set at the limit, because that hold has already committed its seek.
        if(repeatRewindLimitReached) {
            repeatRewindLimitReached = false
            return
        }

        if(!enabledSeekButton) {
            return
        }

        requestSeekAction(SeekRequest.RequestRepeatEndSeekRewind(count))
    }

    /**
     * Single point that keeps mIsVideoPlaying and the play/pause icon consistent; playing shows
     * the pause icon.
     */
    private fun updateVideoPlayingOrPausing(isPlaying: Boolean) {
        mIsVideoPlaying = isPlaying
        mBinding.videoController.playPause.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                when(isPlaying) {
                    true -> R.mipmap.ic_40_pause_wh
                    false -> R.mipmap.ic_40_play
                }
            ))
    }

    /**
     * Grey and disabled while waiting for a response; otherwise blue when registered and white
     * when not.
     */
    internal fun updateGoodStateView() {
        if(mWaitForGoodApiResponse) {
            mBinding.videoController.good.isEnabled = false
            mBinding.videoController.good.setImageDrawable(
                ContextCompat.getDrawable(
                    mBinding.root.context,
                    R.mipmap.ic_32_like_gr
                ))
        } else {
            mBinding.videoController.good.isEnabled = true
            mBinding.videoController.good.setImageDrawable(
                ContextCompat.getDrawable(
                    mBinding.root.context,
                    if (mIsGoodRegistered) R.mipmap.ic_32_like_bl else R.mipmap.ic_32_like_wh))
        }
    }

    /**
     * Registration results clear the wait flag and redraw the favorite icon.
     */
    internal fun onApiFavoriteSeriesRegistered() {
        mIsFavoriteRegistered = true
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
    }

    internal fun onApiFavoriteSeriesUnregistered() {
        mIsFavoriteRegistered = false
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
    }

    /**
     * On error the registration state stays as it was, and the host shows the error.
     */
    internal fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()

        mControllerEventListener?.showErrorDialogForPlaybackController(error)
    }

    /**
     * Hides good, favorite, share and cast for mIsNhk episodes; nothing here shows them again for
     * later episodes.
     */
    private fun updateNHKStateView() {
        if (mIsNhk) {
            mBinding.videoController.good.visibility = View.GONE
            mBinding.videoController.favorite.visibility = View.GONE
            mBinding.videoController.share.visibility = View.GONE
            mBinding.videoController.cast.visibility = View.GONE
        }
    }

    private fun updateFavoriteStateView() {
        if(mWaitForFavoriteApiResponse) {
            mBinding.videoController.favorite.isEnabled = false
            mBinding.videoController.favorite.setImageDrawable(
                ContextCompat.getDrawable(
                    mBinding.root.context,
                    R.mipmap.ic_32_favorite_gr
                ))
        } else {
            mBinding.videoController.favorite.isEnabled = true
            mBinding.videoController.favorite.setImageDrawable(
                ContextCompat.getDrawable(
                    mBinding.root.context,
                    if (mIsFavoriteRegistered) R.mipmap.ic_32_favorite_bl else R.mipmap.ic_32_favorite_wh))
        }
    }

    /**
     * The button is shown only when subtitles are allowed. Its icon reflects whether the fragment
     * currently has a ja subtitle track on.
     */
    private fun updateSubtitleImageView() {
        mBinding.videoController.subtitle.visibility = if(mCanShowSubtitle){
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.videoController.subtitle.setImageDrawable(
            ContextCompat.getDrawable(
                context, if (isShowingSubTitle) R.mipmap.ic_32_subtitle_bl else R.mipmap.ic_32_subtitle_wh
            )
        )

    }

    /**
     * Turns subtitles on with mSubtitleCode, or off by passing an empty code, then redraws the
     * button.
     */
    private fun showOrHiddenSubTitle(shouldShow: Boolean) {
        mBCVideoPlayerFragment?.setSubtitle(if (shouldShow) mSubtitleCode else "")
        updateSubtitleImageView()
    }

    /**
     * Reads the fragment rather than a local flag; a null code counts as off.
     */
    private val isShowingSubTitle: Boolean
        get() {
            return (mBCVideoPlayerFragment?.currentSubtitleLanguageCode ?: "").contains("ja")
        }

    /**
     * Drops milliseconds and shows hours only when non-zero: 3725000 ms gives 1:02:05, and 65000
     * ms gives 1:05.
     */
    private fun formatMilliSeconds(milliSeconds: Int): String {
        val allSeconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds.toLong())
        val hours = TimeUnit.SECONDS.toHours(allSeconds)
        val minutes = TimeUnit.SECONDS.toMinutes(allSeconds - TimeUnit.HOURS.toSeconds(hours).toInt())
        val seconds = (allSeconds - TimeUnit.HOURS.toSeconds(hours).toInt()) - TimeUnit.MINUTES.toSeconds(minutes).toInt()
        return when (hours > 0) {
            true -> "%d:%02d:%02d".format(hours, minutes, seconds)
            else -> "%d:%02d".format(minutes, seconds)
        }
    }

    /**
     * Creates the audience logger from the two episode sources; the id prefers the CDN episode id.
     */
    private fun setupMovieLogger() {

        val id = mCdnEpisode?.id ?: mApiEpisode?.episode?.content?.id

        mMovieLogger = TVerTag.getMovieLogger(TVerMovieLoggerConfig().apply {
            isShare = mResumeTime > 0
            provider = mCdnEpisode?.broadcastProviderID
            project = "tver"
            referenceID = if (mCdnEpisode != null) mCdnEpisode!!.video?.videoRefID else null
            episodeID = id
            // Uses the resume entry's contentDuration when present, otherwise 0.
            videoSeconds =
                if (mApiEpisode != null && mApiEpisode!!.resume != null) mApiEpisode!!.resume!!.contentDuration.toInt() else 0
            screenName = this@VodPlaybackControllerView.screenName
        }, "vod")
        // Sends diagnostic tags when the CDN id is missing, or when the two sources name different
        // episodes.
        if (mCdnEpisode?.id == null){
            Timber.d("vod episode_id = $id")
            sendTVerTagEventExcludeNHK(category = "log", action = "info", custom = "{\"message\": \"mCdnEpisode?.id が null\", \"episodeID\": \"$id\", \"videoType\": \"vod\"}")
        }
        if (id != null && mCdnEpisode?.id != mApiEpisode?.episode?.content?.id) {
            Timber.d("vod episode_id = $id ; cdn = ${mCdnEpisode?.id}, api = ${mApiEpisode?.episode?.content?.id}")
            sendTVerTagEventExcludeNHK(category = "log", action = "info", custom = "{\"message\": \"episode_id が異なる\", \"videoType\": \"vod\", \"mCdnEpisode\": \"$mCdnEpisode\", \"mApiEpisode\": \"$mApiEpisode\"}")
        }
    }

    /**
     * Central audience log. It is skipped for mIsNhk episodes and does nothing without a logger.
     * Before START the position is mPlayHeadTime; after START it is the given position or the
     * current second. The rate defaults to the fragment's rate, then to 1.0.
     */
    private fun sendAudienceLog(action: String, position: Long? = null, rate: Double? = null, custom: String? = null) {
        if (mIsNhk) return
        // Example: before START with an offset of 120, a log reports 120 whatever position is
        // passed.
        val p = if (startedVideo) position ?: this.currentPlayingPosition.toLong() else  mPlayHeadTime.toLong()
        val r = rate ?: (mBCVideoPlayerFragment?.playbackRate?.let { it.value } ?: 1.0f).toDouble()

        Timber.d("---------- TVerTag Audience ログ 開始 ----------")
        custom?.let {
            Timber.d("action: $action, viewPoint: $p, speedRate: $r, custom: $it")
            // custom is sent only when given, through a separate logger overload.
            mMovieLogger?.sendAudienceLog(action, p.toString(), r.toString(), it)
        } ?: run {
            Timber.d("action: $action, viewPoint: $p, speedRate: $r")
            mMovieLogger?.sendAudienceLog(action, p.toString(), r.toString())
        }
        Timber.d("screenName: ${mMovieLogger?.config?.screenName ?: "null"}")
        Timber.d("---------- TVerTag Audience ログ 終了 ----------")
    }

    // 前へのシーク操作をTVerLogとTVerTagに送信する
    fun sendTVerTagSeekPrev() {
        // Nothing is sent without a fragment.
        currentPlayingPositionForSeek?.let { position ->
            TVerLog.sendEvent(
                useGA = !mIsNhk,
                useAdjust = false,
                screenName = screenName,
                gaType = TVerLog.GAType.EVENT,
                category = "player",
                action = "seek/prev",
                label = "$position"
            )
            sendTVerTagEventExcludeNHK(category = "player", action = "seek/prev", label = "$position")
        }
    }

    // 次へのシーク操作をTVerLogとTVerTagに送信する
    fun sendTVerTagSeekNext() {
        currentPlayingPositionForSeek?.let { position ->
            TVerLog.sendEvent(
                useGA = !mIsNhk,
                useAdjust = false,
                screenName = screenName,
                gaType = TVerLog.GAType.EVENT,
                category = "player",
                action = "seek/next",
                label = "$position"
            )
            sendTVerTagEventExcludeNHK(category = "player", action = "seek/next", label = "$position")
        }
    }

    /**
     * TVerTagに送信する
     * @param category イベントカテゴリー
     * @param action イベントアクション
     * @param label イベントラベル(option)
     * */
    internal fun sendTVerTagEventExcludeNHK(category: String, action: String, label: String = "", custom: String? = null) {
        // Skips mIsNhk episodes; the TVerTag events in this view are sent through here.
        if (!mIsNhk) TVerLog.sendTVerTagEvent(screenName, category, action, label, custom)
    }

    /**
     * Stored ordinals outside the enum, such as -1, fall back to AUTO.
     */
    private fun getQualityTypeByOrdinal(ordinal: Int): QualityType {
        return if (ordinal in 0 until QualityType.values().size) {
            QualityType.values()[ordinal]
        } else {
            QualityType.AUTO
        }
    }

    /**
     * Same guard for playback rates, falling back to 1.0.
     */
    private fun getPlaybackRateByOrdinal(ordinal: Int): BCPlaybackRateType {
        return if (ordinal in 0 until BCPlaybackRateType.values().size) {
            BCPlaybackRateType.values()[ordinal]
        } else {
            BCPlaybackRateType.BC_PLAYBACK_RATE_1_0
        }
    }

    /**
     * Icon for the speed button; unlisted rates use the 1.0 icon.
     */
    private fun getPlaybackRateImageId(playbackRateType: BCPlaybackRateType): Int {
        var imageId = R.mipmap.ic_32_time_10
        when (playbackRateType) {
            BCPlaybackRateType.BC_PLAYBACK_RATE_1_25 -> imageId = R.mipmap.ic_32_time_125
            BCPlaybackRateType.BC_PLAYBACK_RATE_1_5 -> imageId = R.mipmap.ic_32_time_15
            BCPlaybackRateType.BC_PLAYBACK_RATE_1_75 -> imageId = R.mipmap.ic_32_time_175
            else -> {}
        }
        return imageId
    }
}
