/*
 * Runs a live and DVR video player inside a FrameLayout. It inflates the controller overlays, asks
 * a Streaks playback API for media, then builds and prepares an STRPlayBackController when that
 * media reaches setMedia. mVideoType holds the mode: loadLiveMedia sets 4 and loadDvrMedia or
 * loadDvrVodMedia set 2, both meaning "loading". setMedia turns 4 into 1 (live) and 2 into 3 (DVR)
 * once the player is prepared. A registered LifecycleOwner drives onCreate, onResume, onPause and
 * onDestroy, which wire listeners, defer or resume loads, and release the player. The state field
 * (IDLE, LOADING, READY) and the isLoading flag stop loads from overlapping, and sendAudienceLog
 * and TVerLog record each playback transition.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.icu.util.Calendar
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.StreaksPlaybackException
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.co.renmeto.sdk.TVerTag
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig
import jp.melrovio.streaksplayer.beaconlib.STRBeaconHandler
import jp.melrovio.streaksplayer.beaconlib.STRBeaconManager
import jp.melrovio.streaksplayer.beaconlib.STRBeaconType
import jp.melrovio.streaksplayer.beaconlib.model.BeaconVideoData
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.DashSkipOption
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STREPG
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.model.STRLiveInfo
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRMeta
import jp.melrovio.streaksplayer.model.STRTracks
import jp.melrovio.streaksplayer.monitor.MonitorLoader
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.player.PlaybackParams
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.melrovio.streaksplayer.player.STRAdDisplayContainer
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import jp.melrovio.streaksplayer.streaks_api.PlaybackApiCaller
import jp.melrovio.streaksplayer.streaks_api.StreaksApiChecker
import jp.melrovio.streaksplayer.streaks_api.StreaksApiHelper
import jp.melrovio.streaksplayer.streaks_api.TracksChecker
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings
import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings
import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.TVerLog.GAType
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.ScreenEvent
import jp.miveza.hamiand1.tver.extension.dpToPx
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveChannelFragment
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveDetailFragment
import jp.miveza.hamiand1.tver.ui.widgets.view.RepeatableClickListener
import jp.miveza.hamiand1.tver.util.BeaconConfigHelper
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.miveza.hamiand1.tver.util.TouchDelegateComposite
import jp.miveza.hamiand1.tver.util.extensions.checkDVRAllowPlatformSPLive
import jp.miveza.hamiand1.tver.util.extensions.getEpisodeCcType
import jp.miveza.hamiand1.tver.util.getAdInfoCustom
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import jp.renmeto.appsdk.data.TVerAppVideoObject
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LivePlaybackControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    companion object {
        /**
         * Captures the text after "clickThroughUrl=" when it follows '[' or a space, lazily up to
         * the first comma. For an ad string containing "[clickThroughUrl=abc, id=1]", group 1 is
         * "abc". handleStartedAd uses this to find the ad's link.
         */
        private val REGEX_AD_CLICK_THROUGH =
            Pattern.compile("[\\[ ]clickThroughUrl=(.+?),")

        // Progress
        private const val AUTO_HIDE_MILLIS = 2500L

        private const val AUTO_HIDE_DURATION_SHORT = 300L // TODO: 定数はちゃんと一ヶ所にまとめる

        /**
         * Matches the 100 ms delay with which updateVideoProgress reposts itself.
         */
        private const val PROGRESS_UPDATE_INTERVAL_MS: Long = 100L

        /**
         * Matches the 1000 ms delay with which checkVideoPosition reposts itself while playing.
         */
        private const val VIDEO_POSITION_CHECK_INTERVAL_MS: Long = 1000L

        // Progress(DVR)
        private const val FORWARD_REWIND_MILLIS = 10000 // [msec]

        // dvrのCM再生時に「LIVE」ボタンを色変えるタイミングの余裕をもたせる
        private const val DVR_AD_LIVE_EDGE_DIFF = 1000L

        // Ad
        private const val AD_LOAD_TIMEOUT_MS = 8000

        // VideoQuality
        private const val VIDEO_QUALITY_AUTO_WIDTH = 1280

        private const val VIDEO_QUALITY_AUTO_HEIGHT = 720

        private const val VIDEO_QUALITY_HIGH_WIDTH = 1280

        private const val VIDEO_QUALITY_HIGH_HEIGHT = 720

        /**
         * These width and height pairs match the caps that changeVideoQualityInternal passes to
         * setMaxVideoSize. AUTO, HIGH and NONE all cap at 1280x720.
         */
        private const val VIDEO_QUALITY_MIDDLE_WIDTH = 960

        private const val VIDEO_QUALITY_MIDDLE_HEIGHT = 540

        private const val VIDEO_QUALITY_LOW_WIDTH = 640

        private const val VIDEO_QUALITY_LOW_HEIGHT = 360

        // VideoType
        private const val VIDEO_TYPE_LIVE = 1

        /**
         * These are the codes stored in mVideoType. The loading values 2 and 4 are set when a
         * media request goes out. setMedia replaces them with 3 and 1 after preparing the player,
         * and the playback API's failure callback reverts them. The rest of the class compares
         * mVideoType against the literal numbers.
         */
        private const val VIDEO_TYPE_LOADING_DVR = 2

        private const val VIDEO_TYPE_DVR = 3

        private const val VIDEO_TYPE_LOADING_LIVE = 4

        /**
         * For EPG space events, the callback passes the same literal "offset" to updateProgramId.
         */
        private const val VR_BEACON_PC_OFFSET = "offset"

        //PrefixId
        private const val PREFIX_KTV = "g9byn7re"

        private const val PREFIX_MBS = "x32ck84s"

        private const val PREFIX_TVO = "i3wtqjey"

        private const val PREFIX_ABC = "c2fq84em"

        private const val PREFIX_YTV = "g8kusm76"

        // 最後選択されていた画質を保存しておく（インスタンス間で共通）
        private var lastVideoQuality: VideoQuality = VideoQuality.NONE
    
    
    

        /**
         * The default delay after which showControllers and extendTimeToAutoHide post the
         * auto-hide runnable.
         */
        internal const val CONTROLLER_INVISIBLE_INTERVAL = 2500L // 2.5秒 [ms]

        /**
         * Each step of a tapped or held seek moves by this many milliseconds. A held count of 3
         * moves 30000 ms, and its label reads "30" followed by repeatCountSuffix.
         */
        private const val REWIND_SEEK_VOLUME_MS = 10 * 1000
    
    
    }

    /**
     * READY is set by the player's READY event. LOADING is set by the private loadVideo. IDLE is
     * set by stopVideo and by the TERMINATE event. onScroll, onScrollStateChanged and onResume
     * branch on this value to choose between loading, playing or doing nothing.
     */
    private enum class State {
        IDLE, LOADING, READY
    }

    /**
     * A suspend callback, so implementations run inside a coroutine. It receives a ConfigCategory,
     * such as the one getConfigCategory derives from viewType and mVideoType.
     */
    interface PlaybackControllerConfigListener {
        suspend fun onConfigureChange(category: BeaconConfigHelper.ConfigCategory)
    }

    /**
     * Set whenever playback is paused or stopped because the view is not resumed or is scrolled
     * away. onResume reads it to restart or reload, and always clears it at the end.
     */
    var shouldPlayAtNextResume = false

    /**
     * UTC seconds captured by toBackground only while playing. The background, foreground and
     * sleep logs reuse it as their view point, because the player may be paused by then.
     */
    private var positionBeforeGoToBackground = 0L

    /**
     * True only if the player was playing when toBackground ran. It gates the background and
     * foreground logs, and the ScreenEvent subscriber clears it after sending the sleep log, so
     * that log is sent once.
     */
    private var needSendLogInBackground = false

    /**
     * Created by initMovieLogger inside changePlayer only while null, and nulled by releasePlayer.
     * A changePlayer after a release therefore sends a fresh "begin" log, and sendAudienceLog
     * sends nothing while this is null.
     */
    private var mMovieLogger: TVerMovieLogger? = null

    /**
     * The last media accepted by setMedia. setupEPGChecker reads its refId and isShowCompanionAd
     * reads its source host.
     */
    private var mMedia: STRMedia? = null

    private var mEpg: STREPG? = null

    /**
     * The latest event reported by the EPG callbacks, updated in every mode. loadDvrMedia and the
     * live-to-DVR switches use it as the program to archive.
     */
    private var currentEvent: STREPGEvent? = null

    /**
     * The program currently on screen. It follows EPG events only in live modes 1 and 4, or when
     * loadDvrMedia sets it, so during DVR it keeps the archived program while currentEvent moves
     * on.
     */
    private var showingEvent: STREPGEvent? = null

    /**
     * Set by onScrollStateChanged. canZappingLoad and canZappingPlay both require it to be true.
     */
    var horizontalScrolling = false

    /**
     * When true and no ad link is being handled, toBackground stops live and DVR playback outright
     * instead of only pausing it. onResume resets it to false.
     */
    var isInvisibleWhenChangePage = false // ページ切り替え時に消す場合

    /**
     * Holds the listener passed to the overridden setOnTouchListener. The repeatable seek buttons
     * forward their touches to it when present, instead of to their own onTouchEvent.
     */
    private var closeGesture: View.OnTouchListener? = null

    /**
     * Set by updateCdnLiveEpisodeData, and cleared by updateLiveEpisodeData and
     * notifyLiveStreamingSuspended. It supplies endAt for the end checks, the seriesID for
     * favorites, and the fields of the movie logger config.
     */
    var mCdnLiveEpisode: CdnLiveEpisode? = null

    /**
     * The bracketed tag built in setup, prefixed to every Timber line so that several player views
     * can be told apart in the logs.
     */
    var mTag: String = ""

    /**
     * The host screen. Most layout and logging decisions branch on its viewType, and while it is
     * null those branches fall through to their defaults.
     */
    var mListener: PlaybackControllerListener? = null

    /**
     * Only setConfigListener writes this property.
     */
    var configListener: PlaybackControllerConfigListener? = null
        private set

    /**
     * Built in changePlayer and nulled by releasePlayer. Almost every method returns early or does
     * nothing while it is null.
     */
    var mPlayBackController: STRPlayBackController? = null

    /**
     * Created lazily by makePlaybackApiCaller with playbackApiCallback attached. It is destroyed
     * and nulled by toBackground and by stopVideo(true), so each resume or load recreates it.
     */
    private var playbackApiCaller: PlaybackApiCaller? = null

    /**
     * pauseVideo destroys it together with tracksCallback and nulls it.
     */
    private var tracksChecker: TracksChecker? = null

    /**
     * Read in changePlayer only when a new movie logger is made; its isAutoPlay value goes into
     * the custom data of the begin log. While it is null, the begin log carries no custom data.
     */
    var settingLocalStorageManager: CommonSettingLocalStorageManager? = null

    /**
     * Becomes true once the EPG failure callback has fallen back to the media refId as the program
     * id, so that fallback happens only once per load.
     */
    private var isNoUseEPG = false

    /**
     * Becomes true once an EPG event has set a program id. While true, an EPG failure no longer
     * overrides that id with the media refId. initEPGFlag clears both flags.
     */
    private var enableEpgEvent = false

    /**
     * UTC seconds at the last READY event. updateCurrentPosition subtracts it to get the offset
     * that drives the loop log every 60 seconds.
     */
    private var beginPosition = 0L

    /**
     * Feeds skipPreRoll(!isPlayFromBeginning) in setMedia, so true lets the pre-roll ad play. The
     * PLAY event clears it.
     */
    private var isPlayFromBeginning = false

    /**
     * A snapshot of the position text taken in toBackground. onDestroy sends the stop tag with it
     * unless a stop was already logged. Deliberate stops null it first so that onDestroy does not
     * report a stale position.
     */
    private var currentPosAsUtcTextForOnDestroy: String? = null

    /**
     * Only one IO coroutine is tracked at a time. launchIoCoroutine cancels the previous job
     * before starting a new one, and cancelVrUuiChangedSequence cancels it outright.
     */
    private var ioCoroutineJob: Job? = null

    /**
     * Guards onCreate so the listeners are wired only once per creation. onDestroy resets it so
     * that a later creation wires them again.
     */
    private var mIsCreated = false

    /**
     * Set when the user taps to switch between live and DVR. The next READY event sends
     * "from_live" or "from_dvr" and then clears it.
     */
    private var needSendLogVideoChangeByClickBtn: Boolean = false

    /**
     * Set when the CSAI gate in setMedia jumps from DVR to live. On the next READY event it
     * suppresses "begin/main" and sends "from_dvr/grab_tail" if the new mode is live.
     */
    private var needSendLogVideoChangeByGrab: Boolean = false

    //  ライブ番組でお気に入り登録をしたか
    private var mIsFavoriteRegistered = false

    //  番組取得のAPIレスポンス待ちか否か
    private var mWaitForFavoriteApiResponse = false

    /**
     * onDestroy removes its listener.
     */
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    /**
     * True from onResume until toBackground. It gates direct loads, favorite taps, the layout logs
     * and the progress loop.
     */
    private var mIsResumed = false

    /**
     * Taken from setDVRLIVEVideo, or from the next content in notifyLiveStreamingSuspended. In
     * special mode it becomes the program id when an EPG space event starts.
     */
    private var mNextLiveEpisodeId: String? = null

    /**
     * The API episode. updateLiveEpisodeData sets it and updateCdnLiveEpisodeData clears it, so
     * only one of the two episode sources is active at a time.
     */
    private var mLiveEpisodeData: ApiLiveEpisodeResponseEntity? = null

    /**
     * A load deferred by the private loadVideo while the view is neither resumed nor allowed to
     * preload. onResume runs it once and then nulls it.
     */
    private var mPendingLoadVideo: Runnable? = null

    /**
     * Recorded by toBackground when an ad was playing, passed to AdParams in the next setMedia,
     * and then reset to false.
     */
    private var playAdBeforeStartPos = false // 広告再生後に指定した再生位置から開始する

    /**
     * Set when an ad link opens a browser outside the timeline view. The next toBackground then
     * keeps the player instead of stopping it, and clears this flag.
     */
    private var isHandlingAdLink = false // Ad再生中にDisplayStatusViewからClickThrouglUrlを取得中か

    /**
     * Set by setup. Special mode plays DVR from mDvrVideo and does not take program ids from EPG
     * events.
     */
    var mIsFromSpecial = false

    /**
     * Toggled by onStartZappingMode and onStopZappingMode. While true, root taps go to the
     * listener, showControllers does nothing, and updateChangePlayerButton returns early.
     */
    private var mIsInZappingMode: Boolean = false

    /**
     * True after the user pauses. isPlayingOrPausing treats this as active playback, and the PLAY
     * event clears it.
     */
    var isIntentionalPause = false // 意図的な一時停止の場合

    /**
     * Set by onGoToBackground only when a background log is pending. While true, the ScreenEvent
     * subscriber ignores screen-off.
     */
    private var isInBackground = false // バックグラウンド状態か

    /**
     * Set when the live pause button has already sent the stop log, so onDestroy does not send a
     * second one. It is cleared when the user resumes or when a new logger is made.
     */
    private var alreadySendStopLog = false

    /**
     * Set only in the TIME_LINE view, when an EPG program's duration changes. Along with full
     * screen and no ad, it decides whether the timeline update banner shows.
     */
    private var hasTimelineUpdate = false

    /**
     * True while the seek bar thumb is dragged. It keeps the progress loop from overwriting the
     * thumb position and from updating the beacon.
     */
    private var mIsSeeking = false

    /**
     * The previous loop offset in seconds. The progress loop ticks every 100 ms, so about ten
     * ticks see the same 60-second offset; comparing against this value sends the loop log once.
     */
    private var lastPosition = 0L // 動画最終ポジション

    /**
     * Set on each ACTION_UP to whether the raw touch point fell inside rewindSeekButtonRect. The
     * single-tap handler then seeks, or else toggles the controllers.
     */
    private var isTapRewindSeekButton = false // Tap Rewind seek button

    /**
     * The same test as isTapRewindSeekButton, using forwardSeekButtonRect.
     */
    private var isTapForwardSeekButton = false // Tap Forward seek button

    /**
     * Screen coordinates of the rewind button, padded by 8 dp. cacheSeekButtonRect fills it only
     * in DVR mode, and it stays null until then, which skips the hit test.
     */
    private var rewindSeekButtonRect: Rect? = null

    private var forwardSeekButtonRect: Rect? = null

    /**
     * The "to" half of a seek log, deferred because the seek was made during playback. The next
     * PLAY event sends it with nextSeekButtonViewPoint and clears both fields.
     */
    private var nextSeekButtonAction: String? = null

    private var nextSeekButtonViewPoint: Long? = null

    /**
     * The re-entry guard for loadLiveMedia, loadDvrMedia and loadDvrVodMedia. It is cleared on
     * READY, on load failure, on TERMINATE and in onPause, and it also suppresses loop logs while
     * set.
     */
    private var isLoading = false // isFinishFirstLoading for Ad

    /**
     * The visible fraction reported by onScroll. onScrollStateChanged treats 1.0 as fully visible,
     * and canZappingPlay needs at least 0.8.
     */
    var videoVisiblePercent = 0f

    /**
     * layoutFullScreen sets it to true and layoutEmbedScreen to false.
     */
    private var mIsFullScreen = false

    internal var mVideoType: Int = 0
        /**
         * Every assignment, even of an unchanged value, writes DataRepository.isDVR and calls
         * onVideoTypeChanged. Only 3 counts as DVR, so the loading DVR state 2 reports false.
         */
        private set(it) {
            field = it
            DataRepository.isDVR = (it == 3)
            mListener?.onVideoTypeChanged(it == 3)
        }

    /**
     * Set for VOD and DVR-only loads. When the media has no source, setMedia then does not retry
     * as live. updateDVRDuration also skips the live-edge and back-to-live checks, keeping forward
     * seeking enabled.
     */
    private var isOnlyDvr: Boolean = false

    /**
     * Holds the inverted result of checkDVRAllowPlatformSPLive, written only when setDVRLIVEVideo
     * receives an API episode. canDvr needs it in the detail and special views.
     */
    private var isDVRAllowPlatformSPLive: Boolean = false

    //Log
    private var beaconHandler: STRBeaconHandler? = null

    /**
     * Set by onShowModal and cleared by onResume. When media arrives while it is true, setMedia
     * logs a stop and stops the video instead of preparing it.
     */
    private var isOverlayModal: Boolean = false

    /**
     * The last lifecycle event other than TIMELINE_UPDATE. The DVR play button uses it to choose
     * between play(), reloading, or replaying after ALL_COMPLETE.
     */
    private var lifecycleEvent: LifecycleEvent? = null

    //Companion
    private var companionAdSlots: List<CompanionAdSlotParams>? = null

    /**
     * Holds at most one ad. The STARTED handler removes any existing entry before adding, and
     * COMPLETED removes the entry whose ad position matches.
     */
    private val adCompanionAdQueue = ArrayDeque<STRAd>()

    // 更新対象View
    private val mBinding: ViewLivePlaybackControllerBinding = ViewLivePlaybackControllerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The seek bar views belong to the host and are handed over in setup. updateSeekBarVisibility
     * shows the group or the "DVR none" bar, never both.
     */
    private var mSeekBarVisibilityGroup: Group? = null

    private var mSeekBar: SeekBar? = null

    private var mSeekBarDvrNone: View? = null

    /**
     * Holds the EventBus subscriptions made in onCreate; onDestroy clears them.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Starts at IDLE, so the first onScroll or onResume takes the load path.
     */
    private var state = State.IDLE

    /**
     * updateChangePlayerButton does nothing when this equals mVideoType. It starts at 0, which no
     * mode uses, so the first call always runs.
     */
    private var lastType: Int = 0

    private var counter: Int = 0

    private var mFirstReady = false

    /**
     * Replaced on every update call, never changed in place. getBackToLiveVisible asks it whether
     * the back-to-live button should show.
     */
    private var backToLiveVisibilityCondition: BackToLiveVisibilityCondition = BackToLiveVisibilityCondition.Initialized

    /**
     * Runs on the main looper. showControllers and hideControllers call
     * removeCallbacksAndMessages(null) on it, so at most one auto-hide is pending at a time.
     */
    private val mControllerAutoHideHandler = Handler(Looper.getMainLooper())

    private val mControllerAutoHideRunnable: () -> Unit = ControllerAutoHideAction(this)

    /**
     * Held seeks proceed only while this is true. It goes false when a seek is made during
     * playback and back to true on the next PLAY event, after the deferred "to" log is sent.
     */
    private var enabledSeekButton = false

    // Set when a held seek reaches its limit, and cleared by the release that follows.
    private var repeatForwardLimitReached = false
    private var repeatRewindLimitReached = false

    /**
     * Built lazily by BounceAnimationProvider on first use. It is started on the share icons and
     * cleared again by clearButtonAnimations.
     */
    private val bounceAnimation: Animation by lazy(BounceAnimationProvider(this))

    //asset
    private var mDvrVideo = CdnLiveEpisodeContentDataEntity.Video("", "", "")

    /**
     * Starts with empty ids until setDVRLIVEVideo replaces it. loadVideoInDetail refuses to load
     * when any of the ids is empty.
     */
    private var mLiveVideo = CdnLiveEpisodeContentDataEntity.Video("", "", "")

    /**
     * Starts with allow = false, so canDvr is false until setDVRLIVEVideo supplies real DVR data.
     */
    private var mDvr = CdnLiveEpisodeContentDataEntity.DVR(false, 0, 0)

    //DVR ONLY LIVE
    private var needSeekToNowInDvr: Boolean = false

    /**
     * The DVR start position in milliseconds, where -1 means "none". setMedia applies it only when
     * it is 0 or more and then resets it to -1. The PAUSE event saves the current position into
     * it, and onResume restores the seek bar from it.
     */
    private var dvrStartPosition: Long = 0L

    /**
     * The player's seekableEnd, refreshed by updateDVRDuration. It bounds forward seeks and is the
     * seek bar maximum in DVR mode.
     */
    private var dvrDurationMs: Long = 0L

    /**
     * Each row holds an ad break's start and end in milliseconds. The player's notifyLiveAdStatus
     * fills it, and isOverLiveEdgeAd and changePlayerByStatus read the last row.
     */
    private var dvrAdInfos: Array<LongArray>? = null

    /**
     * The identifiers of the live stream. It is built by the public loadVideo, by
     * loadVideoInDetail and by changeSimulPlayDataIfNeed, and is nulled on suspension and in
     * onDestroy.
     */
    private var mSimulPlayData: TVerAppLivePlayer? = null

    private val mVideoProgressUpdateTask: () -> Unit = VideoProgressUpdateAction(this)

    private val mVideoPositionCheckTask: () -> Unit = VideoPositionCheckAction(this)

    /**
     * The tasks are wrapped once as Runnables so that removeCallbacks can cancel the exact
     * instance that postDelayed scheduled.
     */
    private val mVideoProgressUpdateRunnable = Runnable { mVideoProgressUpdateTask() }

    private val mVideoPositionCheckRunnable = Runnable { mVideoPositionCheckTask() }

    /**
     * The on-air start time, which updateCurrentPosition multiplies by 1000 before comparing it
     * with the player's UTC milliseconds.
     */
    private var mOnAirStartAt: Long? = null

    /**
     * The UTC position to jump to on the next TIMELINE_UPDATE in live mode. -1 means no jump is
     * pending, and the load methods reset it to -1.
     */
    private var liveStartUTC: Long = 0

    private var isNearestToCenter = false // 表示中画面がホーム画面に表示されているフリースペースの最中央のものかどうか

    /**
     * The one-shot observer that addAdFields registers. cancelVrUuiChangedSequence removes it so
     * that a stale media is not handed on.
     */
    private var vrUuidObserver: Observer<String?>? = null

    /**
     * Receives the beacon uuid from attach's listener. onGetMedia resets it to null so that
     * addAdFields waits for a fresh value.
     */
    private var vrUuid = MutableLiveData<String?>()

    /**
     * Mirrors the last visibility written to the live subtitle button by
     * setMLiveSubtitleButtonVisibility.
     */
    private var mLiveSubtitleButtonVisibility = 0

    private var mDvrSubtitleButtonVisibility = 0

    // region リピート再生アニメ用のフィールド

    private val repeatCountSuffix: String? by lazy(RepeatCountSuffixProvider(this))

    /**
     * Receives program guide updates for the live stream. It keeps currentEvent and showingEvent
     * current, sets the beacon program id, and ends playback when the episode's end time has
     * passed.
     */
    private val epgCallback: StreaksApiCallback.EPGCallback = object : StreaksApiCallback.EPGCallback {
        override fun onModelUpdated(epg: STREPG) {
            Timber.d("[EPG] 番組表更新 $epg")
            mEpg = epg
            updateBackToVisibilityCondition(epg)
        }

        override fun <T : STREPGEvent> onProgramChanged(event: T) {

            // Fires only in live modes outside special mode. If the episode has no endAt, the
            // default of 0 makes this true on every program change in live mode.
            if (TVer.getCurrentTime() >= (mCdnLiveEpisode?.contentData?.viewStatus?.endAt
                    ?: 0)
                && (mVideoType == 1 || mVideoType == 4)
                && !mIsFromSpecial
            ) {
                sendAudienceLog("end")

                // In the detail screen the broadcast is over, so it leaves full screen, stops the
                // player and shows the pause layout. Other screens are asked to switch to the
                // current live program instead.
                if(mListener is LiveDetailFragment) {
                        if(isFullScreen) {
                            mListener?.onClickResize()
                        }
                        // Nulled so that onDestroy does not send a second stop tag for this
                        // deliberate stop.
                        currentPosAsUtcTextForOnDestroy = null
                        stopVideo()
                        (mListener as LiveDetailFragment).currentLiveStopAction()
                        mBinding.livePauseLayout.root.visibility = VISIBLE
                }else{
                    // The timeline view logs a new "begin/main" for each real program, but not for
                    // a gap (space event).
                    if(mListener?.viewType == ViewType.TIME_LINE && event !is STREPGEvent.STREPGSpaceEvent) {
                        sendAudienceLog("begin/main")
                    }
                    mListener?.changeCurrentLiveIfNeeded(event)
                }
            }

            // During a gap with no program, the beacon gets the literal "offset" id, or in special
            // mode the next episode's id when one is known.
            if (event is STREPGEvent.STREPGSpaceEvent) {
                Timber.d("[EPG] 空イベント期間開始")
                enableEpgEvent = true
                if (!mIsFromSpecial) {
                    beaconHandler?.updateProgramId("offset")
                } else {
                    if(!TextUtils.isEmpty(mNextLiveEpisodeId)) {
                        beaconHandler?.updateProgramId(mNextLiveEpisodeId)
                    }
                }
            }
            Timber.d("[EPG] イベント開始 ${event.monitoredVariables}")
            Timber.d("$mTag onProgramChanged ${event.monitoredVariables}")
            // Outside the timeline, every program change hides the back-to-live button until
            // updateDVRDuration shows it again.
            if (mListener?.viewType != ViewType.TIME_LINE) {
                mBinding.dvrController.backToLiveParent.visibility = GONE
            }


            updateCurrentEvent(event)

            // Special mode keeps the program id set by setMedia and does not take one from the
            // event's refId.
            if (mIsFromSpecial) {
                return
            }

            // Only a non-empty refId replaces the program id, and it also marks that an EPG event
            // has supplied one.
            currentEvent?.refId?.let {
                if (it.isNotEmpty()) {
                    enableEpgEvent = true
                    beaconHandler?.updateProgramId(it)
                }
            }
        }

        override fun <T : STREPGEvent> onProgramUpdated(event: T) {
            Timber.d("[EPG] イベント更新 ${event.monitoredVariables}")
            Timber.d("$mTag onProgramUpdated ${event.monitoredVariables}")

            // A changed duration means the schedule shifted, so the host is told and the timeline
            // update banner may appear. A change of title alone only notifies the host.
            if (currentEvent?.duration != event.duration) {
                mListener?.onProgramUpdate()
                onUpdatedTimeline()
            } else if (currentEvent?.title != event.title) {
                mListener?.onProgramUpdate()
            }

            updateCurrentEvent(event)
        }

        // If the guide cannot be fetched and no event has set a program id, the media refId is
        // used once as the fallback program id.
        override fun onGetModelFailed(e: Exception) {
            Timber.e(e, "[EPG] 番組表取得失敗")
            Timber.e(e, "$mTag onGetModelFailed")
            if(!isNoUseEPG) {
                if (!enableEpgEvent) {
                    beaconHandler?.updateProgramId(mMedia?.refId)
                    isNoUseEPG = true
                }
            }
        }

        // Keeps showingEvent frozen while in DVR so that the DVR controls stay tied to the
        // archived program, then refreshes which controls are visible.
        private fun updateCurrentEvent(event: STREPGEvent) {
            currentEvent = event
            if (mVideoType == 1 || mVideoType == 4) {
                showingEvent = event
                updateBackToVisibilityCondition(event)
            }
            updatePlayerParts()
        }
    }

    /**
     * Handed to destroyStreaksApiCaller when pauseVideo tears down the tracks checker.
     */
    private val tracksCallback: StreaksApiCallback.TracksCallback = TracksCallbackImpl()

    /**
     * The single player listener, attached to each new controller in changePlayer. It turns
     * player, ad and metadata events into state changes, UI updates and audience logs.
     */
    private val mSTRPlayerListener = object : STRPlayerListener {
        // Set on READY unless the load came from a live-edge grab, and consumed by the first PLAY
        // event after it, so "begin/main" is logged at most once per READY.
        private var needBeginMain = false

        override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
            // TIMELINE_UPDATE events are frequent and are not stored, so lifecycleEvent keeps the
            // last meaningful state that the DVR play button checks.
            if (lifecycleEvent != LifecycleEvent.TIMELINE_UPDATE) {
                this@LivePlaybackControllerView.lifecycleEvent = lifecycleEvent
                Timber.d("$mTag onReceiveLifecycleEvent: ${lifecycleEvent}")
            }
            when (lifecycleEvent) {
                LifecycleEvent.READY -> {
                    Timber.d("$mTag onReceiveLifecycleEvent: changeState $state -> ${State.READY} horizontalScrolling=$horizontalScrolling videoVisiblePercent=$videoVisiblePercent")
                    isLoading = false
                    needBeginMain = !needSendLogVideoChangeByGrab
                    state = State.READY
                    Timber.d("$mTag LifecycleEvent.READY mIsResumed $mIsResumed")
                    // Decides whether the newly ready player should run. While scrolling it plays
                    // only if the view is centred and at least 80% visible. Otherwise it plays
                    // only when resumed. In every other case it pauses and marks that the next
                    // resume should play.
                    if(horizontalScrolling) {
                        if (canZappingPlay()) {
                            mPlayBackController?.play()
                        } else {
                            mPlayBackController?.pause()
                            shouldPlayAtNextResume = true
                        }
                    }else if (mIsResumed) {
                        mPlayBackController?.play()
                    } else {
                        mPlayBackController?.pause()
                        shouldPlayAtNextResume = true
                    }
                    mFirstReady = false
                    mBinding.loadingParent.visibility = View.GONE
                    updateSpeedView(mPlayBackController?.rate ?: 1f)
                    // Stored in seconds as the base for the loop log's 60-second marks.
                    beginPosition = (mPlayBackController?.currentPositionAsUTC ?: 0L) / 1000

                    mMovieLogger?.setVideoType(if(mVideoType == 3 || mVideoType == 2) "dvr" else "live")

                    // A button-driven switch logs where it came from ("from_live" once in DVR). A
                    // live-edge grab logs "from_dvr/grab_tail" only when it has landed in live.
                    // Both flags are then cleared.
                    if(needSendLogVideoChangeByClickBtn) {
                        sendAudienceLog(if(mVideoType == 3 || mVideoType == 2) "from_live" else "from_dvr")
                    }else if(needSendLogVideoChangeByGrab) {
                        if(mVideoType == 4 || mVideoType == 1) {
                            sendAudienceLog("from_dvr/grab_tail")
                        }
                    }
                    needSendLogVideoChangeByClickBtn = false
                    needSendLogVideoChangeByGrab = false
                    updateSubtitleVisibility(mVideoType)
                }
                LifecycleEvent.PAUSE -> {
                    setKeepScreenOn(false)
                    // Saves the paused position in milliseconds. onResume puts it back on the seek
                    // bar, and a DVR reload can start from it.
                    mPlayBackController?.let {
                        dvrStartPosition = it.currentMsPosition
                    }
                }
                LifecycleEvent.PLAY -> {
                    // Flushes the "to" log deferred by a seek made during playback, using the view
                    // point computed then, and re-enables held seeks.
                    if (!enabledSeekButton) {
                        val action = nextSeekButtonAction
                        val viewPoint = nextSeekButtonViewPoint
                        if (action != null && viewPoint != null) {
                            sendAudienceLog(action, viewPoint)
                            enabledSeekButton = true
                            nextSeekButtonAction = null
                            nextSeekButtonViewPoint = null
                        }
                    }
                    isPlayFromBeginning = false

                    isIntentionalPause = false

                    if(needBeginMain) {
                        needBeginMain = false
                        sendAudienceLog("begin/main")
                    }
                    setKeepScreenOn(true)
                    mBinding.loadingParent.visibility = View.GONE
                    updateVideoProgress()
                    // If a seek to now is pending in a DVR mode, it is applied once the player
                    // starts, using the current clock time as the UTC target.
                    if((mVideoType == 3 || mVideoType == 2) && needSeekToNowInDvr) {
                        mPlayBackController?.seekToUtc(TVer.getCurrentTime())
                        needSeekToNowInDvr = false
                    }
                    updateSubtitleVisibility(mVideoType)
                }
                LifecycleEvent.BUFFERING -> {
                    setKeepScreenOn(true)
                }
                // The stream has finished. In DVR outside the timeline the player is released; in
                // the timeline view the end screen shows instead. In live outside the timeline the
                // video is stopped.
                LifecycleEvent.ALL_COMPLETE -> {
                    setKeepScreenOn(false)
                    if(mVideoType == 3 || mVideoType == 2) {
                        if(mListener?.viewType != ViewType.TIME_LINE) {
                            if(isFullScreen) {
                                mListener?.onClickResize()
                            }
                            (mListener as? LiveDetailFragment)?.currentDvrStopAction()
                            releasePlayer()
                        }else{
                            TVerLog.sendTVerTagEvent(
                                mListener?.screenNameForEvent ?: "", "player", "end", getCurrentPosAsUtcText())
                            mBinding.dvrEndParent.visibility = View.VISIBLE
                            mBinding.dvrController.root.visibility = View.INVISIBLE
                            // "Replay live" is hidden when the host is a channel fragment whose
                            // channel is not broadcasting now.
                            mBinding.dvrEndLayout.replayLive.visibility = if(mListener is LiveChannelFragment && !(mListener as LiveChannelFragment).isChannelLivePlayingNow()) View.GONE else View.VISIBLE
                            setTimelineUpdateLayoutOnReleased()
                            updateSeekBarVisibility()
                        }
                    }else{
                        if(mListener?.viewType != ViewType.TIME_LINE) {
                            if(isFullScreen) {
                                mListener?.onClickResize()
                            }
                            currentPosAsUtcTextForOnDestroy = null
                            stopVideo(true)
                            (mListener as? LiveDetailFragment)?.currentLiveStopAction()
                        }
                    }
                }
                LifecycleEvent.CONTENT_COMPLETE -> {
                    sendAudienceLog("end/main")
                }
                // Each timeline tick refreshes the DVR seekable range and applies any pending live
                // start position.
                LifecycleEvent.TIMELINE_UPDATE -> {
                    setKeepScreenOn(true)
                    updateDVRDuration()
                    moveToLiveDestPosition()
                }
                LifecycleEvent.PLAYBACK_PARAMETER_CHANGE -> {
                    updateSpeedView(mPlayBackController?.rate ?: 1f)
                }
                // Outside the timeline, the event is logged as "stop", otherwise as "end". Only
                // TERMINATE returns the view to IDLE and clears isLoading.
                LifecycleEvent.TERMINATE, LifecycleEvent.END -> {
                    setKeepScreenOn(false)
                    TVerLog.sendEvent(
                        true,
                        false,
                        mListener?.screenName ?: "",
                        TVerLog.GAType.EVENT,
                        "player",
                        if (mListener?.viewType != ViewType.TIME_LINE) "stop" else "end",
                        getCurrentPosAsUtcText()
                    )
                    if(lifecycleEvent == LifecycleEvent.TERMINATE) {
                        state = State.IDLE
                        isLoading = false
                    }
                }
                // The server-side ad session was invalidated, so the stream is reloaded from the
                // saved live identifiers.
                LifecycleEvent.SSAI_SESSION_INVALID -> {
                    loadVideo(mSimulPlayData)
                }
                else -> {
                }
            }
        }

        override fun onRenderedFirstFrame() {
            Timber.d("$mTag onRenderedFirstFrame")
            mBinding.loadingParent.visibility = View.GONE
        }

        override fun onCSAILoadingChanged(isLoading: Boolean, type: Int) {

        }

        // Every state change refreshes the controls. Only a ready player that should be playing
        // starts the 1-second position check loop.
        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            Timber.d("$mTag onPlayerStateChanged state:$state, playWhenReady:$playWhenReady")
            updateDVRDuration()
            updatePlayerParts()
            if (state == Player.STATE_READY && playWhenReady) {
                checkVideoPosition()
            }
        }

        override fun onPlayerError(e: StreaksPlaybackException?) {
            Timber.e(e, "$mTag onPlayerError")
            releasePlayerAndShowMessage("Playerエラーが発生しました。${System.lineSeparator()}${e}")
            setKeepScreenOn(false)
        }

        override fun onAdError(e: STRAdLoadException) {
            Timber.e(e,"$mTag onAdError")
            setKeepScreenOn(false)
        }

        // Null rows are dropped before storing, so every stored row is a real ad break.
        override fun notifyLiveAdStatus(adGroupTimeMs: Array<LongArray?>?) {
            setInfo(adGroupTimeMs?.filterNotNull()?.toTypedArray())
        }

        // Leaving an ad restores the content controls and lifts the lowest-bitrate limit that
        // setMedia applies through forceLowestBitrate(true).
        override fun onAdModeChanged(isAd: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int) {
            Timber.d("$mTag onAdModeChanged isAd:$isAd isPlayingAd:${mPlayBackController?.isPlayingAd()}")
            if (!isAd) {
                handleFinishedAd()
                mBinding.loadingParent.visibility = View.GONE

                mPlayBackController?.setForceLowestBitrate(false)
            }
            updatePlayerParts()
        }

        override fun onAdPlayerError(e: StreaksPlaybackException) {
            Timber.d("$mTag onAdPlayerError $e")
            setKeepScreenOn(false)
        }

        override fun onAdEvent(strAd: STRAd) {
            val eventType = strAd.eventType
            if(eventType != STRAd.STRAdEventType.AD_PROGRESS) Timber.d("$mTag onAdEvent eventType=$eventType title=${strAd.title}")

            // Created for each event and invoked only when a companion ad is removed from the
            // queue.
            val resetCompanionAd = ResetCompanionAdAction(this@LivePlaybackControllerView)

            when (eventType) {
                STRAd.STRAdEventType.STARTED -> {
                    setKeepScreenOn(true)
                    Timber.d("$mTag strAd: $strAd")
                    // 表示対象のcompanion adを保持する
                    if (companionAdSlots != null && isShowCompanionAd(strAd)) {
                        if (adCompanionAdQueue.isNotEmpty()) {
                            adCompanionAdQueue.removeFirst()
                            resetCompanionAd.invoke()
                        }
                        adCompanionAdQueue.add(strAd)
                        mListener?.onNotifyCompanionAd(mPlayBackController?.currentDisplayContainer)
                    }
                }
                STRAd.STRAdEventType.RESUMED -> setKeepScreenOn(true)

                STRAd.STRAdEventType.COMPLETED -> {
                    setKeepScreenOn(false)
                    // 広告再生終了時に読み込み途中なものの広告情報をクリアする
                    mBinding.adLink.visibility = GONE
                    // companion adの表示対象でない広告の終了時では無視する
                    if (companionAdSlots != null && isShowCompanionAd(strAd)) {
                        // 広告再生の終了を待たずに次の広告が再生される場合への対応
                        adCompanionAdQueue.firstOrNull()?.let { adCompanionAd ->

                            if (adCompanionAd.adPodInfo.adPosition == strAd.adPodInfo.adPosition) {
                                // The queue's head is removed only when its ad position matches
                                // the completed ad. An ad that started after this one has already
                                // replaced the head and is left in place.
                                adCompanionAdQueue.removeFirst()// 終了した広告のcompanion adが確実に0番目にあるので削除する
                                resetCompanionAd.invoke()
                            }
                        }
                    }
                }
                else -> Unit
            }

            // The ad enter and exit audience logs carry the ad's custom info from getAdInfoCustom.
            if (eventType == STRAd.STRAdEventType.STARTED) {
                sendAudienceLog("ad/enter", custom = getAdInfoCustom(strAd))
            } else if (eventType == STRAd.STRAdEventType.COMPLETED) {
                sendAudienceLog("ad/exit", custom = getAdInfoCustom(strAd))
            }

            // Runs after the queue and the logs, so the link button and the loading cover reflect
            // this event.
            drawAdView(strAd)
        }

        override fun onDetectMetadata(strMeta: STRMeta?) {
            // STRMetaでDetectMetadataが呼び出された
            Timber.d("""onDetectMetadata $strMeta""")
            Timber.d("""開始タグ？ ${strMeta?.metaData?.attributes?.isAdInsertion}""")
        }

        override fun onReachToLiveEdge(remainingMs: Long) {
        }
        // On a started ad, shows or hides the click-through link. Once every ad has completed,
        // restores the controls and shows the loading cover until content resumes.
        private fun drawAdView(ad: STRAd) {
            when (ad.eventType) {
                STRAd.STRAdEventType.STARTED -> {
                    handleStartedAd(ad)
                }
                STRAd.STRAdEventType.ALL_ADS_COMPLETED -> {
                    handleFinishedAd()
                    mBinding.loadingParent.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * Receives the result of getOnce from the playback API. Valid media passes to addAdFields with
     * a ChangePlayerAction callback; failures release the player and show an error.
     */
    private val playbackApiCallback: StreaksApiCallback.PlaybackApiCallback = object : StreaksApiCallback.PlaybackApiCallback {
        override fun onGetMedia(media: STRMedia?) {
            if (media == null || media.currentSource == null) {
                releasePlayerAndShowMessage("動画ファイルがありません")
                return
            }
            // Media is accepted only while a load is in progress (mode 2 or 4). A response
            // arriving after the mode has settled to 1 or 3 is treated as an invalid state.
            if(mVideoType != 3 && mVideoType != 1) {
                Timber.d("$mTag onGetMedia")
                // Resets the uuid so that addAdFields waits for the next value from the beacon
                // listener rather than reusing an old one.
                vrUuid.value = null
                launchIoCoroutine { GetMediaConfigLambda(this@LivePlaybackControllerView).run() }
                val getMediaAdFieldsCallback = ChangePlayerAction(this@LivePlaybackControllerView, media)
                addAdFields(media, getMediaAdFieldsCallback)
            }else{
                releasePlayerAndShowMessage("画面の状態が不正です")
                return
            }
        }

        // Reverts the loading mode to its settled counterpart (2 to 3, 4 to 1) before releasing,
        // so the controls still match a real mode.
        override fun onGetModelFailed(e: Exception) {
            isLoading = false
            Timber.e(e, "$mTag onGetModelFailed")
            launchIoCoroutine { GetModelFailedConfigLambda(this@LivePlaybackControllerView).run() }
            when(mVideoType) {
                2 -> mVideoType = 3
                4 -> mVideoType = 1
                else -> {}
            }
            releasePlayerAndShowMessage("動画データを取得できませんでした。")
        }
    }

    /**
     * DETAIL and DETAIL_FROM_SPECIAL_LIVE take DVR permission from the episode data, while
     * TIME_LINE requires an archive id on the current EPG event.
     */
    enum class ViewType {
        DETAIL, DETAIL_FROM_SPECIAL_LIVE, TIME_LINE
    }

    /**
     * Exposes only this view.
     */
    val gestureableViews: List<LivePlaybackControllerView>
        get() = listOf(this,)

    /**
     * The layers that receive the close gesture through the overridden setOnTouchListener.
     */
    private val _gestureableViews: List<View>
        get() = listOf(
            mBinding.loadingLayout.loadingLayout,
            mBinding.livePauseLayout.livePauseLayout,
            mBinding.dvrEndLayout.dvrEndLayout,
            mBinding.broadcastSuspendLayout.broadcastSuspendLayout,
            mBinding.root
        )

    val isFullScreen: Boolean
        get() {
            return mIsFullScreen
        }

    /**
     * True while the controller plays, or while the user has deliberately paused.
     */
    val isPlayingOrPausing: Boolean
        get() = (mPlayBackController?.isPlaying == true) || isIntentionalPause

    /**
     * The timeline update banner shows only in full screen, after a schedule change and when no ad
     * is playing.
     */
    private val isTimelineUpdateVisible: Boolean
        get() = isFullScreen && hasTimelineUpdate && mPlayBackController?.isPlayingAd != true

    // DVR is available from 60 seconds after the start until the end
    private val canDvr: Boolean
        get() {
            // In the detail and special views DVR depends on the episode's own permission.
            // Otherwise the current EPG event must have an archived media id.
            val isDVR = if (mIsFromSpecial || mListener?.viewType == ViewType.DETAIL ||
                mListener?.viewType == ViewType.DETAIL_FROM_SPECIAL_LIVE
            ) {
                mDvr.allow && isDVRAllowPlatformSPLive
            } else {
                currentEvent?.archivedMediaId?.isNotEmpty() == true &&
                        mDvr.allow
            }
            // The window opens 60 units after startAt and closes before endAt. With startAt 1000
            // and endAt 5000, the current time must lie in 1061 to 4999. Missing startAt and endAt
            // both become 0, which gives an empty range.
            if (isDVR) {
                val current = TVer.getCurrentTime()
                val startAt = mDvr.startAt?.plus(60L) ?: 0L
                val endAt = mDvr.endAt ?: 0L
                return current in (startAt + 1)..<endAt
            }
            return false
        }

    private fun setMLiveSubtitleButtonVisibility(value: Int) {
        mBinding.liveController.subtitleFrame.visibility = value
        mLiveSubtitleButtonVisibility = value
    }

    private fun setMDvrSubtitleButtonVisibility(value: Int) {
        mBinding.dvrController.subtitleFrame.visibility = value
        mDvrSubtitleButtonVisibility = value
    }

    fun setControllerListener(controllerEventListener: PlaybackControllerListener?) {
        mListener = controllerEventListener
    }

    fun registerLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun unregisterLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Assigns the seek bar views before registerLifecycle. Adding the observer can deliver
     * onCreate at once when the owner is already created, and onCreate attaches the seek bar
     * listener.
     */
    fun setup(
        lifecycleOwner: LifecycleOwner,
        seekBar: SeekBar,
        seekBarDvrNone: View,
        seekBarGroup: Group,
        companionAdSlots: List<CompanionAdSlotParams>?,
        tag: String? = "",
        backToLiveVisibilityCondition: BackToLiveVisibilityCondition,
        isFromSpecial: Boolean = false,
    ) {
        mTag = "[${tag ?: ""}]"
        Timber.d("$mTag setup")
        mSeekBar = seekBar
        mSeekBarDvrNone = seekBarDvrNone
        mSeekBarVisibilityGroup = seekBarGroup
        this.companionAdSlots = companionAdSlots
        mIsFromSpecial = isFromSpecial
        registerLifecycle(lifecycleOwner)
        replaceBackToVisibilityCondition(backToLiveVisibilityCondition)

        mBinding.liveController.liveLabel.setText(
            if (isFromSpecial) {
                R.string.special_live_label_text
            } else {
                R.string.realtime_label_text
            },
        )
        mBinding.dvrController.backToLiveText.setText(
            if (isFromSpecial) {
                R.string.video_back_to_live_sp
            } else {
                R.string.video_back_to_live
            },
        )
    }

    /**
     * The beacon's uuid listener feeds vrUuid, which addAdFields waits on before adding ad fields
     * to the media.
     */
    fun attach(fragment: Fragment) {
        beaconHandler = STRBeaconManager.attach(fragment).apply {
            setBeaconListener { uuid: String ->
                Timber.d("$mTag set uuid: $uuid")
                vrUuid.value = uuid
            }
        }
    }

    /**
     * Resets both EPG flags only when a beacon handler exists.
     */
    private fun initEPGFlag() {
        beaconHandler?.run {
            isNoUseEPG = false
            enableEpgEvent = false
        }
    }

    fun setConfigListener(listener: PlaybackControllerConfigListener?) {
        configListener = listener
    }

    /**
     * The category depends on two things: whether the view is a detail view, and whether playback
     * is live (1, 4) or DVR (2, 3).
     */
    internal fun getConfigCategory(): BeaconConfigHelper.ConfigCategory = when (mListener?.viewType) {
        ViewType.DETAIL, ViewType.DETAIL_FROM_SPECIAL_LIVE ->
            if (mVideoType == 1 ||
                mVideoType == 4
            ) {
                BeaconConfigHelper.ConfigCategory.Simul
            } else {
                BeaconConfigHelper.ConfigCategory.Dvr
            }

        else ->
            if (mVideoType == 1 ||
                mVideoType == 4
            ) {
                BeaconConfigHelper.ConfigCategory.SpLive
            } else {
                BeaconConfigHelper.ConfigCategory.SpDvr
            }
    }

    /**
     * Reacts to the start and end of a horizontal scroll. What it does depends on whether the view
     * is fully visible (1.0 or more) or only partly visible.
     */
    fun onScrollStateChanged(scrollStart: Boolean) {
        Timber.d("$mTag onScrollStateChanged: scrolling=$scrollStart")
        horizontalScrolling = scrollStart

        val isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        Timber.d("$mTag onScrollStateChanged: isLand=$isLand")
        // When fully visible, scrolling pauses playback. When scrolling ends it resumes a ready
        // player, or loads live media if the player is idle and the host has a current episode.
        if (videoVisiblePercent >= 1.0f) {
            if (scrollStart) {
                cancelVrUuiChangedSequence()
                Timber.d("$mTag onScrollStateChanged: playBackController.pause")
                mPlayBackController?.pause()
            } else {
                mSimulPlayData?.let {
                    Timber.d("$mTag onScrollStateChanged: playBackController.play")
                    if (state == State.IDLE && mListener?.getCurrentLiveEpisode() != null) {
                        loadLiveMedia()
                        return@let
                    }
                    if (state == State.READY) {
                        mPlayBackController?.play()
                    }
                }
            }
            updateVideoPlayingOrPausing()
        } else {
            // When partly visible, a scroll start covers the video with the loading layer. The
            // scroll end stops playback entirely and flags a play on the next resume.
            if (scrollStart) {
                mBinding.loadingParent.visibility = View.VISIBLE
            } else {
                Timber.d("$mTag onScrollStateChanged: stopVideo")
                cancelVrUuiChangedSequence()
                getPreviewUrls()
                currentPosAsUtcTextForOnDestroy = null
                stopVideo()
                shouldPlayAtNextResume = true
            }
        }
    }

    /**
     * Records the new visibility and returns true only when this call moved the view into the
     * playable zone. For example, going from 0.5 to 0.9 visible while nearest the centre returns
     * true.
     */
    fun onScroll(percent: Float, nearestToCenter: Boolean): Boolean {
        val old = videoVisiblePercent
        videoVisiblePercent = percent
        val wasNearestToCenter = this.isNearestToCenter
        if (wasNearestToCenter != nearestToCenter) {
            Timber.d("$mTag isNearestToCenter $wasNearestToCenter -> $nearestToCenter")
        }
        this.isNearestToCenter = nearestToCenter

        // An unchanged percentage makes no decisions, even if the nearest-to-centre flag changed.
        if (old == videoVisiblePercent) return false

        // While scrolling, an idle and resumed view starts loading early so that playback can
        // begin as soon as it is centred.
        if (canZappingLoad(percent) && mIsResumed && state == State.IDLE) {
            Timber.d("$mTag onScroll: startZappingPreLoad. percent=$old -> $percent")
            if (mListener?.getCurrentLiveEpisode() != null) {
                loadVideo(mSimulPlayData)
            }
        }

        // Compares the previous and current play conditions. Only crossing into the zone starts or
        // loads playback, and only crossing out of it pauses.
        if (!canZappingPlay(old, wasNearestToCenter) && canZappingPlay()) {
            Timber.d(
                "$mTag onScroll: startZappingPlaying. percent=$old -> $percent" +
                        " nearestCenter=$wasNearestToCenter -> $nearestToCenter, state=$state",
            )
            when (state) {
                State.IDLE -> {
                    if (mListener?.getCurrentLiveEpisode() != null) {
                        loadVideo(mSimulPlayData)
                    }
                }

                State.READY -> {
                    mPlayBackController?.play()
                    mBinding.loadingParent.visibility = View.GONE
                }

                else -> {}
            }
            return true
        }
        if (canZappingPlay(old, wasNearestToCenter) && !canZappingPlay()) {
            Timber.d(
                "$mTag onScroll: pauseZappingPlaying. percent=$old -> $percent" +
                        " nearestCenter=$wasNearestToCenter -> $nearestToCenter",
            )
            if (state == State.READY) {
                mPlayBackController?.pause()
            }
        }
        return false
    }

    /**
     * Any non-negative visibility counts during a scroll, so preloading is allowed for every view
     * that gets a scroll update.
     */
    private fun canZappingLoad(
        percent: Float = videoVisiblePercent,
    ) = horizontalScrolling && percent >= 0f

    /**
     * Requires an active scroll, at least 80% visibility, and being the view nearest the centre.
     */
    private fun canZappingPlay(
        percent: Float = videoVisiblePercent,
        nearestToCenterView: Boolean = isNearestToCenter,
    ) = horizontalScrolling && percent >= 0.8f &&
            nearestToCenterView

    @Suppress("UNUSED")
    fun onBackToForeground() {
        isInBackground = false
        // Only a session that was playing when it went to the background sends the foreground log.
        if (needSendLogInBackground) {
            sendAudienceAndEventLog("foreground")
        }
    }

    @Suppress("UNUSED")
    fun onGoToBackground() {
        if (needSendLogInBackground) {
            isInBackground = true
            sendAudienceAndEventLog("background")
        }
    }

    // ------------
    // ライフサイクル

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Timber.d("$mTag onCreate (isCreated=$mIsCreated)")
        // The owner may deliver onCreate more than once. Only the first call after construction or
        // onDestroy wires the listeners and subscriptions.
        if (mIsCreated) {
            // 複数回呼ばれる可能性があるので2回目以降は無視する
            return
        }
        mIsCreated = true
        setupAdController()
        setupLiveController()
        setupDvrController()
        setupLivePauseLayout()
        setupLiveSuspendLayout()
        setupDvrEndLayout()
        setupTimelineUpdateLayout()
        setupSubtitleView()

        // Each root tap goes to the zapping handler when in zapping mode. Otherwise it toggles the
        // controllers and the seek overlay.
        mBinding.root.setOnClickListener {
            Exclusive.normal().tap {
                if (mIsInZappingMode) {
                    if (mIsResumed) {
                        mListener?.onClickZappingButton()
                    }
                } else {
                    if (mBinding.controllers.visibility == View.VISIBLE) {
                        // A delay of 0 reposts the auto-hide runnable with no wait, so the
                        // controllers hide on the next main loop pass.
                        extendTimeToAutoHide(0)
                        hideRepeatable()
                    } else {
                        showControllers()
                        showRepeatable()
                    }
                }
            }
        }
        mBinding.broadcastSuspendLayout.broadcastSuspendLayout.setOnClickListener { onClickLiveChannelInZappingMode() }
        mBinding.loadingLayout.loadingLayout.setOnClickListener { onClickLiveChannelInZappingMode() }

        // On release, records whether the finger lifted inside the padded forward button. The
        // click listener then decides between seeking and toggling controls.
        mBinding.forwardRepeatable.setOnTouchListener { v, event ->
            if (forwardSeekButtonRect != null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    isTapForwardSeekButton = forwardSeekButtonRect?.contains(x, y) == true
                }
            }

            // When a close gesture listener is set, it alone handles the event and its result is
            // returned; otherwise the button's own touch handling runs.
            if (closeGesture != null) {
                closeGesture!!.onTouch(v, event)
            } else {
                v.onTouchEvent(event)
            }
        }
        // The same release hit test as the forward button, against rewindSeekButtonRect.
        mBinding.rewindRepeatable.setOnTouchListener { v, event ->
            if (rewindSeekButtonRect != null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    isTapRewindSeekButton = rewindSeekButtonRect?.contains(x, y) == true
                }
            }

            if (closeGesture != null) {
                closeGesture!!.onTouch(v, event)
            } else {
                v.onTouchEvent(event)
            }
        }

        // A tap inside the button seeks forward one 10-second step. A tap outside only toggles the
        // controllers. Holding the button repeats the step, and releasing commits the total.
        mBinding.forwardRepeatable.setOnClickListener(object : RepeatableClickListener() {
            override fun single(payload: Bundle?) {
                if (isTapForwardSeekButton) {
                    extendTimeToAutoHide()
                    sendTVerTagSeekNext()
                    repeatEndSeekForward(1)
                    updateDVRDuration()
                } else {
                    hideRepeatableCountImmediately()
                    if (mBinding.controllers.visibility == View.VISIBLE) {
                        hideControllers()
                    } else if (mBinding.dvrController.root.visibility == View.VISIBLE) {
                        showControllers()
                    }
                }
            }

            override fun repeating(count: Int, payload: Bundle?) {
                sendTVerTagSeekNext()
                repeatingForward(count)
            }

            override fun repeatEnd(count: Int, payload: Bundle?) {
                repeatEndForward(count)
            }
        })

        // Mirrors the forward handler for rewinding. Its single tap does not refresh the DVR
        // duration afterwards.
        mBinding.rewindRepeatable.setOnClickListener(object : RepeatableClickListener() {
            override fun single(payload: Bundle?) {
                if (isTapRewindSeekButton) {
                    extendTimeToAutoHide()
                    sendTVerTagSeekPrev()
                    repeatEndSeekRewind(1)
                } else {
                    hideRepeatableCountImmediately()
                    if (mBinding.controllers.visibility == View.VISIBLE) {
                        hideControllers()
                    } else if (mBinding.dvrController.root.visibility == View.VISIBLE) {
                        showControllers()
                    }
                }
            }

            override fun repeating(count: Int, payload: Bundle?) {
                sendTVerTagSeekPrev()
                repeatingRewind(count)
            }

            override fun repeatEnd(count: Int, payload: Bundle?) {
                repeatEndRewind(count)
            }
        })

        // Updates the heart icon when another screen changes the favorite state of this episode's
        // series.
        mDisposables.add(EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
            if (mCdnLiveEpisode?.contentData?.seriesID?.let { seriesId -> seriesId == it.seriesId } == true) {
                mIsFavoriteRegistered = it.isFavorite
                updateFavoriteStateView()
            }
        })

        // A screen-off while playing sends a single "sleep" log at the position saved before going
        // to the background.
        mDisposables.add(EventBus.subscribe(ScreenEvent::class.java) {
            if (isInBackground || !needSendLogInBackground) {
                return@subscribe
            }
            if (it.action == ScreenEvent.Action.SCREEN_OFF) {
                needSendLogInBackground = false
                sendAudienceLog("sleep", positionBeforeGoToBackground)
            }
        })

        // For Seekbar
        mSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The seek bar position in seconds when the drag began, used to compute how far the
            // thumb moved.
            private var startSeekPosition: Long = 0
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) extendTimeToAutoHide()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mIsSeeking = true
                extendTimeToAutoHide()
                if (seekBar == null) return

                // Progress is in milliseconds and is clamped to at least 1: 65000 becomes 65, and
                // 0 becomes 1 ms, which is 0 seconds.
                startSeekPosition = seekBar.progress.coerceAtLeast(1) / 1000L
                sendAudienceLog(if (mVideoType == 1) "seek/move/from/to_dvr" else "seek/move/from")
                TVerLog.sendEvent(
                    true, false,
                    mListener?.screenNameForEvent ?: "",
                    TVerLog.GAType.EVENT, "player", "seek/move", getCurrentPosAsUtcText()
                )
                TVerLog.sendTVerTagEvent(
                    mListener?.screenNameForEvent ?: "",
                    "player",
                    "seek/move",
                    getCurrentPosAsUtcText(),
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mIsSeeking = false
                extendTimeToAutoHide()
                if (seekBar == null) return
                val pc = mPlayBackController ?: return

                // The current UTC position in seconds, used as the base for the "to" view point of
                // the seek log.
                val startBroadCastDateTime = (mPlayBackController?.currentPositionAsUTC ?: 0L) / 1000L
                val position = seekBar.progress.toLong()

                // In a live mode, dropping the thumb switches to DVR at that offset, but only when
                // the play-from-beginning button is showing, which means DVR is permitted.
                if (mVideoType == 1 || mVideoType == 2) {
                    // 先頭から再生ボタンが表示されている場合のみDVRに切り替える
                    if (mBinding.liveController.playFromBeginning.visibility == View.VISIBLE) {
                        if (currentEvent != null || mIsFromSpecial) {
                            loadDvrMedia(currentEvent, position.coerceAtLeast(1))

                            mMovieLogger?.setVideoType("dvr")

                            // The view point is the current UTC seconds plus the new offset minus
                            // the old one. With a base of 1000000, a drop at 30000 ms and a start
                            // at 40 s, it is 999990.
                            sendAudienceLog(
                                "seek/move/to/from_live",
                                startBroadCastDateTime + (position.coerceAtLeast(1) / 1000L) - startSeekPosition
                            )
                            TVerLog.sendTVerTagEvent(
                                mListener?.screenNameForEvent ?: "",
                                "player",
                                "to/dvr",
                                getCurrentPosAsUtcText(),
                            )
                        }
                    } else {
                        Timber.d("In this case, there is no archive media, so guarding changes to DVR")
                    }

                } else {
                    // In DVR mode, progress is already a media position in milliseconds, so the
                    // seek bar value is passed straight to seekTo.
                    Timber.d("$mTag onStopTrackingTouch seekTo")
                    sendAudienceLog("seek/move/to", startBroadCastDateTime + (position / 1000L) - startSeekPosition)

                    pc.seekTo(position)
                }
            }
        })
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Timber.d("$mTag onResume: scrolling=$horizontalScrolling shouldPlayAtNextResume=$shouldPlayAtNextResume")

        // Marks the view as resumed and clears the modal overlay before any load, because both are
        // checked by the load paths that follow.
        mIsResumed = true
        isOverlayModal = false

        hideRepeatableCountImmediately()
        makePlaybackApiCaller()

        // Restores the DVR seek bar from the position saved on pause.
        if (mVideoType == 2 || mVideoType == 3) {
            mSeekBar?.progress = dvrStartPosition.toInt()
        }

        // A load deferred while the view was not resumed takes priority. It runs once, in place of
        // the resume logic below.
        if (mPendingLoadVideo != null) {
            Timber.d("$mTag onResume: Run pending loadVideo")
            mPendingLoadVideo?.run()
            mPendingLoadVideo = null
        } else if (shouldPlayAtNextResume || (mIsInZappingMode && mVideoType != 3 && mPlayBackController?.isPlaying != true && mPlayBackController?.isPlayingAd != true)) {
            Timber.d("$mTag onResume: state=$state isPlaying=${mPlayBackController?.isPlaying}, videoType=$mVideoType")

            // An idle player is reloaded by mode. Live needs a current episode from the host. In
            // the timeline view DVR needs a current event.
            if (state == State.IDLE) {
                when (mVideoType) {
                    1, 4 -> if (mListener?.getCurrentLiveEpisode() != null) {
                        loadLiveMedia()
                    }

                    2, 3 -> {
                        // タイムライン表示では現在の番組がある場合のみ読み込む
                        if (mListener?.viewType == ViewType.TIME_LINE) {
                            currentEvent?.let { loadDvrMedia(it, dvrStartPosition) }
                        } else {
                            loadDvrMedia(currentEvent, dvrStartPosition)
                        }
                    }
                }
            } else if (state == State.READY && mPlayBackController?.isPlaying == false) {
                // A ready but paused player simply continues.
                mPlayBackController?.play()
            }
        }

        isInvisibleWhenChangePage = false
        // Cleared on every resume, whether or not playback restarted.
        shouldPlayAtNextResume = false
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // Clears the load guard so that a load interrupted by pausing does not block the next one.
        isLoading = false

        // While the share sheet is opening, playback and state are left as they are.
        if (mListener?.isTransitioningToShare() == true) {
            Timber.d("onPause: Continues state during transition to share")
            return
        }

        Timber.d("$mTag onPause: isPlaying=${mPlayBackController?.isPlaying}")
        toBackground()
    }

    /**
     * Runs toBackground only if onPause did not already run it, because toBackground clears
     * mIsResumed.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        if (!mIsResumed) return

        Timber.d("$mTag onStop: isPlaying=${mPlayBackController?.isPlaying()}")
        toBackground()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("$mTag onDestroy")
        super.onDestroy(owner)

        // Sends the stop tag and audience log once, unless the pause button already sent them.
        if (!alreadySendStopLog) {
            currentPosAsUtcTextForOnDestroy?.let {
                TVerLog.sendTVerTagEvent(
                    mListener?.screenNameForEvent.orEmpty(),
                    "player",
                    "stop",
                    it,
                )
            }
            sendAudienceLog("stop")
        }

        // Unsubscribes the EventBus listeners before the player is torn down.
        mDisposables.clear()
        mFavoriteRegistrationPresenter.setListener(null)
        beaconHandler?.destory()
        beaconHandler = null

        mSimulPlayData = null
        // Stops with isFromStop true, so the playback API caller is destroyed along with the
        // player.
        stopVideo(true)
        mIsCreated = false

        // Passing null through the override clears the close gesture from every gesture layer.
        setOnTouchListener(null)

        (mBinding.forwardRepeatable.parent as? View)?.touchDelegate = null
        (mBinding.rewindRepeatable.parent as? View)?.touchDelegate = null
    }

    /**
     * Shared by onPause, onStop and onShowModal. It pauses the player, remembers whether to resume
     * and what to log, and decides how much to tear down.
     */
    fun toBackground() {
        Timber.d("$mTag ${::toBackground.name}")
        // Drops any media still waiting for a uuid, so that it is not prepared after the view has
        // left the screen.
        cancelVrUuiChangedSequence()
        mIsResumed = false

        // Remembers whether an ad was playing, so the next setMedia can play the ad before the
        // start position.
        playAdBeforeStartPos = mPlayBackController?.isPlayingAd() == true
        // Only a playing session arms the resume flag and the background logs, and captures the
        // position in seconds.
        if (mPlayBackController?.isPlaying() == true) {
            shouldPlayAtNextResume = true
            needSendLogInBackground = true
            positionBeforeGoToBackground = (mPlayBackController?.getCurrentPositionAsUTC() ?: 0L) / 1_000L
        } else {
            needSendLogInBackground = false
        }
        mPlayBackController?.run {
            pause()
        }

        // Snapshots the position text now, for onDestroy's stop tag.
        currentPosAsUtcTextForOnDestroy = getCurrentPosAsUtcText()

        // When the page is changing and no ad link is open, live and DVR (1, 4, 3) are stopped
        // outright; other modes drop only the API caller. Otherwise the player is kept, the API
        // caller is dropped and the ad link flag is cleared.
        if (isInvisibleWhenChangePage && !isHandlingAdLink) {
            when (mVideoType) {
                1,
                4,
                3,
                -> {
                    stopVideo(true)
                }
                else -> {
                    isHandlingAdLink = false
                    destroyStreaksApiCaller(playbackApiCaller, playbackApiCallback)
                    playbackApiCaller = null
                }
            }
        } else {
            isHandlingAdLink = false
            destroyStreaksApiCaller(playbackApiCaller, playbackApiCallback)
            playbackApiCaller = null
        }

        // In zapping mode the loading cover hides the paused frame.
        if (mIsInZappingMode) mBinding.loadingParent.isVisible = true
    }

    /**
     * A modal counts as a pause. isOverlayModal also makes any media that arrives meanwhile stop
     * instead of playing.
     */
    fun onShowModal(owner: LifecycleOwner) {
        isOverlayModal = true
        hideRepeatableCountImmediately()
        onPause(owner)
    }

    /**
     * Hides the update banner while the timeline reloads.
     */
    fun notifyStartedLoadingTimeline() {
        hasTimelineUpdate = false
        updateTimelineUpdateLayoutVisible()
    }

    /**
     * The ad overlay offers only close and resize; the link button starts hidden.
     */
    private fun setupAdController() {
        val adController = mBinding.adController
        mBinding.adLink.isVisible = false
        adController.shadowTop.isVisible = false

        adController.close.setOnClickListener {
            mListener?.close()
        }

        adController.resizeFrame.setOnClickListener {
            mListener?.onClickResize()
        }
    }

    /**
     * Wires the live controls. Pausing live releases the player, while play-from-beginning
     * switches to DVR.
     */
    private fun setupLiveController() {
        val liveController = mBinding.liveController

        liveController.close.setOnClickListener {
            Exclusive.normal().tap {
                mListener?.close()
            }
        }

        liveController.playPause.setOnClickListener {
            Exclusive.normal().tap {
                extendTimeToAutoHide()

                // Pausing live is logged as a stop, because the stream is released rather than
                // paused. The flag stops onDestroy from logging it again.
                if (mPlayBackController?.isPlaying() == true) {
                    TVerLog.sendEvent(
                        true,
                        false,
                        mListener?.screenName.orEmpty(),
                        TVerLog.GAType.EVENT,
                        "player",
                        "pause",
                        getCurrentPosAsUtcText(),
                    )
                    TVerLog.sendTVerTagEvent(
                        mListener?.screenNameForEvent.orEmpty(),
                        "player",
                        "stop",
                        getCurrentPosAsUtcText(),
                    )
                    sendAudienceLog("stop")

                    alreadySendStopLog = true
                }

                // A playing stream is stopped and replaced by the pause layout, whose play button
                // reloads it. A paused controller just plays. Without a controller nothing
                // happens.
                when (mPlayBackController?.isPlaying()) {
                    true -> {
                        isIntentionalPause = true
                        currentPosAsUtcTextForOnDestroy = null
                        stopVideo()
                        mBinding.livePauseLayout.root.isVisible = true
                    }

                    false -> {
                        isIntentionalPause = false
                        alreadySendStopLog = false
                        mPlayBackController?.play()
                    }

                    else -> {
                        // 何もしない
                    }
                }

                updateVideoPlayingOrPausing()
            }
        }

        liveController.resizeFrame.setOnClickListener {
            Exclusive.normal().tap {
                TVerLog.sendEvent(
                    true,
                    false,
                    mListener?.screenName.orEmpty(),
                    TVerLog.GAType.EVENT,
                    "player",
                    if (isFullScreen) "screen/embed" else "screen/full",
                    getCurrentPosAsUtcText(),
                )
                mListener?.onClickResize()
            }
        }

        // Bounces the share icon and opens the host's share sheet.
        liveController.shareFrame.setOnClickListener {
            Exclusive.normal().tap {
                liveController.share.startAnimation(bounceAnimation)

                TVerLog.sendEvent(
                    true,
                    false,
                    mListener?.screenName.orEmpty(),
                    TVerLog.GAType.EVENT,
                    "player", "share", "",
                )
                extendTimeToAutoHide()
                mListener?.showShareChooserSheet()
            }
        }

        // Only a resumed view with a known series id can toggle the favorite.
        liveController.favoriteFrame.setOnClickListener {
            Exclusive.normal().tap {
                if (!mIsResumed) return@tap

                extendTimeToAutoHide()

                mCdnLiveEpisode?.contentData?.seriesID?.let { seriesID ->
                    clickFavoriteButton(seriesID, liveController.favoriteAnimation, liveController.favorite)
                }
            }
        }

        liveController.qualityFrame.setOnClickListener {
            onClickQualityFrame()
        }

        liveController.channelSwitching.root.setOnClickListener {
            Exclusive.normal().tap {
                mListener?.onClickZappingButton()
            }
        }

        // Logs the switch, flags the READY log and loads DVR from position 1 with the pre-roll
        // allowed.
        liveController.playFromBeginning.setOnClickListener {
            Exclusive.normal().tap {
                TVerLog.sendEvent(
                    true,
                    false,
                    mListener?.screenName.orEmpty(),
                    TVerLog.GAType.EVENT,
                    if (mListener?.viewType == ViewType.TIME_LINE && !isFullScreen) {
                        "app"
                    } else {
                        "player"
                    },
                    "to/dvr", getCurrentPosAsUtcText(),
                )
                TVerLog.sendTVerTagEvent(
                    mListener?.screenNameForEvent.orEmpty(),
                    "player",
                    "to/dvr",
                    getCurrentPosAsUtcText(),
                )
                sendAudienceLog("to_dvr")
                needSendLogVideoChangeByClickBtn = true
                isPlayFromBeginning = true
                loadDvrMedia(currentEvent, 1L)
            }
        }

        // Asks the host to show its account prompt. The path differs for the plain detail view,
        // and is null when there is no view type.
        liveController.playFromBeginningNotLoggedIn.setOnClickListener {
            Exclusive.normal().tap {
                mListener?.let {
                    val path = when (it.viewType) {
                            ViewType.DETAIL -> "/0/message/appeal_account"
                            ViewType.DETAIL_FROM_SPECIAL_LIVE -> "/0/message/appeal_account/live_dvr"
                            ViewType.TIME_LINE -> "/0/message/appeal_account/live_dvr"
                            null -> null
                        }
                    it.onClickToBeginningNotLoggedIn("player", path)
                }
            }
        }

        setupLiveSubtitle()
    }

    /**
     * dvrController のセットアップ
     */
    private fun setupDvrController() {
        // Wires the DVR controls: play and pause (with replay after completion), speed, share,
        // favorite, resize, quality, back to live and zapping.
        mBinding.dvrController.apply {
            close.setOnClickListener {
                Exclusive.normal().tap {
                    mListener?.close()
                }
            }
            playPause.setOnClickListener {
                Exclusive.normal().tap {
                    // マスク表示時間更新
                    extendTimeToAutoHide()

                    // 一時停止ボタンを押す前のイベント
                    val workEvent = lifecycleEvent
                    // START, RESUME and DW_MANIFEST leave the player able to resume with play().
                    // Any other last event triggers a reload of DVR at the seek bar position.
                    val isLiveContent = !(
                            workEvent == LifecycleEvent.START ||
                                    workEvent == LifecycleEvent.RESUME ||
                                    workEvent == LifecycleEvent.DW_MANIFEST)

                    if (mPlayBackController?.isPlaying == true) {
                        isIntentionalPause = true
                        mPlayBackController?.pause()
                        sendAudienceLog("pause")
                        // The extra pause logs are sent only in DVR once the episode's end time
                        // has passed.
                        if (mVideoType == 3) {
                            val endAtVideo =
                                mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L
                            val currentTime = Calendar.getInstance().timeInMillis
                            if (endAtVideo < currentTime) {
                                TVerLog.sendEvent(
                                    true,
                                    false,
                                    mListener?.screenNameForEvent ?: "",
                                    GAType.EVENT,
                                    "player",
                                    "pause",
                                    getCurrentPosAsUtcText()
                                )
                                TVerLog.sendTVerTagEvent(
                                    mListener?.screenNameForEvent ?: "",
                                    "player",
                                    "pause",
                                    getCurrentPosAsUtcText()
                                )

                                if (!isFullScreen) {
                                    TVerLog.sendEvent(
                                        false, false, mListener?.screenNameForEvent ?: ""
                                    )
                                } else {
                                    TVerLog.sendEvent(
                                        false, false,
                                        mListener?.screenNameForEvent ?: ""
                                    )
                                }
                            }
                        }
                    } else if (mPlayBackController?.isPlaying == false) {
                        isIntentionalPause = false
                        // After completion, the timeline view switches by status, while other
                        // views replay the DVR from the start.
                        if (lifecycleEvent == LifecycleEvent.ALL_COMPLETE) {
                            if (mListener?.viewType == ViewType.TIME_LINE) {
                                changePlayerByStatus()
                            } else {
                                isPlayFromBeginning = true
                                loadDvrVodMedia()
                            }
                        } else {
                            if (!isLiveContent) {
                                mPlayBackController?.play()
                                TVerLog.sendTVerTagEvent(
                                    mListener?.screenNameForEvent ?: "",
                                    "player",
                                    "resume",
                                    getCurrentPosAsUtcText()
                                )
                                sendAudienceLog("resume")
                            } else {
                                loadDvrMedia(currentEvent, mSeekBar?.progress?.toLong() ?: dvrStartPosition)
                            }
                        }

                        // Sends a GA resume event only after the episode's end time, and only in
                        // full screen.
                        if (mVideoType == 3) {
                            val endAtVideo = mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L
                            val currentTime = Calendar.getInstance().timeInMillis
                            if (endAtVideo < currentTime && isFullScreen) {
                                TVerLog.sendEvent(
                                    true,
                                    false,
                                    mListener?.screenName ?: "",
                                    GAType.EVENT,
                                    "player",
                                    "resume",
                                    ""
                                )
                            }
                        }
                    }
                    updateVideoPlayingOrPausing()
                }
            }

            // Opens the speed modal with the current rate; without a controller the tap does
            // nothing.
            speedFrame.setOnClickListener {
                Exclusive.normal().tap {
                    extendTimeToAutoHide()
                    val playbackController = mPlayBackController ?: return@tap
                    mListener?.showVideoSpeedModal(playbackController.rate)
                }
            }

            shareFrame.setOnClickListener {
                Exclusive.normal().tap {
                    share.startAnimation(bounceAnimation)
                    val placeSendLog = if(mListener?.viewType == ViewType.TIME_LINE) "player" else "app"
                    TVerLog.sendEvent(true, false, mListener?.screenName ?: "", GAType.EVENT, placeSendLog, "share", "")
                    // マスク表示時間更新
                    extendTimeToAutoHide()
                    mListener?.showShareChooserSheet()

                    if (mVideoType == 3) {
                        val endAtVideo =
                            mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L
                        val currentTime = Calendar.getInstance().timeInMillis
                        if (endAtVideo < currentTime) {
                            if (isFullScreen) {
                                TVerLog.sendEvent(
                                    false, false, mListener?.screenName ?: ""
                                )
                            } else {
                                TVerLog.sendEvent(
                                    false, false, mListener?.screenName ?: ""
                                )
                            }
                        }
                    }
                }
            }

            favoriteFrame.setOnClickListener {
                Exclusive.normal().tap {
                    if (!mIsResumed) {
                        return@tap
                    }

                    // マスク表示時間更新
                    extendTimeToAutoHide()
                    // The tap does nothing without a series id.
                    val seriesId: String = mCdnLiveEpisode?.contentData?.seriesID ?: return@tap
                    if (mIsFavoriteRegistered && mVideoType == 3) {
                        val endAtVideo = mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L
                        val currentTime = Calendar.getInstance().timeInMillis
                        if (endAtVideo < currentTime) {
                            if (isFullScreen) {
                                TVerLog.sendEvent(
                                    false, false, mListener?.screenName ?: ""
                                )
                            } else {
                                TVerLog.sendEvent(
                                    false, false, mListener?.screenName ?: ""
                                )
                            }
                        }
                    }
                    clickFavoriteButton(
                        seriesId,
                        favoriteAnimation,
                        favorite
                    )
                }
            }

            resizeFrame.setOnClickListener {
                Exclusive.normal().tap {
                    mListener?.onClickResize()

                    // This check runs after onClickResize(), so isFullScreen reflects the state
                    // at that point. The label is "screen/embed" when it is true and "screen/full"
                    // otherwise.
                    if (mVideoType == 3) {
                        val endAtVideo =
                            mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0L
                        val currentTime = Calendar.getInstance().timeInMillis
                        if (endAtVideo < currentTime) {
                            if (isFullScreen) {
                                TVerLog.sendEvent(
                                    true,
                                    false,
                                    mListener?.screenName ?: "",
                                    GAType.EVENT,
                                    "player",
                                    "screen/embed",
                                    getCurrentPosAsUtcText()
                                )
                            } else {
                                TVerLog.sendEvent(
                                    true,
                                    false,
                                    mListener?.screenName ?: "",
                                    GAType.EVENT,
                                    "player",
                                    "screen/full",
                                    getCurrentPosAsUtcText()
                                )
                            }
                        }
                    }
                }
            }

            qualityFrame.setOnClickListener {
                onClickQualityFrame()
            }

            // Logs the switch, points mSimulPlayData at the live video in detail views, flags the
            // READY log and reloads live.
            backToLiveParent.setOnClickListener {
                Exclusive.normal().tap {
                    TVerLog.sendEvent(
                        true,
                        false,
                        mListener?.screenNameForEvent ?: "",
                        GAType.EVENT,
                        "player",
                        "to/live",
                        ""
                    )
                    TVerLog.sendTVerTagEvent(
                        mListener?.screenNameForEvent ?: "",
                        "player",
                        "to/live",
                        getCurrentPosAsUtcText())

                    changeSimulPlayDataIfNeed(true)


                    sendAudienceLog("to_live")
                    needSendLogVideoChangeByClickBtn = true
                    loadLiveMedia()
                }
            }

            channelSwitching.root.setOnClickListener {
                Exclusive.normal().tap {
                    mListener?.onClickZappingButton()
                }
            }

            setupDvrSubtitle()
        }
    }

    /**
     * DvrEndLayout のセットアップ
     */
    private fun setupDvrEndLayout() {
        // The end screen consumes taps so that the root toggle does not fire. Replay live switches
        // by status, while replay DVR asks the host to open the detail screen.
        mBinding.dvrEndLayout.apply {
            root.setOnClickListener {
                // do nothing.
            }
            replayLive.setOnClickListener {
                TVerLog.sendEvent(
                    true,
                    false,
                    mListener?.screenNameForEvent ?: "",
                    GAType.EVENT,
                    "player",
                    "to/live",
                    ""
                )
                TVerLog.sendTVerTagEvent(
                    mListener?.screenNameForEvent ?: "",
                    "player",
                    "to/live",
                    getCurrentPosAsUtcText()
                )

                sendAudienceLog("to_live")
                needSendLogVideoChangeByClickBtn = true
                // Hides the end screen before switching, so the DVR controller becomes visible
                // again under updateChangePlayerButton's rules.
                mBinding.dvrEndParent.visibility = GONE
                changePlayerByStatus()
            }

            replayDvr.setOnClickListener {
                mListener?.transToLiveDetail()
            }

            channelSwitching.root.setOnClickListener {
                mListener?.onClickZappingButton()
            }

            resizeFrame.setOnClickListener {
                mListener?.onClickResize()
            }
        }
    }

    /**
     * The suspension screen consumes taps. Its favorite uses the API episode's series id, because
     * the CDN episode is cleared on suspension.
     */
    private fun setupLiveSuspendLayout() {
        val suspendLayout = mBinding.broadcastSuspendLayout
        suspendLayout.root.setOnClickListener { }
        suspendLayout.resizeFrame.setOnClickListener { mListener?.onClickResize() }
        suspendLayout.channelSwitching.root.setOnClickListener { mListener?.onClickZappingButton() }
        suspendLayout.favoriteFrame.setOnClickListener {
            Exclusive.normal().tap {
                if (!mIsResumed) return@tap

                extendTimeToAutoHide()
                clickFavoriteButton(
                    mLiveEpisodeData?.series?.content?.id ?: return@tap,
                    suspendLayout.favoriteAnimation,
                    suspendLayout.favorite
                )
            }
        }
    }

    /**
     * Reads viewType once, during onCreate, so the close button reflects the listener that was set
     * before the lifecycle started.
     */
    private fun setupLivePauseLayout() {
        val pauseLayout = mBinding.livePauseLayout

        val viewType = mListener?.viewType
        if (viewType != ViewType.TIME_LINE) {
            pauseLayout.close.visibility = View.VISIBLE
            pauseLayout.close.setOnClickListener { mListener?.close() }
        } else {
            pauseLayout.close.visibility = View.GONE
        }
        pauseLayout.thumbnail.visibility = View.GONE
        // Replaying from the pause layout allows the pre-roll outside the timeline view and
        // reloads from the saved live identifiers.
        pauseLayout.play.setOnClickListener {
            isPlayFromBeginning = mListener?.viewType != ViewType.TIME_LINE
            loadVideo(mSimulPlayData)
        }
        pauseLayout.resizeFrame.setOnClickListener { mListener?.onClickResize() }
        pauseLayout.channelSwitching.root.setOnClickListener {
            mListener?.onClickZappingButton()
        }
    }

    private fun setupTimelineUpdateLayout() {
        hasTimelineUpdate = false
        updateTimelineUpdateLayoutVisible()
        mBinding.timelineUpdateLayout.let {
            mBinding.timelineUpdateParent.setOnClickListener { }
            it.updateButton.setOnClickListener { mListener?.onClickTimelineUpdate() }
        }
    }

    private fun setupLiveSubtitle() {
        mBinding.liveController.subtitleFrame.setOnClickListener {
            toggleSubtitle(mBinding.liveController.subtitleIcon)
            onClickSubtitleCommon()
        }
    }

    private fun setupDvrSubtitle() {
        mBinding.dvrController.subtitleFrame.setOnClickListener {
            toggleSubtitle(mBinding.dvrController.subtitleIcon)
            onClickSubtitleCommon()
        }
    }

    /**
     * Reads the stored setting after toggleSubtitle has flipped it, so the tag logs the new state.
     */
    private fun onClickSubtitleCommon() {
        val isSubtitleOn = SettingLocalStorageManager.getInstance().getLiveSelectedIsShowSubtitle()
        TVerLog.sendTVerTagEvent(
            mListener?.screenNameForEvent.orEmpty(),
            "player",
            "caption/${if (isSubtitleOn) "on" else "off"}",
            getCurrentPosAsUtcText()
        )
        extendTimeToAutoHide()
    }

    /**
     * The subtitle layer shows only when the stored setting is on, the episode has subtitles, and
     * the player offers a text track.
     */
    private fun setupSubtitleView() {
        setCaptionStyle()
        val isShowSubtitle = SettingLocalStorageManager.getInstance().getLiveSelectedIsShowSubtitle()
        val visible = isShowSubtitle && canDisplaySubtitle()
        mBinding.subtitleView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * White text with transparent background, window and edge colours, at 7% of the view height.
     */
    private fun setCaptionStyle() {
        mBinding.subtitleView.setStyle(
            STRCaptionStyleCompat(
                Color.WHITE,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                0,
                Color.TRANSPARENT,
                null
            )
        )
        mBinding.subtitleView.setFractionalTextSize(0.07f)
        mBinding.subtitleView.setViewType(2)
    }

    private fun hasTextTrack(): Boolean {
        val playBackController = mPlayBackController ?: return false
        val tracks = playBackController.switchableTracks ?: return false
        for (trackGroup in tracks) {
            // 3: テキストトラック
            if (trackGroup.rendererType == 3) return true
        }
        return false
    }

    /**
     * Flips the stored setting, updates the layer and the icon, and saves the new value.
     */
    private fun toggleSubtitle(subtitleIcon: AppCompatImageView) {
        val isShowSubtitle = !SettingLocalStorageManager.getInstance().getLiveSelectedIsShowSubtitle()
        mBinding.subtitleView.visibility = if (isShowSubtitle) View.VISIBLE else View.GONE
        subtitleIcon.setImageResource(if (isShowSubtitle) R.drawable.cc_fill else R.drawable.cc_outline)
        SettingLocalStorageManager.getInstance().putLiveSelectedIsShowSubtitle(isShowSubtitle)
    }

    /**
     * Both the episode's type and an actual text track are required. Without a player there is no
     * track, so the result is false.
     */
    private fun canDisplaySubtitle(): Boolean {
        val episodeCcType = getEpisodeCcType()
        Timber.d("$mTag canDisplaySubtitle episodeCcType:$episodeCcType hasTextTrack:${hasTextTrack()}")
        return episodeCcType == ApiContentEntity.EpisodeCcType.WITH_SUBTITLE && hasTextTrack()
    }

    /**
     * The CDN episode wins over the API episode, and the default is NO_SUBTITLE.
     */
    private fun getEpisodeCcType(): ApiContentEntity.EpisodeCcType {
        return mCdnLiveEpisode?.episodeCcType
            ?: mLiveEpisodeData?.episode?.content?.let { it.getEpisodeCcType() }
            ?: ApiContentEntity.EpisodeCcType.NO_SUBTITLE
    }

    /**
     * Applies the stored setting without checking canDisplaySubtitle. Modes 1 and 2 update the
     * live icon and all others the DVR icon.
     */
    fun applyLastSubtitleSetting() {
        val isShowSubtitle = SettingLocalStorageManager.getInstance().getLiveSelectedIsShowSubtitle()
        mBinding.subtitleView.visibility = if (isShowSubtitle) View.VISIBLE else View.GONE
        val subtitleIcon = when (mVideoType) {
            1, 2 -> mBinding.liveController.subtitleIcon
            else -> mBinding.dvrController.subtitleIcon
        }
        subtitleIcon.setImageResource(if (isShowSubtitle) R.drawable.cc_fill else R.drawable.cc_outline)
    }

    // Subtitle text colour for each "fgc-N" style key
    private fun getSubtitleForegroundConfig(): Map<String, Int> {
        // Handed to PlayerParams in setMedia. The keys run from fgc-0 to fgc-127, and each maps to
        // an opaque colour built with Color.rgb.
        return hashMapOf(
                "fgc-0" to Color.rgb(0, 0, 0),
                "fgc-1" to Color.rgb(255, 0, 0),
                "fgc-2" to Color.rgb(0, 255, 0),
                "fgc-3" to Color.rgb(255, 255, 0),
                "fgc-4" to Color.rgb(0, 0, 255),
                "fgc-5" to Color.rgb(255, 0, 255),
                "fgc-6" to Color.rgb(0, 255, 255),
                "fgc-7" to Color.rgb(255, 255, 255),
                "fgc-8" to Color.rgb(0, 0, 0),
                "fgc-9" to Color.rgb(170, 0, 0),
                "fgc-10" to Color.rgb(0, 170, 0),
                "fgc-11" to Color.rgb(170, 170, 0),
                "fgc-12" to Color.rgb(0, 0, 170),
                "fgc-13" to Color.rgb(170, 0, 170),
                "fgc-14" to Color.rgb(0, 170, 170),
                "fgc-15" to Color.rgb(170, 170, 170),
                "fgc-16" to Color.rgb(0, 0, 85),
                "fgc-17" to Color.rgb(0, 85, 0),
                "fgc-18" to Color.rgb(0, 85, 85),
                "fgc-19" to Color.rgb(0, 85, 170),
                "fgc-20" to Color.rgb(0, 85, 255),
                "fgc-21" to Color.rgb(0, 170, 85),
                "fgc-22" to Color.rgb(0, 170, 255),
                "fgc-23" to Color.rgb(0, 255, 85),
                "fgc-24" to Color.rgb(0, 255, 170),
                "fgc-25" to Color.rgb(85, 0, 0),
                "fgc-26" to Color.rgb(85, 0, 85),
                "fgc-27" to Color.rgb(85, 0, 170),
                "fgc-28" to Color.rgb(85, 0, 255),
                "fgc-29" to Color.rgb(85, 85, 0),
                "fgc-30" to Color.rgb(85, 85, 85),
                "fgc-31" to Color.rgb(85, 85, 170),
                "fgc-32" to Color.rgb(85, 85, 255),
                "fgc-33" to Color.rgb(85, 170, 0),
                "fgc-34" to Color.rgb(85, 170, 85),
                "fgc-35" to Color.rgb(85, 170, 170),
                "fgc-36" to Color.rgb(85, 170, 255),
                "fgc-37" to Color.rgb(85, 255, 0),
                "fgc-38" to Color.rgb(85, 255, 85),
                "fgc-39" to Color.rgb(85, 255, 170),
                "fgc-40" to Color.rgb(85, 255, 255),
                "fgc-41" to Color.rgb(170, 0, 85),
                "fgc-42" to Color.rgb(170, 0, 255),
                "fgc-43" to Color.rgb(170, 85, 0),
                "fgc-44" to Color.rgb(170, 85, 85),
                "fgc-45" to Color.rgb(170, 85, 170),
                "fgc-46" to Color.rgb(170, 85, 255),
                "fgc-47" to Color.rgb(170, 170, 85),
                "fgc-48" to Color.rgb(170, 170, 255),
                "fgc-49" to Color.rgb(170, 255, 0),
                "fgc-50" to Color.rgb(170, 255, 85),
                "fgc-51" to Color.rgb(170, 255, 170),
                "fgc-52" to Color.rgb(170, 255, 255),
                "fgc-53" to Color.rgb(255, 0, 85),
                "fgc-54" to Color.rgb(255, 0, 170),
                "fgc-55" to Color.rgb(255, 85, 0),
                "fgc-56" to Color.rgb(255, 85, 85),
                "fgc-57" to Color.rgb(255, 85, 170),
                "fgc-58" to Color.rgb(255, 85, 255),
                "fgc-59" to Color.rgb(255, 170, 0),
                "fgc-60" to Color.rgb(255, 170, 85),
                "fgc-61" to Color.rgb(255, 170, 170),
                "fgc-62" to Color.rgb(255, 170, 255),
                "fgc-63" to Color.rgb(255, 255, 85),
                "fgc-64" to Color.rgb(255, 255, 170),
                "fgc-65" to Color.rgb(0, 0, 0),
                "fgc-66" to Color.rgb(255, 0, 0),
                "fgc-67" to Color.rgb(0, 255, 0),
                "fgc-68" to Color.rgb(255, 255, 0),
                "fgc-69" to Color.rgb(0, 0, 255),
                "fgc-70" to Color.rgb(255, 0, 255),
                "fgc-71" to Color.rgb(0, 255, 255),
                "fgc-72" to Color.rgb(255, 255, 255),
                "fgc-73" to Color.rgb(170, 0, 0),
                "fgc-74" to Color.rgb(0, 170, 0),
                "fgc-75" to Color.rgb(170, 170, 0),
                "fgc-76" to Color.rgb(0, 0, 170),
                "fgc-77" to Color.rgb(170, 0, 170),
                "fgc-78" to Color.rgb(0, 170, 170),
                "fgc-79" to Color.rgb(170, 170, 170),
                "fgc-80" to Color.rgb(0, 0, 85),
                "fgc-81" to Color.rgb(0, 85, 0),
                "fgc-82" to Color.rgb(0, 85, 85),
                "fgc-83" to Color.rgb(0, 85, 170),
                "fgc-84" to Color.rgb(0, 85, 255),
                "fgc-85" to Color.rgb(0, 170, 85),
                "fgc-86" to Color.rgb(0, 170, 255),
                "fgc-87" to Color.rgb(0, 255, 85),
                "fgc-88" to Color.rgb(0, 255, 170),
                "fgc-89" to Color.rgb(85, 0, 0),
                "fgc-90" to Color.rgb(85, 0, 85),
                "fgc-91" to Color.rgb(85, 0, 170),
                "fgc-92" to Color.rgb(85, 0, 255),
                "fgc-93" to Color.rgb(85, 85, 0),
                "fgc-94" to Color.rgb(85, 85, 85),
                "fgc-95" to Color.rgb(85, 85, 170),
                "fgc-96" to Color.rgb(85, 85, 255),
                "fgc-97" to Color.rgb(85, 170, 0),
                "fgc-98" to Color.rgb(85, 170, 85),
                "fgc-99" to Color.rgb(85, 170, 170),
                "fgc-100" to Color.rgb(85, 170, 255),
                "fgc-101" to Color.rgb(85, 255, 0),
                "fgc-102" to Color.rgb(85, 255, 85),
                "fgc-103" to Color.rgb(85, 255, 170),
                "fgc-104" to Color.rgb(85, 255, 255),
                "fgc-105" to Color.rgb(170, 0, 85),
                "fgc-106" to Color.rgb(170, 0, 255),
                "fgc-107" to Color.rgb(170, 85, 0),
                "fgc-108" to Color.rgb(170, 85, 85),
                "fgc-109" to Color.rgb(170, 85, 170),
                "fgc-110" to Color.rgb(170, 85, 255),
                "fgc-111" to Color.rgb(170, 170, 85),
                "fgc-112" to Color.rgb(170, 170, 255),
                "fgc-113" to Color.rgb(170, 255, 0),
                "fgc-114" to Color.rgb(170, 255, 85),
                "fgc-115" to Color.rgb(170, 255, 170),
                "fgc-116" to Color.rgb(170, 255, 255),
                "fgc-117" to Color.rgb(255, 0, 85),
                "fgc-118" to Color.rgb(255, 0, 170),
                "fgc-119" to Color.rgb(255, 85, 0),
                "fgc-120" to Color.rgb(255, 85, 85),
                "fgc-121" to Color.rgb(255, 85, 170),
                "fgc-122" to Color.rgb(255, 85, 255),
                "fgc-123" to Color.rgb(255, 170, 0),
                "fgc-124" to Color.rgb(255, 170, 85),
                "fgc-125" to Color.rgb(255, 170, 170),
                "fgc-126" to Color.rgb(255, 170, 255),
                "fgc-127" to Color.rgb(255, 255, 85)
        )
    }

    // Subtitle background colour for each "bgc-N" style key
    private fun getSubtitleBackgroundConfig(): Map<String, Int> {
        // Handed to PlayerParams with the foreground map. Keys bgc-1 to bgc-64 are fully
        // transparent except bgc-8, which is opaque black. Keys bgc-65 to bgc-127 are black with
        // alpha 127.
        return hashMapOf(
                "bgc-1" to Color.argb(0, 0, 0, 0),
                "bgc-2" to Color.argb(0, 0, 0, 0),
                "bgc-3" to Color.argb(0, 0, 0, 0),
                "bgc-4" to Color.argb(0, 0, 0, 0),
                "bgc-5" to Color.argb(0, 0, 0, 0),
                "bgc-6" to Color.argb(0, 0, 0, 0),
                "bgc-7" to Color.argb(0, 0, 0, 0),
                "bgc-8" to Color.argb(255, 0, 0, 0),
                "bgc-9" to Color.argb(0, 0, 0, 0),
                "bgc-10" to Color.argb(0, 0, 0, 0),
                "bgc-11" to Color.argb(0, 0, 0, 0),
                "bgc-12" to Color.argb(0, 0, 0, 0),
                "bgc-13" to Color.argb(0, 0, 0, 0),
                "bgc-14" to Color.argb(0, 0, 0, 0),
                "bgc-15" to Color.argb(0, 0, 0, 0),
                "bgc-16" to Color.argb(0, 0, 0, 0),
                "bgc-17" to Color.argb(0, 0, 0, 0),
                "bgc-18" to Color.argb(0, 0, 0, 0),
                "bgc-19" to Color.argb(0, 0, 0, 0),
                "bgc-20" to Color.argb(0, 0, 0, 0),
                "bgc-21" to Color.argb(0, 0, 0, 0),
                "bgc-22" to Color.argb(0, 0, 0, 0),
                "bgc-23" to Color.argb(0, 0, 0, 0),
                "bgc-24" to Color.argb(0, 0, 0, 0),
                "bgc-25" to Color.argb(0, 0, 0, 0),
                "bgc-26" to Color.argb(0, 0, 0, 0),
                "bgc-27" to Color.argb(0, 0, 0, 0),
                "bgc-28" to Color.argb(0, 0, 0, 0),
                "bgc-29" to Color.argb(0, 0, 0, 0),
                "bgc-30" to Color.argb(0, 0, 0, 0),
                "bgc-31" to Color.argb(0, 0, 0, 0),
                "bgc-32" to Color.argb(0, 0, 0, 0),
                "bgc-33" to Color.argb(0, 0, 0, 0),
                "bgc-34" to Color.argb(0, 0, 0, 0),
                "bgc-35" to Color.argb(0, 0, 0, 0),
                "bgc-36" to Color.argb(0, 0, 0, 0),
                "bgc-37" to Color.argb(0, 0, 0, 0),
                "bgc-38" to Color.argb(0, 0, 0, 0),
                "bgc-39" to Color.argb(0, 0, 0, 0),
                "bgc-40" to Color.argb(0, 0, 0, 0),
                "bgc-41" to Color.argb(0, 0, 0, 0),
                "bgc-42" to Color.argb(0, 0, 0, 0),
                "bgc-43" to Color.argb(0, 0, 0, 0),
                "bgc-44" to Color.argb(0, 0, 0, 0),
                "bgc-45" to Color.argb(0, 0, 0, 0),
                "bgc-46" to Color.argb(0, 0, 0, 0),
                "bgc-47" to Color.argb(0, 0, 0, 0),
                "bgc-48" to Color.argb(0, 0, 0, 0),
                "bgc-49" to Color.argb(0, 0, 0, 0),
                "bgc-50" to Color.argb(0, 0, 0, 0),
                "bgc-51" to Color.argb(0, 0, 0, 0),
                "bgc-52" to Color.argb(0, 0, 0, 0),
                "bgc-53" to Color.argb(0, 0, 0, 0),
                "bgc-54" to Color.argb(0, 0, 0, 0),
                "bgc-55" to Color.argb(0, 0, 0, 0),
                "bgc-56" to Color.argb(0, 0, 0, 0),
                "bgc-57" to Color.argb(0, 0, 0, 0),
                "bgc-58" to Color.argb(0, 0, 0, 0),
                "bgc-59" to Color.argb(0, 0, 0, 0),
                "bgc-60" to Color.argb(0, 0, 0, 0),
                "bgc-61" to Color.argb(0, 0, 0, 0),
                "bgc-62" to Color.argb(0, 0, 0, 0),
                "bgc-63" to Color.argb(0, 0, 0, 0),
                "bgc-64" to Color.argb(0, 0, 0, 0),
                "bgc-65" to Color.argb(127, 0, 0, 0),
                "bgc-66" to Color.argb(127, 0, 0, 0),
                "bgc-67" to Color.argb(127, 0, 0, 0),
                "bgc-68" to Color.argb(127, 0, 0, 0),
                "bgc-69" to Color.argb(127, 0, 0, 0),
                "bgc-70" to Color.argb(127, 0, 0, 0),
                "bgc-71" to Color.argb(127, 0, 0, 0),
                "bgc-72" to Color.argb(127, 0, 0, 0),
                "bgc-73" to Color.argb(127, 0, 0, 0),
                "bgc-74" to Color.argb(127, 0, 0, 0),
                "bgc-75" to Color.argb(127, 0, 0, 0),
                "bgc-76" to Color.argb(127, 0, 0, 0),
                "bgc-77" to Color.argb(127, 0, 0, 0),
                "bgc-78" to Color.argb(127, 0, 0, 0),
                "bgc-79" to Color.argb(127, 0, 0, 0),
                "bgc-80" to Color.argb(127, 0, 0, 0),
                "bgc-81" to Color.argb(127, 0, 0, 0),
                "bgc-82" to Color.argb(127, 0, 0, 0),
                "bgc-83" to Color.argb(127, 0, 0, 0),
                "bgc-84" to Color.argb(127, 0, 0, 0),
                "bgc-85" to Color.argb(127, 0, 0, 0),
                "bgc-86" to Color.argb(127, 0, 0, 0),
                "bgc-87" to Color.argb(127, 0, 0, 0),
                "bgc-88" to Color.argb(127, 0, 0, 0),
                "bgc-89" to Color.argb(127, 0, 0, 0),
                "bgc-90" to Color.argb(127, 0, 0, 0),
                "bgc-91" to Color.argb(127, 0, 0, 0),
                "bgc-92" to Color.argb(127, 0, 0, 0),
                "bgc-93" to Color.argb(127, 0, 0, 0),
                "bgc-94" to Color.argb(127, 0, 0, 0),
                "bgc-95" to Color.argb(127, 0, 0, 0),
                "bgc-96" to Color.argb(127, 0, 0, 0),
                "bgc-97" to Color.argb(127, 0, 0, 0),
                "bgc-98" to Color.argb(127, 0, 0, 0),
                "bgc-99" to Color.argb(127, 0, 0, 0),
                "bgc-100" to Color.argb(127, 0, 0, 0),
                "bgc-101" to Color.argb(127, 0, 0, 0),
                "bgc-102" to Color.argb(127, 0, 0, 0),
                "bgc-103" to Color.argb(127, 0, 0, 0),
                "bgc-104" to Color.argb(127, 0, 0, 0),
                "bgc-105" to Color.argb(127, 0, 0, 0),
                "bgc-106" to Color.argb(127, 0, 0, 0),
                "bgc-107" to Color.argb(127, 0, 0, 0),
                "bgc-108" to Color.argb(127, 0, 0, 0),
                "bgc-109" to Color.argb(127, 0, 0, 0),
                "bgc-110" to Color.argb(127, 0, 0, 0),
                "bgc-111" to Color.argb(127, 0, 0, 0),
                "bgc-112" to Color.argb(127, 0, 0, 0),
                "bgc-113" to Color.argb(127, 0, 0, 0),
                "bgc-114" to Color.argb(127, 0, 0, 0),
                "bgc-115" to Color.argb(127, 0, 0, 0),
                "bgc-116" to Color.argb(127, 0, 0, 0),
                "bgc-117" to Color.argb(127, 0, 0, 0),
                "bgc-118" to Color.argb(127, 0, 0, 0),
                "bgc-119" to Color.argb(127, 0, 0, 0),
                "bgc-120" to Color.argb(127, 0, 0, 0),
                "bgc-121" to Color.argb(127, 0, 0, 0),
                "bgc-122" to Color.argb(127, 0, 0, 0),
                "bgc-123" to Color.argb(127, 0, 0, 0),
                "bgc-124" to Color.argb(127, 0, 0, 0),
                "bgc-125" to Color.argb(127, 0, 0, 0),
                "bgc-126" to Color.argb(127, 0, 0, 0),
                "bgc-127" to Color.argb(127, 0, 0, 0)
        )
    }

    /**
     * The flag is set only in the timeline view, and the banner is restyled as an in-play update
     * before its visibility is refreshed.
     */
    private fun onUpdatedTimeline() {
        hasTimelineUpdate = mListener?.viewType == ViewType.TIME_LINE
        setUpdateTimelineLayoutOnPlaying()
        updateTimelineUpdateLayoutVisible()
    }

    private fun setUpdateTimelineLayoutOnPlaying() {
        mBinding.timelineUpdateLayout.message.visibility = View.GONE
        mBinding.timelineUpdateLayout.updateButton.setText(R.string.update_on_playing)
        mBinding.timelineUpdateParent.setBackgroundResource(android.R.color.transparent)
    }

    private fun setTimelineUpdateLayoutOnReleased() {
        mBinding.timelineUpdateLayout.message.visibility = View.VISIBLE
        mBinding.timelineUpdateLayout.updateButton.setText(R.string.update)
        mBinding.timelineUpdateParent.setBackgroundResource(android.R.color.black)
    }

    /**
     * Showing the banner also hides the controllers and the seek overlay so that they do not
     * overlap it.
     */
    private fun updateTimelineUpdateLayoutVisible() {
        if (isTimelineUpdateVisible) {
            hideControllers()
            hideRepeatable()
            mBinding.timelineUpdateParent.visibility = View.VISIBLE
        } else {
            mBinding.timelineUpdateParent.visibility = View.GONE
        }
    }

    /**
     * Stores the CDN assets for both live and DVR. The permission, the on-air start and the next
     * episode id come from the API episode when one is given.
     */
    fun setDVRLIVEVideo(cdnLiveEpisode: CdnLiveEpisodeContentDataEntity, apiLiveEpisode: ApiLiveEpisodeResponseEntity?) {
        mDvrVideo = cdnLiveEpisode.dvrVideo
        mLiveVideo = cdnLiveEpisode.liveVideo
        mDvr = cdnLiveEpisode.dvr
        if (apiLiveEpisode != null) {
            isDVRAllowPlatformSPLive = !apiLiveEpisode.episode.content.checkDVRAllowPlatformSPLive()
        }
        mOnAirStartAt = apiLiveEpisode?.episode?.content?.onairStartAt
        mNextLiveEpisodeId = apiLiveEpisode?.episode?.content?.id
    }

    /**
     * Builds the simul play data from ids the caller provides, then loads it if the view is
     * resumed.
     */
    fun loadVideo(
        mediaID: String?,
        apiKey: String?,
        projectID: String?,
        isLiveStreaming: Boolean = true,
    ) {
        Timber.d("$mTag loadVideo: mediaID=$mediaID projectID=$projectID")

        // VOD marks the load as DVR-only and lets the pre-roll play. Live allows the pre-roll
        // outside the timeline view.
        if (!isLiveStreaming) {
            //VOD
            isPlayFromBeginning = true
            isOnlyDvr = true
        } else {
            //LIVE
            isPlayFromBeginning = mListener?.viewType != ViewType.TIME_LINE
        }

        // The flags above are applied even when the ids are missing and this returns.
        if (apiKey == null || mediaID == null || projectID == null) {
            Timber.e("$mTag loadVideo: mediaId, apiKey and projectId is mandatory")
            return
        }
        mSimulPlayData = TVerApp.getSimulPlayData(
            simulPlayObject = TVerAppVideoObject(
                mediaId = mediaID,
                apiKey = apiKey,
                projectId = projectID
            )
        )

        getPreviewUrls()

        // When not resumed, nothing is loaded here. onResume's resume and zapping checks decide
        // later.
        if (mIsResumed) {
            loadVideo(mSimulPlayData, isLiveStreaming = isLiveStreaming)
        }
    }

    /**
     * Use in Detail with CDN
     */
    fun loadVideoInDetail(
        hasLive:Boolean = false,
        hasDvr:Boolean = false
    ) {
        // With neither stream available, nothing is loaded.
        if (!hasLive && !hasDvr ) {
            Timber.d("$mTag loadVideoInDetail Fail! no live/dvr Video")
            return
        }

        // Live is preferred whenever it exists; DVR-only playback is used only when there is no
        // live stream.
        val playableVideo = if (hasLive) mLiveVideo else mDvrVideo
        val isLiveStreaming = hasLive

        isPlayFromBeginning = true
        isOnlyDvr = !hasLive && hasDvr

        val apiKey = playableVideo.apiKey
        val mediaID = playableVideo.mediaID
        val projectID = playableVideo.projectID

        Timber.d("$mTag loadVideo: mediaID=$mediaID projectID=$projectID")

        if (apiKey.isNullOrEmpty() || mediaID.isNullOrEmpty() || projectID.isNullOrEmpty()) {
            Timber.e("$mTag loadVideo: mediaId, apiKey and projectId is mandatory")
            return
        }

        mSimulPlayData = TVerApp.getSimulPlayData(
            simulPlayObject = TVerAppVideoObject(
                mediaId = mediaID,
                apiKey = apiKey,
                projectId = projectID
            )
        )

        loadVideo(
            simulPlayData = mSimulPlayData,
            isLiveStreaming = isLiveStreaming
        )
    }

    /**
     * The common load path. It defers when the view cannot load now, or marks LOADING and requests
     * live or DVR/VOD media.
     */
    private fun loadVideo(simulPlayData: TVerAppLivePlayer?, isLiveStreaming: Boolean = true) {

        Timber.d("$mTag loadVideo: SimulPlayData=$mSimulPlayData")
        if (simulPlayData == null) {
            Timber.w("$mTag loadVideo: SimulPlayData is null")
            return
        }

        // A view that is not resumed may still load while a scroll is active; otherwise the load
        // is stored for onResume.
        if (!mIsResumed && !canZappingLoad()) {
            Timber.d("$mTag loadVideo: Pended until next onResume")
            mPendingLoadVideo = Runnable {
                makePlaybackApiCaller()
                if (isLiveStreaming) {
                    if (mListener?.viewType == ViewType.TIME_LINE && mListener?.getCurrentLiveEpisode() == null) return@Runnable
                    loadLiveMedia()
                } else {
                    loadDvrVodMedia()
                }
            }
            return
        }

        Timber.d("$mTag loadVideo: changeState $state -> ${State.LOADING}")
        state = State.LOADING
        makePlaybackApiCaller()
        if (isLiveStreaming) {
            // The timeline view loads live only if the host has a current episode.
            if (mListener?.viewType != ViewType.TIME_LINE || mListener?.getCurrentLiveEpisode() != null) {
                loadLiveMedia()
            }
        } else {
            loadDvrVodMedia()
        }
        mPendingLoadVideo = null

    }

    /**
     * 暂停vedio
     */
    private fun pauseVideo() {

        Timber.d("$mTag pauseVideo: isPlaying=${mPlayBackController?.isPlaying}")

        // Hides the overlays, stops the progress loop and tears down the tracks checker, but
        // leaves the player itself in place.
        hideControllers()

        hideRepeatable()

        stopUpdateProgress()

        destroyStreaksApiCaller(tracksChecker, tracksCallback)
        tracksChecker = null
    }

    /**
     * video停止
     */
    private fun stopVideo(isFromStop: Boolean = false) {

        // The API caller is torn down only for a full stop, so a later load in the same session
        // can reuse it.
        if (isFromStop) {
            destroyStreaksApiCaller(playbackApiCaller, playbackApiCallback)
            playbackApiCaller = null
        }

        pauseVideo()

        Timber.d("$mTag stopVideo")

        Timber.d("$mTag STRPlayBackController release")

        releasePlayer()

        Timber.d("$mTag stopVideo: changeState $state -> ${State.IDLE}")
        // Ends in IDLE, so scroll and resume logic will load again rather than play.
        state = State.IDLE

    }

    /**
     * Switches to CDN episode data, which clears any API episode, resets both pending switch logs,
     * and refreshes the titles, favorite state and subtitle button.
     */
    fun updateCdnLiveEpisodeData(
        cdnLiveEpisode: CdnLiveEpisodeContentDataEntity,
        isFavorite: Boolean?,
        seriesTitle: String,
        episodeCcType: ApiContentEntity.EpisodeCcType
    ) {
        mCdnLiveEpisode = CdnLiveEpisode(cdnLiveEpisode, episodeCcType)
        updateBackToVisibilityCondition(endAt = mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0)
        mLiveEpisodeData = null
        needSendLogVideoChangeByClickBtn = false
        needSendLogVideoChangeByGrab = false
        mBinding.liveController.apply {
            episodeTitle.text = seriesTitle
        }
        mBinding.dvrController.apply {
            episodeTitle.text = seriesTitle
        }

        mIsFavoriteRegistered = isFavorite ?: false
        updateFavoriteStateView()

        updateSubtitleVisibility(mVideoType)
    }

    /**
     * True from the moment simul play data is built, even before any media request completes.
     */
    fun isVideoLoadingOrLoaded(): Boolean = mSimulPlayData != null

    /**
     * In portrait, zapping mode skips the pre-roll. The timeline view skips it in live modes (1,
     * 4). Landscape and the other views keep it.
     */
    private fun shouldSkipPreRoll(): Boolean {

        if (mIsInZappingMode) {
            Timber.d("$mTag shouldSkipPreRoll: true. ZappingMode")
            return true
        } else if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Timber.d("$mTag shouldSkipPreRoll: false. ORIENTATION_LANDSCAPE")
            return false
        } else {
            val result = when (mListener?.viewType) {
                ViewType.TIME_LINE -> {
                    val res = mVideoType == 1 || mVideoType == 4
                    Timber.d("$mTag shouldSkipPreRoll: $res." + "videoType=$mVideoType viewType=${mListener?.viewType}")
                    mVideoType == 1 || mVideoType == 4

                }
                else -> {
                    Timber.d("$mTag shouldSkipPreRoll: false. videoType=$mVideoType viewType=${mListener?.viewType}")
                    false
                }
            }


            return result
        }
    }

    /**
     * Releases the player and shows the suspension screen: "ended" when there is no next content,
     * otherwise "scheduled" with the next start time and thumbnail.
     */
    fun notifyLiveStreamingSuspended(
        nextLiveContent: ApiLiveTimelineResponseEntity.LiveEpisodeContent?,
        forceUpdateThumbnail: Boolean
    ) {
        Timber.d("$mTag notifyLiveStreamingSuspended")
        hideControllers()
        hideRepeatable()
        shouldPlayAtNextResume = false
        mSimulPlayData = null
        mCdnLiveEpisode = null

        releasePlayer()
        mNextLiveEpisodeId = nextLiveContent?.content?.id
        val restartTime: String
        val broadcastState: String?

        if (nextLiveContent == null) {
            broadcastState = context.resources.getString(R.string.live_ended)
            mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = GONE
            mBinding.broadcastSuspendLayout.liveRestartTime.visibility = GONE
            mBinding.broadcastSuspendLayout.thumbnail.visibility = GONE
            restartTime = ""
        } else {
            broadcastState = context.resources.getString(R.string.live_scheduled)
            // The next start is formatted from unix time. For normal live the end time is
            // appended; in special mode only the start is shown.
            val startAt = DateUtil.formatUnixTime("M月d日(EEE)H:mm〜", nextLiveContent.content.onairStartAt ?: 0L)
            restartTime = if(!mIsFromSpecial) startAt + DateUtil.formatUnixTime(" H:mm", nextLiveContent.content.onairEndAt ?: 0L) else startAt
            mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = if (!isFullScreen) GONE else VISIBLE
            mBinding.broadcastSuspendLayout.liveRestartTime.visibility = VISIBLE
            mBinding.broadcastSuspendLayout.thumbnail.visibility = VISIBLE
            getNextLiveThumbnail(
                mBinding.broadcastSuspendLayout.thumbnail,
                nextLiveContent.content.id ?: "",
                nextLiveContent.content.version ?: 1,
                forceUpdateThumbnail
            )
        }

        mBinding.broadcastSuspendParent.visibility = VISIBLE
        mBinding.broadcastSuspendLayout.liveSuspendLabel.text = broadcastState
        mBinding.broadcastSuspendLayout.liveRestartTime.text = restartTime

        setTimelineUpdateLayoutOnReleased()
    }

    /**
     * Switches to API episode data, clearing the CDN episode, then refreshes favorites, subtitles
     * and the suspension screen.
     */
    fun updateLiveEpisodeData(liveEpisodeData: ApiLiveEpisodeResponseEntity?) {
        mLiveEpisodeData = liveEpisodeData
        mCdnLiveEpisode = null

        mIsFavoriteRegistered = liveEpisodeData?.isFavorite ?: false
        updateFavoriteStateView()

        updateSubtitleVisibility(mVideoType)

        mBinding.broadcastSuspendLayout.liveSuspendTop.text = liveEpisodeData?.series?.content?.title ?: ""
        mBinding.broadcastSuspendLayout.liveSuspendTop.visibility =
            if (liveEpisodeData?.series?.content?.title == null || !mIsFullScreen) GONE else VISIBLE

        // This overrides the title visibility set just above: in full screen with data both are
        // shown, otherwise both are hidden.
        if (mIsFullScreen && mLiveEpisodeData != null) {
            mBinding.broadcastSuspendLayout.favoriteFrame.visibility = VISIBLE
            mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = VISIBLE
        } else {
            mBinding.broadcastSuspendLayout.favoriteFrame.visibility = GONE
            mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = GONE
        }

        mBinding.broadcastSuspendLayout.liveRestartTime.visibility =
            if (mLiveEpisodeData == null) GONE else VISIBLE
    }

    /**
     * Hides the controls and resize buttons, turns off keep-screen-on, and refreshes the preview
     * image. It shows the loading cover only when not resumed.
     */
    fun onStartZappingMode() {
        Timber.d("$mTag onStartZappingMode resumed=$mIsResumed")
        mIsInZappingMode = true
        keepScreenOn = false
        mBinding.controllers.visibility = View.INVISIBLE
        mBinding.broadcastSuspendLayout.resizeFrame.visibility = View.INVISIBLE
        mBinding.dvrEndLayout.resizeFrame.visibility = View.INVISIBLE
        setChannelSwitchingButtonVisibility(false)
        getPreviewUrls(!mIsResumed)
        updateSeekBarVisibility()
    }

    /**
     * Restores the resize and channel buttons and refreshes the preview image without changing the
     * loading cover.
     */
    fun onStopZappingMode() {
        Timber.d("$mTag onStopZappingMode resumed=$mIsResumed")
        mIsInZappingMode = false
        keepScreenOn = true

        mBinding.broadcastSuspendLayout.resizeFrame.visibility = View.VISIBLE
        mBinding.dvrEndLayout.resizeFrame.visibility = View.VISIBLE
        getPreviewUrls(false)
        setChannelSwitchingButtonVisibility(true)
    }

    fun onChangeScreenName() {
        val name = mListener?.screenName.orEmpty()
        Timber.d("onChangeScreenName screenName=\"%s\" hasMovieLogger=%b", name, mMovieLogger != null)
        mMovieLogger?.config?.screenName = mListener?.screenName.orEmpty()
    }

    /**
     * Stores the listener for the seek buttons and applies it to every gesture layer instead of to
     * this view alone.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        closeGesture = l
        for (view in _gestureableViews) {
            view.setOnTouchListener(l)
        }
    }

    fun layoutFullScreen() {

        // Logs screen/full and the screen view only when a resumed view actually moves from
        // embedded to full screen.
        val isPlaying = mIsResumed && !mIsFullScreen
        if (isPlaying) {
            // screen/full ログ
            TVerLog.sendTVerTagEvent(
                screenName = mListener?.screenNameForEvent.orEmpty(),
                category = "player",
                action = "screen/full",
                label = getCurrentPosAsUtcText()
            )
        }
        mIsFullScreen = true
        if(isPlaying) TVerLog.sendTVerTagView(mListener?.screenName.orEmpty())

        //AdBanner
        val container = mBinding.adController.adControllerLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        // Moves the ad resize button to the landscape bottom margin.
        constraintSet.connect(mBinding.adController.resizeFrame.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, resources.getDimension(R.dimen.player_ad_resize_margin_bottom_land).toInt())
        constraintSet.applyTo(container)
        (mBinding.adLink.layoutParams as? MarginLayoutParams)?.apply {
            topMargin = context.dpToPx(24).toInt()
            marginEnd = context.dpToPx(30).toInt()
            mBinding.adLink.requestLayout()
        }

        clearButtonAnimations()

        // The visibility of these buttons is saved before applying the landscape constraint set
        // and restored afterwards, because applyTo also sets visibility from the loaded layout.
        val backFlag = mBinding.liveController.playFromBeginning.visibility
        val backNotLogFlag = mBinding.liveController.playFromBeginningNotLoggedIn.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_live_playback_controller_land)
            applyTo(mBinding.liveController.liveControllerLayout)
        }
        mBinding.liveController.playFromBeginning.visibility = backFlag
        mBinding.liveController.playFromBeginningNotLoggedIn.visibility = backNotLogFlag


        val backToLiveParentFlag = mBinding.dvrController.backToLiveParent.visibility
        val forwardFlag = mBinding.dvrController.forward.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_dvr_playback_controller_land)
            applyTo(mBinding.dvrController.dvrControllerLayout)
        }
        mBinding.dvrController.backToLiveParent.visibility = backToLiveParentFlag
        mBinding.dvrController.forward.visibility = forwardFlag

        val replayLiveFlag = mBinding.dvrEndLayout.replayLive.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_dvr_end_controller_land)
            applyTo(mBinding.dvrEndLayout.dvrEndLayout)
        }
        mBinding.dvrEndLayout.replayLive.visibility = replayLiveFlag

        ConstraintSet().apply {
            load(context, R.layout.view_live_broadcast_suspend_layout_land)
            applyTo(mBinding.broadcastSuspendLayout.broadcastSuspendLayout)
        }
        // In full screen the suspension screen shows its favorite, title and restart time only
        // when API episode data exists.
        val isExistCurrent = mLiveEpisodeData != null
        mBinding.broadcastSuspendLayout.favorite.visibility = if (isExistCurrent) View.VISIBLE else View.GONE
        mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = if (isExistCurrent) View.VISIBLE else View.GONE
        mBinding.broadcastSuspendLayout.liveRestartTime.visibility = if (isExistCurrent) View.VISIBLE else View.GONE

        mBinding.adController.resize.setImageResource(R.drawable.core_design_reduction_outline)
        mBinding.liveController.resize.setImageResource(R.drawable.core_design_reduction_outline)
        mBinding.dvrController.resize.setImageResource(R.drawable.core_design_reduction_outline)
        mBinding.broadcastSuspendLayout.resize.setImageResource(R.drawable.core_design_reduction_outline)
        mBinding.livePauseLayout.resize.setImageResource(R.drawable.core_design_reduction_outline)
        mBinding.dvrEndLayout.resize.setImageResource(R.drawable.core_design_reduction_outline)

        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_video_seek_bar_thumb_16dp)
        mSeekBar?.also {
            it.thumb = drawable
            it.thumbOffset = it.paddingLeft
        }
        // In the plain detail view, zapping mode hides the resize and channel buttons with
        // INVISIBLE, which keeps their space. The timeline and special views never show channel
        // switching.
        when (mListener?.viewType) {
            ViewType.DETAIL -> {
                val visibility = if (mIsInZappingMode) View.INVISIBLE else View.VISIBLE
                mBinding.broadcastSuspendLayout.resizeFrame.visibility = visibility
                mBinding.dvrEndLayout.resizeFrame.visibility = visibility
                setChannelSwitchingButtonVisibility(visibility)
            }
            ViewType.TIME_LINE, ViewType.DETAIL_FROM_SPECIAL_LIVE -> setChannelSwitchingButtonVisibility(false)
            else -> { }
        }
        mBinding.adController.close.visibility = View.GONE
        mBinding.liveController.close.visibility = View.GONE
        mBinding.dvrController.close.visibility = View.GONE

        mBinding.livePauseLayout.resizeFrame.visibility = View.VISIBLE
        if (mListener?.viewType != ViewType.TIME_LINE) {
            mBinding.livePauseLayout.close.visibility = View.GONE
        }

        updateTimelineUpdateLayoutVisible()
        updateSubtitleVisibility(mVideoType)
    }

    fun layoutEmbedScreen() {

        // Logs screen/embed and the screen view only when a resumed view actually leaves full
        // screen.
        val isStopping = mIsResumed && mIsFullScreen
        if (isStopping) {
            // screen/embed ログ
            TVerLog.sendTVerTagEvent(
                screenName = mListener?.screenNameForEvent.orEmpty(),
                category = "player",
                action = "screen/embed",
                label = getCurrentPosAsUtcText()
            )
        }

        mIsFullScreen = false
        // Leaving full screen also ends zapping mode.
        onStopZappingMode()
        if(isStopping) TVerLog.sendTVerTagView(mListener?.screenName.orEmpty())

        val container = mBinding.adController.adControllerLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        constraintSet.connect(mBinding.adController.resizeFrame.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, resources.getDimension(R.dimen.player_resize_margin_bottom).toInt())
        constraintSet.applyTo(container)
        (mBinding.adLink.layoutParams as? MarginLayoutParams)?.apply {
            topMargin = context.dpToPx(6).toInt()
            marginEnd = context.dpToPx(10).toInt()
            mBinding.adLink.requestLayout()
        }

        clearButtonAnimations()

        val backFlag = mBinding.liveController.playFromBeginning.visibility
        val backNotLogFlag = mBinding.liveController.playFromBeginningNotLoggedIn.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_live_playback_controller_port)
            applyTo(mBinding.liveController.liveControllerLayout)
        }
        mBinding.liveController.playFromBeginning.visibility = backFlag
        mBinding.liveController.playFromBeginningNotLoggedIn.visibility = backNotLogFlag

        val backToLiveParentFlag = mBinding.dvrController.backToLiveParent.visibility
        val forwardFlag = mBinding.dvrController.forward.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_dvr_playback_controller_port)
            applyTo(mBinding.dvrController.dvrControllerLayout)
        }
        mBinding.dvrController.backToLiveParent.visibility = backToLiveParentFlag
        mBinding.dvrController.forward.visibility = forwardFlag

        val replayLiveFlag = mBinding.dvrEndLayout.replayLive.visibility
        ConstraintSet().apply {
            load(context, R.layout.view_live_dvr_end_controller_port)
            applyTo(mBinding.dvrEndLayout.dvrEndLayout)
        }
        mBinding.dvrEndLayout.replayLive.visibility = replayLiveFlag

        ConstraintSet().apply {
            load(context, R.layout.view_live_broadcast_suspend_layout_port)
            applyTo(mBinding.broadcastSuspendLayout.broadcastSuspendLayout)
        }
        mBinding.broadcastSuspendLayout.favorite.visibility = View.GONE
        mBinding.broadcastSuspendLayout.liveSuspendTop.visibility = View.GONE
        mBinding.broadcastSuspendLayout.liveRestartTime.visibility = if (mLiveEpisodeData != null) View.VISIBLE else View.GONE

        mBinding.adController.resize.setImageResource(R.drawable.core_design_expantion_outline)
        mBinding.liveController.resize.setImageResource(R.drawable.core_design_expantion_outline)
        mBinding.dvrController.resize.setImageResource(R.drawable.core_design_expantion_outline)
        mBinding.broadcastSuspendLayout.resize.setImageResource(R.drawable.core_design_expantion_outline)
        mBinding.livePauseLayout.resize.setImageResource(R.drawable.core_design_expantion_outline)
        mBinding.dvrEndLayout.resize.setImageResource(R.drawable.core_design_expantion_outline)

        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_video_seek_bar_thumb_16dp)
        mSeekBar?.also {
            it.thumb = drawable
            it.thumbOffset = it.paddingLeft
        }
        // The timeline and special views show close buttons when embedded. The plain detail view
        // hides them.
        var isEmbed = false
        when (mListener?.viewType) {
            ViewType.DETAIL -> {
                mBinding.broadcastSuspendLayout.resizeFrame.visibility = View.INVISIBLE
                mBinding.dvrEndLayout.resizeFrame.visibility = View.INVISIBLE
                setChannelSwitchingButtonVisibility(View.INVISIBLE)
            }
            ViewType.TIME_LINE, ViewType.DETAIL_FROM_SPECIAL_LIVE -> {
                setChannelSwitchingButtonVisibility(false)
                isEmbed = true
            }
            else -> { }
        }
        mBinding.adController.close.visibility = if (isEmbed) View.VISIBLE else View.GONE
        mBinding.liveController.close.visibility = if (isEmbed) View.VISIBLE else View.GONE
        mBinding.dvrController.close.visibility = if (isEmbed) View.VISIBLE else View.GONE

        mBinding.livePauseLayout.resizeFrame.visibility = View.GONE
        if (mListener?.viewType != ViewType.TIME_LINE) {
            mBinding.livePauseLayout.close.visibility = View.VISIBLE
        }

        updateTimelineUpdateLayoutVisible()
        updateSubtitleVisibility(mVideoType)
    }

    /**
     * Stops the share and favorite animations and hides the Lottie views, so that no half-played
     * animation survives a layout swap.
     */
    private fun clearButtonAnimations() {
        mBinding.liveController.share.clearAnimation()
        mBinding.liveController.favoriteAnimation.cancelAnimation()
        mBinding.liveController.favoriteAnimation.visibility = GONE
        mBinding.dvrController.share.clearAnimation()
        mBinding.dvrController.favoriteAnimation.cancelAnimation()
        mBinding.dvrController.favoriteAnimation.visibility = GONE
        mBinding.broadcastSuspendLayout.favoriteAnimation.cancelAnimation()
        mBinding.broadcastSuspendLayout.favoriteAnimation.visibility = GONE
    }

    /**
     * In DVR mode, widens the touch targets of the held-seek overlay toward the controller's seek
     * buttons and caches the padded button rects for tap tests. In other modes the delegates are
     * cleared.
     */
    private fun cacheSeekButtonRect() {
        if (mVideoType != 3) {
            (mBinding.forwardRepeatable.parent as? View)?.let {
                // Posted so the delegate is cleared after any pending layout pass on the parent.
                it.post {
                    it.touchDelegate = null
                }
            }
            (mBinding.rewindRepeatable.parent as? View)?.let {
                it.post {
                    it.touchDelegate = null
                }
            }
            return
        }

        // 8 dp converted to pixels with the display density; the value is 24 px at a density of
        // 3.0.
        val offset = (8 * resources.displayMetrics.density).toInt()
        val dvrController = mBinding.dvrController
        val forwardRect = IntArray(2)
            .also { dvrController.forward.getLocationOnScreen(it) }
            .let {
                Rect(
                    it[0] - offset,
                    it[1] - offset,
                    it[0] + dvrController.forward.width + offset,
                    it[1] + dvrController.forward.height + offset,
                )
            }
        forwardSeekButtonRect = forwardRect
        // Spans from the padded left edge of the forward button to the right edge of the forward
        // overlay, at the overlay's height.
        val forwardRepeatableRect = IntArray(2)
            .also { mBinding.forwardRepeatable.getLocationOnScreen(it) }
            .let {
                Rect(
                    forwardRect.left,
                    it[1],
                    it[0] + mBinding.forwardRepeatable.width,
                    it[1] + mBinding.forwardRepeatable.height,
                )
            }
        val rewindRect = IntArray(2)
            .also { dvrController.rewind.getLocationOnScreen(it) }
            .let {
                Rect(
                    it[0] - offset,
                    it[1] - offset,
                    it[0] + dvrController.rewind.width + offset,
                    it[1] + dvrController.rewind.height + offset,
                )
            }
        rewindSeekButtonRect = rewindRect
        // Spans from the rewind overlay's left edge to the padded right edge of the rewind button,
        // at the overlay's height.
        val rewindRepeatableRect = IntArray(2)
            .also { mBinding.rewindRepeatable.getLocationOnScreen(it) }
            .let {
                Rect(
                    it[0],
                    it[1],
                    rewindRect.right,
                    it[1] + mBinding.rewindRepeatable.height,
                )
            }
        val forwardTouchDelegate = TouchDelegate(
            forwardRepeatableRect,
            mBinding.forwardRepeatable,
        )
        val rewindTouchDelegate = TouchDelegate(
            rewindRepeatableRect,
            mBinding.rewindRepeatable,
        )
        // Both delegates are combined on the repeatable parent. The assignment is posted so it
        // happens after layout.
        TouchDelegateComposite(mBinding.root).apply {
            addDelegate(forwardTouchDelegate)
            addDelegate(rewindTouchDelegate)
        }.also { composite ->
            mBinding.repeatableParent.let {
                it.post {
                    it.touchDelegate = composite
                }
            }
        }
    }

    private fun setChannelSwitchingButtonVisibility(isVisible: Boolean) {
        setChannelSwitchingButtonVisibility(if (isVisible) VISIBLE else GONE)
    }

    /**
     * Applies the same visibility to the channel switch button on all five overlays.
     */
    private fun setChannelSwitchingButtonVisibility(visibility: Int) {
        listOf(
            mBinding.liveController.channelSwitching,
            mBinding.broadcastSuspendLayout.channelSwitching,
            mBinding.livePauseLayout.channelSwitching,
            mBinding.dvrEndLayout.channelSwitching,
            mBinding.dvrController.channelSwitching,
        ).forEach {
            it.root.visibility = visibility
        }
    }

    /**
     * A further held step is allowed if one more step would still end before the seekable end. At
     * 100000 ms, count 2 and duration 140000 ms: 100000 + 30000 = 130000, which is allowed. It is
     * never allowed during an ad.
     */
    private fun enabledRepeatSeekForward(count: Int): Boolean {
        val playBackController = mPlayBackController ?: return false
        if (playBackController.isPlayingAd) return false
        return playBackController.currentMsPosition + (count + 1) * REWIND_SEEK_VOLUME_MS < dvrDurationMs
    }

    private fun repeatSeekForward(count: Int) {
        hideControllers()
        showRepeatableCountImmediately()
        mBinding.forwardCount.text = when {
            // Count 3 shows "30" followed by the suffix, or "秒" when the suffix is null. Zero
            // shows nothing.
            count > 0 -> "${count * REWIND_SEEK_VOLUME_MS / 1000}${repeatCountSuffix ?: "秒"}"
            else -> ""
        }
    }

    /**
     * Seeks forward by count steps, capped at the seekable end. While playing, the "to" log is
     * deferred to the next PLAY; when paused, both logs are sent now.
     */
    private fun repeatEndSeekForward(count: Int) {
        val playbackController = mPlayBackController ?: return
        val currentMsPosition = playbackController.currentMsPosition
        val to = currentMsPosition + (count * REWIND_SEEK_VOLUME_MS)
        val from = playbackController.currentPositionAsUTC / 1000L
        when {
            playbackController.isPlaying -> {
                nextSeekButtonAction = "seek/next/to"
                // The view point is the UTC seconds plus the jump in seconds: from 5000 with count
                // 2 it is 5020.
                val viewPoint = from + count * REWIND_SEEK_VOLUME_MS / 1000L
                nextSeekButtonViewPoint = viewPoint
                enabledSeekButton = false
                sendAudienceLog("seek/next/from", from)
            }

            else -> {
                sendAudienceLog("seek/next/from", from)
                val viewPoint = from + count * REWIND_SEEK_VOLUME_MS / 1000L
                sendAudienceLog("seek/next/to", viewPoint)
            }
        }
        mPlayBackController?.seekTo(to.coerceAtMost(dvrDurationMs))
        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     * Ignored until seeking is enabled or once the limit is hit. On reaching the limit it commits
     * the seek and latches the flag, so the release that follows is swallowed.
     */
    fun repeatingForward(count: Int) {
        if (!enabledSeekButton || repeatForwardLimitReached) return
        hideRepeatableRewindCountImmediately()
        repeatSeekForward(count)
        if (!enabledRepeatSeekForward(count)) {
            repeatEndForward(count)
            repeatForwardLimitReached = true
        }
    }

    /**
     * The release that follows a limit-triggered commit only clears the latch, so the seek is not
     * applied twice.
     */
    fun repeatEndForward(count: Int) {
        if (repeatForwardLimitReached) {
            repeatForwardLimitReached = false
            return
        }
        if (!enabledSeekButton) return
        repeatEndSeekForward(count)
    }

    /**
     * A further held step is allowed only if one more step stays above 0 ms. At 25000 ms and count
     * 1, 25000 - 20000 = 5000, which is allowed. It is never allowed during an ad.
     */
    private fun enabledRepeatSeekRewind(count: Int): Boolean {
        val playBackController = mPlayBackController ?: return false
        if (playBackController.isPlayingAd) return false
        return playBackController.currentMsPosition - (count + 1) * REWIND_SEEK_VOLUME_MS > 0
    }

    private fun repeatSeekRewind(count: Int) {
        hideControllers()
        showRepeatableCountImmediately()
        mBinding.rewindCount.text = when {
            count > 0 -> "-${count * REWIND_SEEK_VOLUME_MS / 1000}${repeatCountSuffix ?: "秒"}"
            else -> ""
        }
    }

    /**
     * Seeks back by count steps, floored at 0. The logs work as in the forward case, with the jump
     * subtracted.
     */
    private fun repeatEndSeekRewind(count: Int) {
        val playbackController = mPlayBackController ?: return
        val currentMsPosition = playbackController.currentMsPosition
        val to = currentMsPosition - (count * REWIND_SEEK_VOLUME_MS)
        val from = playbackController.currentPositionAsUTC / 1000L
        when {
            playbackController.isPlaying -> {
                nextSeekButtonAction = "seek/prev/to"
                val viewPoint = from - count * REWIND_SEEK_VOLUME_MS / 1000L
                nextSeekButtonViewPoint = viewPoint
                enabledSeekButton = false
                sendAudienceLog("seek/prev/from", from)
            }

            else -> {
                sendAudienceLog("seek/prev/from", from)
                val viewPoint = from - count * REWIND_SEEK_VOLUME_MS / 1000L
                sendAudienceLog("seek/prev/to", viewPoint)
            }
        }
        // The floor at 0 prevents seeking before the start of the DVR window.
        mPlayBackController?.seekTo(to.coerceAtLeast(0))
        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     * Mirrors repeatingForward, using the rewind limit latch.
     */
    fun repeatingRewind(count: Int) {
        if (!enabledSeekButton || repeatRewindLimitReached) return
        hideRepeatableForwardCountImmediately()
        repeatSeekRewind(count)
        if (!enabledRepeatSeekRewind(count)) {
            repeatEndRewind(count)
            repeatRewindLimitReached = true
        }
    }

    fun repeatEndRewind(count: Int) {
        if (repeatRewindLimitReached) {
            repeatRewindLimitReached = false
            return
        }
        if (!enabledSeekButton) return
        repeatEndSeekRewind(count)
    }

    private fun showRepeatableCountImmediately() {
        mBinding.repeatableBg.visibility = VISIBLE
        mBinding.forwardCount.visibility = VISIBLE
        mBinding.rewindCount.visibility = VISIBLE
    }

    /**
     * Fades out the counts over 300 ms. The text is cleared after the fade so that it does not
     * vanish before the animation ends.
     */
    private fun hideRepeatableCount() {
        val root = mBinding.repeatableBg.parent as ViewGroup
        val fade = Fade(Fade.OUT)
        fade.duration = 300
        TransitionManager.beginDelayedTransition(root, fade)
        mBinding.repeatableBg.visibility = GONE
        mBinding.forwardCount.postDelayed({ mBinding.forwardCount.text = "" }, 300)
        mBinding.rewindCount.postDelayed({ mBinding.rewindCount.text = "" }, 300)
        mBinding.forwardCount.visibility = GONE
        mBinding.rewindCount.visibility = GONE
    }

    /**
     * Hides the background and both counts at once, with no fade.
     */
    private fun hideRepeatableCountImmediately() {
        mBinding.repeatableBg.visibility = GONE
        hideRepeatableForwardCountImmediately()
        hideRepeatableRewindCountImmediately()
    }

    private fun hideRepeatableForwardCountImmediately() {
        mBinding.forwardCount.text = ""
        mBinding.forwardCount.visibility = GONE
    }

    private fun hideRepeatableRewindCountImmediately() {
        mBinding.rewindCount.text = ""
        mBinding.rewindCount.visibility = GONE
    }

    /**
     * The held-seek overlay shows only in settled DVR mode, outside ads and with a player present.
     */
    private fun showRepeatable() {
        val playbackController = mPlayBackController ?: return
        if (playbackController.isPlayingAd) return
        if (mVideoType != 3) {
            return
        }
        mBinding.repeatableParent.visibility = VISIBLE
        mBinding.rewindRepeatable.visibility = VISIBLE
        mBinding.forwardRepeatable.visibility = VISIBLE
    }

    internal fun hideRepeatable() {
        mBinding.repeatableParent.visibility = GONE
        mBinding.rewindRepeatable.visibility = GONE
        mBinding.forwardRepeatable.visibility = GONE
    }

    // ビュー表示の自動非表示タイミングの延長
    private fun extendTimeToAutoHide(milliSecondsToAutoHide: Long = CONTROLLER_INVISIBLE_INTERVAL) {
        // Shows the controllers and resets the auto-hide countdown to the given delay.
        showControllers(milliSecondsToAutoHide)
    }

    /** コントローラービューの Visibility 切り替え */
    fun changeVisibilityControllers() {
        // Toggles the controllers and the seek overlay together, based on the current controller
        // visibility.
        if (mBinding.controllers.visibility == VISIBLE) {
            hideControllers()
            hideRepeatable()
        } else {
            showControllers()
            showRepeatable()
        }
    }

    // コントローラービューの Visibility を自動非表示にする
    private fun showControllers(milliSecondsToAutoHide: Long = CONTROLLER_INVISIBLE_INTERVAL) {
        // Controllers stay hidden in zapping mode and while media is loading (modes 2 and 4).
        if (mIsInZappingMode) {
            Timber.d("showControllers: Ignored. mIsInZappingMode is true")
            return
        }
        if (
            mVideoType == 4
            || mVideoType == 2
        ) {
            return
        }
        mBinding.controllers.visibility = VISIBLE
        // Clears any earlier hide before posting the new one, so only the latest delay applies.
        mControllerAutoHideHandler.removeCallbacksAndMessages(null)
        mControllerAutoHideHandler.postDelayed(
            mControllerAutoHideRunnable,
            milliSecondsToAutoHide,
        )
        updateSeekBarVisibility()
        // Recomputes the touch delegates each time, because layout or orientation may have moved
        // the buttons.
        cacheSeekButtonRect()
    }

    // コントローラービューの Visibility をすぐ INVISIBLE にする
    internal fun hideControllers() {
        // INVISIBLE keeps the controllers' layout space and cancels any pending auto-hide.
        mBinding.controllers.visibility = INVISIBLE
        mControllerAutoHideHandler.removeCallbacksAndMessages(null)
        updateSeekBarVisibility()
    }

    // コントローラービューの表示状態等に応じ、SeekBar の表示状態を設定する
    private fun updateSeekBarVisibility() {
        // Without a player both bars are hidden. With one, the seek bar needs no ad, visible
        // controllers and a visible live or DVR controller. In live without play-from-beginning,
        // the "DVR none" bar takes its place.
        if (mPlayBackController == null) {
            mSeekBarVisibilityGroup?.visibility = INVISIBLE
            mSeekBarDvrNone?.visibility = INVISIBLE
            return
        }
        if (
            // 広告再生中ではなく
            !mPlayBackController!!.isPlayingAd &&
            // コントローラが表示中で
            mBinding.controllers.isVisible &&
            // ライブ or DVR コントローラが表示されているければ
            (mBinding.liveController.root.isVisible || mBinding.dvrController.root.isVisible)
        ) {
            // seekBar を表示し、seekBarNone は隠す。
            mSeekBarVisibilityGroup?.visibility = VISIBLE
            mSeekBarDvrNone?.visibility = INVISIBLE
            // ライブコントローラ表示中で先頭から再生が非表示なら、seekBarNone を表示する。
            if (mBinding.liveController.root.isVisible &&
                !mBinding.liveController.playFromBeginning.isVisible
            ) {
                mSeekBarVisibilityGroup?.visibility = INVISIBLE
                mSeekBarDvrNone?.visibility = VISIBLE
            }
        } else {
            // それ以外は、表示するものなし
            mSeekBarVisibilityGroup?.visibility = INVISIBLE
            mSeekBarDvrNone?.visibility = INVISIBLE
        }
    }

    /**
     * The live button shows a stop icon and the DVR button a pause icon while playing; both show
     * play otherwise.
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
     * Refreshes the subtitle layer, then updates only the button of the controller that matches
     * the mode.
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
        setMLiveSubtitleButtonVisibility(if (canDisplaySubtitle()) View.VISIBLE else View.GONE)
    }

    private fun updateDvrSubtitleVisibility() {
        setMDvrSubtitleButtonVisibility(if (canDisplaySubtitle()) View.VISIBLE else View.GONE)
    }

    /**
     * Logs the tag event and then applies the quality, which also sends the GA event.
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

    /**
     * Without a player, neither the log nor the rate change happens.
     */
    fun changeVideoSpeed(speedRate: Float) {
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

    /**
     * Reapplies the quality shared by all instances to the newly created player.
     */
    fun applyLastVideoQuality() {
        changeVideoQualityInternal(lastVideoQuality)
    }

    /**
     * Stores the choice in the shared field, logs it, updates the labels and caps the video size.
     * With no player the cap is skipped, but the choice is still remembered.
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
        // Full screen logs under "player". Embedded, the timeline view logs under "app" and other
        // views under "player".
        val event = when {
            isFullScreen -> "player"
            mListener?.viewType == ViewType.TIME_LINE -> "app"
            else -> "player"
        }
        TVerLog.sendEvent(
            useGA = true,
            useAdjust = false,
            screenName = screen,
            gaType = TVerLog.GAType.EVENT,
            category = event,
            action = "resolution/${videoQuality.value}",
            label = getCurrentPosAsUtcText()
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

    internal fun onApiFavoriteSeriesRegistrationError(err: ApiServiceError) {
        mWaitForFavoriteApiResponse = false
        updateFavoriteStateView()
        mListener?.also {
            it.showErrorForPlaybackController(err)
        }
    }

    /**
     * While a favorite request is in flight, every favorite button is disabled. Afterwards they
     * are re-enabled and show a filled accent heart or an outlined one.
     */
    private fun updateFavoriteStateView() {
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
     * Waits for the first non-null beacon uuid, then completes the media's ad fields on the IO
     * dispatcher and calls onAdded.
     */
    private fun addAdFields(
        media: STRMedia,
        onAdded: () -> Unit,
    ) {
        vrUuidObserver = object : Observer<String?> {
            override fun onChanged(t: String?) {
                if (t == null) return
                // Removes itself on the first non-null value, so each media is handled at most
                // once.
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
     * Keeps only the entries whose key starts with "custom0". For {custom01: a, x: b} it returns
     * {custom01: a}; it returns null when nothing matches.
     */
    internal fun getAdFieldsCustomDataOrNull(adFields: Map<String, String>): Map<String, String>? {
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
     * 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s, giving "1:02:05". Below one hour the hour
     * is dropped: 65000 ms gives "1:05".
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

    /**
     * Sends the same action and position to GA and as a tag event.
     */
    private fun sendTVerTagSeek(action: String) {
        val currentPos = getCurrentPosAsUtcText()
        TVerLog.sendEvent(
            useGA = true,
            useAdjust = false,
            screenName = mListener?.screenNameForEvent ?: "",
            gaType = TVerLog.GAType.EVENT,
            category = "player",
            action = action,
            label = currentPos
        )
        TVerLog.sendTVerTagEvent(
            screenName = mListener?.screenNameForEvent ?: "",
            category = "player",
            action = action,
            label = currentPos
        )
    }

    fun sendTVerTagSeekPrev() {
        sendTVerTagSeek("seek/prev")
    }

    fun sendTVerTagSeekNext() {
        sendTVerTagSeek("seek/next")
    }

    /**
     * Prepares the player for the fetched media. It bails out when a modal is showing, when the
     * root lifecycle is not resumed, or when there is no source or player. It then builds the
     * player and ad params for the loading mode and settles the mode.
     */
    internal fun setMedia(media: STRMedia) {
        mMedia = media
        if (isOverlayModal) {
            sendAudienceLog("stop")
            currentPosAsUtcTextForOnDestroy = null
            stopVideo()
            return
        }
        // Media that arrives after the root screen has left RESUMED is stopped instead of played.
        mListener?.getRootLifecycle()?.currentState?.let { currentState ->
            if (!currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                currentPosAsUtcTextForOnDestroy = null
                stopVideo()
                return
            }
        }
        // With no source, it shows the error and, unless this is DVR-only, retries the live
        // stream.
        if (media.currentSource == null) {
            isLoading = false
            releasePlayerAndShowMessage("動画ファイルがありません")
            if (!isOnlyDvr) {
                loadVideo(mSimulPlayData, isLiveStreaming = true)
            }
            return
        }
        val pc = mPlayBackController ?: run {
            isLoading = false
            releasePlayerAndShowMessage("Playerが未生成です")
            return
        }
        Timber.d("$mTag setMedia: $media")
        // Ad macro parameters are namespaced with the "ads_params." prefix before the media
        // reaches the controller.
        pc.setMedia(media.buildUpon().adMacroPrefix("ads_params.").build())

        val currentSource = pc.currentSource
        // Playback starts at the lowest bitrate; onAdModeChanged lifts that limit when an ad ends.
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

        // The flag applies to this preparation only.
        playAdBeforeStartPos = false

        // Companion slots are attached only where isCompanionAdAvailable allows them.
        if (isCompanionAdAvailable()) {
            @kotlin.Suppress("UseIfInsteadOfLet")
            companionAdSlots?.let(adParams::companionAdSlots)
        }
        setUpdateTimelineLayoutOnPlaying()

        // Create Player And Prepare
        when (mVideoType) {
            // A live load: it creates the player, sets the server-side ad params, prepares the
            // beacon and player, settles to mode 1, and then starts the EPG checker.
            4 -> {
                Timber.d("ライブ(ssai)向けPlayer生成")
                playerParams.adLibraryType(5)
                pc.createPlayer(playerParams)
                adParams.ssaiAdBaseUrl("https://ssai.api.streaks.jp/v1")
                pc.setAdParams(adParams)
                beaconHandler?.prepare(BeaconVideoData("", STRBeaconType.LIVE), pc)
                Timber.d("$mTag LIVE playBackController.prepare")
                pc.prepare()
                // Settled to 1 before setupEPGChecker, which updates the program id only in mode
                // 1.
                mVideoType = 1
                setupEPGChecker()
                updateChangePlayerButton()
            }
            // A DVR load: it ignores live-edge cues, starts at dvrStartPosition when that is 0 or
            // more, prepares the beacon with the media refId, and settles to mode 3.
            2 -> {
                playerParams.adLibraryType(4)
                pc.createPlayer(playerParams)
                pc.setAdParams(adParams.ignoreLiveEdgeCue(true))
                if (0 <= dvrStartPosition) {
                    pc.getCurrentPlaybackParams()?.startPositionMs(dvrStartPosition)
                }
                beaconHandler?.prepare(BeaconVideoData(media.refId, STRBeaconType.DVR), pc)

                // In special mode the beacon's program id becomes the CDN episode id.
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
                // Any other mode leaves the player unprepared and only clears the load guard.
                isLoading = false
                return
            }
        }
        applyLastVideoQuality()
        applyLastSubtitleSetting()
        setInfo(null)
        mListener?.onResetCompanionSlotMap()

        // Marks the start position as used, so the next DVR load starts at the default unless one
        // is set again.
        dvrStartPosition = -1L
    }

    private val binding: ViewLivePlaybackControllerBinding
        get() = mBinding

    /************************************************************
     * ループログ送信のために動画進捗をトラッキング
     * 0.1秒毎に画面の更新を行う
     */
    internal fun updateVideoProgress() {
        // Ticks every 100 ms while resumed, updating the position, the seek bar and the beacon.
        // Each call removes the pending tick first, so the loop never runs twice.
        if (!mIsResumed) {
            return
        }
        stopUpdateProgress()
        if (!mIsSeeking) {
            updateCurrentPosition()
            beaconHandler?.update()
        }
        // Reposted unconditionally, so the loop keeps going through pauses until
        // stopUpdateProgress or a non-resumed tick ends it.
        binding.root.postDelayed(mVideoProgressUpdateRunnable, 100)
    }

    private fun stopUpdateProgress() {
        binding.root.removeCallbacks(mVideoProgressUpdateRunnable)
    }

    // --------------------------------------------------------------
    //  再生状況を確認して画面の更新を行う
    internal fun checkVideoPosition() {
        // Refreshes the controller layout, then repeats every second while playing. The getHandler
        // call returns null when the view is detached, which skips the repost.
        stopCheckVideoPosition()
        mPlayBackController ?: return
        updateChangePlayerButton()
        if (mPlayBackController?.isPlaying == true) {
            handler?.postDelayed(mVideoPositionCheckRunnable, 1_000L)
        }
    }

    private fun stopCheckVideoPosition() {
        binding.root.removeCallbacks(mVideoPositionCheckRunnable)
    }

    /**
     * 広告再生中か否かと放送種類に応じてコントローラの表示を切り替える
     */
    private fun updateChangePlayerButton() {
        // Skipped in zapping mode, and when the mode has not changed since the last call.
        if (mIsInZappingMode) {
            return
        }
        if (lastType == mVideoType) {
            return
        }

        // During an ad both content controllers are hidden, without showing the ad controller.
        if (mPlayBackController?.isPlayingAd == true) {
            binding.liveController.root.visibility = View.INVISIBLE
            binding.dvrController.root.visibility = View.INVISIBLE
        } else {
            binding.adController.root.visibility = View.INVISIBLE
            when (mVideoType) {
                1 /* LIVE */ -> {
                    binding.liveController.root.visibility = View.VISIBLE
                    binding.dvrController.root.visibility = View.INVISIBLE
                    binding.repeatableParent.visibility = View.GONE
                }
                3 /* DVR */ -> {
                    binding.liveController.root.visibility = View.INVISIBLE
                    binding.dvrController.root.visibility =
                        if (binding.dvrEndParent.visibility == View.VISIBLE) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                    binding.repeatableParent.visibility = View.VISIBLE
                }

                else -> {
                    binding.liveController.root.visibility = View.INVISIBLE
                    binding.dvrController.root.visibility = View.INVISIBLE
                    binding.repeatableParent.visibility = View.GONE
                }
            }
        }

        lastType = mVideoType
        updateSeekBarVisibility()
        updateVideoPlayingOrPausing()
    }

    /**
     * Only the detail views in DVR mode rebuild mSimulPlayData, from the live or the DVR asset,
     * and only when all three ids are present.
     */
    private fun changeSimulPlayDataIfNeed(useLive: Boolean) {
        if (mListener?.viewType != ViewType.TIME_LINE && mVideoType == 3) {
            val targetVideo = if (useLive) {
                mLiveVideo
            } else {
                mDvrVideo
            }
            targetVideo?.let { video ->
                val mediaID = video.mediaID
                val apiKey = video.apiKey
                val projectID = video.projectID
                if (mediaID != null && apiKey != null && projectID != null) {
                    mSimulPlayData = TVerApp.getSimulPlayData(TVerAppVideoObject(mediaID, apiKey, projectID))
                    Timber.d("change mSimulPlayData useLive:$useLive success (mediaID=$mediaID apiKey=*** projectID=$projectID)")
                } else {
                    Timber.d("change mSimulPlayData useLive:$useLive fail (mediaID=$mediaID apiKey=${apiKey?.let { "***" }} projectID=$projectID)")
                }
            }
        }
    }

    /**
     * In DVR, returns true when the last ad break starts at startMs and ends more than 1 s past
     * the seekable end. With a duration of 60000 and a break [58000, 62000], 61000 < 62000 gives
     * true.
     */
    private fun isOverLiveEdgeAd(startMs: Long): Boolean {
        if (mVideoType != 3) {
            return false
        }
        if (0 < dvrDurationMs && !dvrAdInfos.isNullOrEmpty()) {
            // dvr末尾が広告
            dvrAdInfos?.getOrNull((dvrAdInfos?.size ?: 0) - 1)?.let { ad ->
                if (ad.getOrNull(0) == startMs) {
                    if (dvrDurationMs + 1000 < (ad.getOrNull(1) ?: 0L)) {
                        Timber.d("ライブエッジをまたぐ広告なのでライブへ切り替える必要あり\u3000[${ad.getOrNull(0)}-${ad.getOrNull(1)}]")
                        return true
                    }
                }
            }
        }
        return false
    }

    /************************************************************
     * DVRの広告区間を保持
     */
    private fun setInfo(ads: Array<LongArray>?) {
        // Replaced wholesale. setMedia passes null so that a new player starts with no ad breaks.
        dvrAdInfos = ads
    }

    /*
     * 現在時刻表示を更新する
     */
    private fun updateCurrentPosition() {

        // Updates the position label and seek bar for the mode, toggles the play-from-beginning
        // buttons in live, and sends the 60-second loop log.
        mPlayBackController ?: return

        // UTC時間
        val currentPositionAsUTC = mPlayBackController?.currentPositionAsUTC ?: 0L
        when (mVideoType) {

            // In live, the seek bar shows the time elapsed since the event began. A missing start,
            // or one not earlier than now, gives 0.
            1, 2 -> {
                val startAt = currentEvent?.startAtMs ?: 0L

                // 番組開始時刻が取得できなかった時は0にする
                val value = when {
                    // With the start at 1000000 and the current position at 1065000, the value is
                    // 65000, shown as "1:05".
                    startAt in 1 until currentPositionAsUTC -> currentPositionAsUTC - startAt
                    else -> 0L
                }
                mSeekBar?.max = value.toInt()
                mSeekBar?.progress = value.toInt()

                if (value == 0L) {
                    // 番組開始時刻なし
                    binding.liveController.position.setText("")
                    // Without a start time, special mode can still offer DVR. A logged-in user's
                    // seek bar then measures from the on-air start in seconds.
                    if (mIsFromSpecial && canDvr) {
                        val isLoggedIn = TVer.isLoggedIn()
                        binding.liveController.playFromBeginning.visibility =
                            if (isLoggedIn) View.VISIBLE else View.GONE
                        binding.liveController.playFromBeginningNotLoggedIn.visibility =
                            if (isLoggedIn) View.GONE else View.VISIBLE
                        if (isLoggedIn) {
                            val startMs = (mOnAirStartAt ?: 0L) * 1000
                            val max = currentPositionAsUTC - startMs
                            mSeekBar?.max = max.toInt()
                            mSeekBar?.progress = max.toInt()
                        }
                    } else {
                        binding.liveController.playFromBeginning.visibility = View.GONE
                        binding.liveController.playFromBeginningNotLoggedIn.visibility = View.GONE
                    }
                    updateSeekBarVisibility()
                    updateVideoPlayingOrPausing()
                } else {
                    // 番組開始からの経過時間を表示
                    val position = formatMilliSeconds(value)
                    binding.liveController.position.text = position
                    // With a start time, the buttons also need an archived media id on the event
                    // being shown.
                    if (canDvr && !showingEvent?.archivedMediaId.isNullOrEmpty()) {
                        val isLoggedIn = TVer.isLoggedIn()
                        binding.liveController.playFromBeginning.visibility =
                            if (isLoggedIn) View.VISIBLE else View.GONE
                        binding.liveController.playFromBeginningNotLoggedIn.visibility =
                            if (isLoggedIn) View.GONE else View.VISIBLE
                    } else {
                        binding.liveController.playFromBeginning.visibility = View.GONE
                        binding.liveController.playFromBeginningNotLoggedIn.visibility = View.GONE
                    }
                    updateSeekBarVisibility()
                    updateVideoPlayingOrPausing()
                }
            }
            // In DVR, the label uses the position clamped to the range 0 to duration, while the
            // seek bar takes the raw position.
            3, 4 -> {
                if (0 < dvrDurationMs) {
                    // dvr配信時
                    val currentMsPosition = mPlayBackController?.currentMsPosition ?: 0L
                    val position = Math.min(currentMsPosition, (mPlayBackController?.msDuration ?: 0L)).coerceAtLeast(0)
                    binding.dvrController.position.text = formatMilliSeconds(position)
                    mSeekBar?.progress = currentMsPosition.toInt()
                }
            }
        }

        // 広告再生中は以下処理不要
        if (mPlayBackController?.isPlayingAd == true) {
            return
        }

        // The offset in seconds from beginPosition. A log fires at each 60-second multiple, while
        // playing and not loading, and only once per offset.
        val currentPosition = mPlayBackController?.currentPositionAsUTC ?: 0L
        val loopPosition = currentPosition / 1000 - beginPosition
        // From a begin of 1000 s, a position of 1060000 ms gives an offset of 60, so one log is
        // sent, and later ticks at the same 60 are skipped.
        if (mPlayBackController?.isPlaying == true && !isLoading && currentPosition != 0L && loopPosition != 0L && loopPosition % 60 == 0L && lastPosition != loopPosition) {
            // 1分毎にループログを送信
            sendAudienceLog("loop")
        }
        lastPosition = loopPosition
    }

    // DVR時のseekable範囲とボタン表示を更新する
    private fun updateDVRDuration() {

        // Runs only in settled DVR. It refreshes the back-to-live and forward buttons and sets the
        // seek bar maximum to the seekable end.
        mPlayBackController ?: return

        if (mVideoType != 3) {
            return
        }

        // Live-backed DVR disables forward seeking near the live edge. DVR-only playback keeps it
        // enabled.
        if (mVideoType == 3 && !isOnlyDvr) {
            binding.dvrController.backToLiveParent.visibility =
                if (getBackToLiveVisible()) View.VISIBLE else View.GONE

            val atLiveEdge = atLiveEdge(mPlayBackController)
            binding.dvrController.forward.visibility =
                if (atLiveEdge) View.INVISIBLE else View.VISIBLE
            binding.dvrController.forward.isEnabled = !atLiveEdge
            binding.forwardRepeatable.isEnabled = !atLiveEdge
        } else {
            binding.dvrController.forward.visibility = View.VISIBLE
            binding.dvrController.forward.isEnabled = true
            binding.forwardRepeatable.isEnabled = true
        }

        // Updated after the buttons, so the seek limits use this value from the next call onward.
        dvrDurationMs = mPlayBackController?.seekableEnd ?: 0L
        mSeekBar?.max = dvrDurationMs.toInt()
    }

    /**
     * Within 10 s of the seekable end counts as the live edge: at 50000 with an end of 58000, it
     * is true.
     */
    private fun atLiveEdge(playbackController: STRPlayBackController?): Boolean {
        if (playbackController == null) {
            return false
        }
        val seekableEnd = playbackController.seekableEnd
        val currentMsPosition = playbackController.currentMsPosition
        Timber.d("$mTag atLiveEdge seekableEnd:$seekableEnd currentMsPosition:$currentMsPosition")
        return currentMsPosition >= (seekableEnd - 10_000)
    }

    /**
     * The condition decides from the current time, and asks whether the player is live only when
     * it needs to.
     */
    private fun getBackToLiveVisible(): Boolean {
        return backToLiveVisibilityCondition.isVisibleBackToLive(TVer.getCurrentTime()) {
            mPlayBackController?.isLive == true
        }
    }

    // 広告再生中か否かと放送種類に応じてプレイヤーの各部品の表示を切り替える
    private fun updatePlayerParts() {

        // During an ad, only the ad controller shows. Otherwise the controller for settled mode 1
        // or 3 shows, and loading modes change nothing.
        mPlayBackController ?: return

        if (mPlayBackController?.isPlayingAd == true) {
            binding.liveController.root.visibility = View.INVISIBLE
            binding.dvrController.root.visibility = View.INVISIBLE
            binding.adController.root.visibility = View.VISIBLE

            updateSeekBarVisibility()
            hideRepeatable()
            hideRepeatableCount()
        } else {
            binding.adController.root.visibility = View.INVISIBLE
            binding.adLink.visibility = View.GONE
            when (mVideoType) {
                1 -> {
                    binding.liveController.root.visibility = View.VISIBLE
                    updateSeekBarVisibility()
                    hideRepeatable()
                }
                3 -> {
                    binding.dvrController.root.visibility =
                        if (binding.dvrEndParent.visibility == View.VISIBLE) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }

                    // シークバーの表示更新
                    updateSeekBarVisibility()
                }
            }
        }

        // 再生停止ボタン
        updateVideoPlayingOrPausing()
        updateTimelineUpdateLayoutVisible()
        // 字幕ボタン
        updateSubtitleVisibility(mVideoType)
    }

    /**
     * Matches the rate against the known speeds. Any rate not listed falls through to the 2.0
     * label.
     */
    private fun updateSpeedView(rate: Float) {
        val textId: Int
        if (rate == VideoSpeedRate.SPEED_RATE_1_00.value) {
            textId = R.string.video_speed_label_10
        } else if (rate == VideoSpeedRate.SPEED_RATE_1_25.value) {
            textId = R.string.video_speed_label_125
        } else if (rate == VideoSpeedRate.SPEED_RATE_1_50.value) {
            textId = R.string.video_speed_label_15
        } else if (rate == VideoSpeedRate.SPEED_RATE_1_75.value) {
            textId = R.string.video_speed_label_175
        } else {
            textId = R.string.video_speed_label_20
        }
        binding.dvrController.speedText.setText(textId)
    }

    /************************************************************
     * 広告再生となったらアクションに応じてアイコン表示/非表示
     */
    private fun handleStartedAd(ad: STRAd?) {
        // Only ads whose title contains "clickable" and whose ad string yields a non-empty
        // click-through URL show the link button.
        if (ad?.title?.contains("clickable") == true) {
            val adString = ad.adString
            if (TextUtils.isEmpty(adString)) {
                return
            }
            val matcher = REGEX_AD_CLICK_THROUGH.matcher(adString)
            val link = if (matcher.find()) { matcher.group(1) } else { null }
            if (!link.isNullOrEmpty()) {
                binding.adLink.visibility = View.VISIBLE
                binding.adLink.setOnClickListener {
                    handleClickAd(link)
                }
            } else {
                binding.adLink.visibility = View.GONE
            }
        } else {
            binding.adLink.visibility = View.GONE
        }
    }

    /************************************************************
     * 広告再生が終わったらアクションに応じてアイコン表示/非表示
     */
    private fun handleFinishedAd() {
        // Hides every controller and the link, then shows the controller for settled mode 1 or 3.
        // Loading modes are left with none.
        binding.adController.root.visibility = View.INVISIBLE
        binding.liveController.root.visibility = View.INVISIBLE
        binding.dvrController.root.visibility = View.INVISIBLE
        binding.adLink.visibility = View.GONE
        binding.adLink.setOnClickListener(null)
        when (mVideoType) {
            1 -> {
                binding.liveController.root.visibility = View.VISIBLE
                updateSeekBarVisibility()
            }
            3 -> {
                binding.dvrController.root.visibility =
                    if (binding.dvrEndParent.visibility == View.VISIBLE) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }

                // シークバーの表示更新
                updateSeekBarVisibility()
            }
        }
        // 再生停止ボタン
        updateVideoPlayingOrPausing()
    }

    /**
     * Outside the timeline, the flag keeps toBackground from stopping the player while the browser
     * is open. A failure to start the browser is only logged.
     */
    private fun handleClickAd(url: String) {
        runCatching {
            // タイムライン以外では広告リンク処理中とする
            isHandlingAdLink = mListener?.viewType != ViewType.TIME_LINE
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.onFailure { Timber.e(it, "Browser startup failed") }
    }

    /**
     * Live switches to DVR at the default start. DVR switches to live, picking the live asset when
     * the last ad break ends more than 1 s past the seekable end.
     */
    private fun changePlayerByStatus() {
        when (mVideoType) {
            1 -> {
                loadDvrMedia(currentEvent, -1)
                return
            }
            3 -> {
                // end position of the last DVR ad break
                val adTime =
                    dvrAdInfos?.lastOrNull()?.getOrNull(1) ?: 0L
                // With a duration of 60000 and the last break ending at 62000, 61000 < 62000
                // selects the live asset; otherwise the DVR asset is used.
                changeSimulPlayDataIfNeed(dvrDurationMs + 1000L < adTime)
                loadLiveMedia()
            }
            else -> return
        }
    }

    /**
     * Releases any previous player and beacon, builds a new controller with monitoring enabled,
     * and attaches the listener. The movie logger and begin log are created only when none exists.
     */
    internal fun changePlayer() {
        mPlayBackController?.release()
        beaconHandler?.release()
        mPlayBackController = STRPlayBackController.Builder(context)
            .setUaPrefix("Mozilla/5.0 tver_android")
            .setUseMonitor(true, object : MonitorLoader.MonitorInfoAdapter {
            })
            .build()
        mPlayBackController?.addPlayerListener(mSTRPlayerListener)
        if (mMovieLogger == null) {
            initMovieLogger()
            sendAudienceLog(
                "begin",
                custom = settingLocalStorageManager?.let {
                    BeginCustomLog(isAutoplay = it.isAutoPlay()).toJsonString()
                }
            )
            alreadySendStopLog = false
        }
        // Skips a DASH segment when its last attempt failed with HTTP 403.
        val params: PlaybackParams? = mPlayBackController?.currentPlaybackParams
        val option = DashSkipOption()
        option.isSkipWhenLastFail = true
        option.skipErrorCode = intArrayOf(403)
        params?.dashSkipOption(option)
    }

    /**
     * Posts the release to the main thread, then shows the host's error screen.
     */
    private fun releasePlayerAndShowMessage(message: String) {
        Timber.d("$mTag $message")
        mBinding.root.post {
            releasePlayer()
            mBinding.loadingParent.isVisible = false
            launchIoCoroutine {
                try {
                    mPlayBackController?.pause()
                    mPlayBackController?.release()
                    mPlayBackController = null
                } catch (exception: Exception) {
                    Timber.w(exception, "$mTag exception occured at pausing playBackController")
                }
            }
            mListener?.showErrorForPlaybackController()
        }
    }

    /**
     * Shows only the loading cover, hiding the suspension, pause and DVR end screens.
     */
    private fun showLoadingLayout() {
        mBinding.apply {
            broadcastSuspendParent.isVisible = false
            livePauseLayout.root.visibility = View.INVISIBLE
            loadingParent.isVisible = true
            dvrEndParent.isVisible = false
        }
    }

    /**
     * Requests live media once at a time. The mode becomes 4 after the request, and onGetMedia
     * accepts media only while the mode is 2 or 4.
     */
    private fun loadLiveMedia() {
        if (isLoading) {
            Timber.d("$mTag cancel loading because is loading")
            return
        }
        isLoading = true
        showLoadingLayout()
        Timber.d("$mTag loadLiveMedia: $mSimulPlayData")
        // Clears the pending live jump and the DVR start, so the new stream starts at its default
        // position.
        liveStartUTC = -1
        dvrStartPosition = -1
        Timber.d("$mTag loadLiveMedia: waiting for onGetMedia...")
        playbackApiCaller?.getOnce(
            PlaybackApiSettings.Builder(context)
                .apiKey(mSimulPlayData?.apiKey)
                .projectId(mSimulPlayData?.projectID)
                .mediaId(mSimulPlayData?.mediaID)
                .build()
        )
        mVideoType = 4
        updateChangePlayerButton()
        makePlaybackApiCaller()
        initEPGFlag()
    }

    /**
     * Requests DVR media for the event, starting at position ms. The beacon is re-prepared with
     * the current player before the new media arrives.
     */
    private fun loadDvrMedia(event: STREPGEvent?, position: Long) {
        if (isLoading) {
            Timber.d("$mTag cancel loading because is loading")
            return
        }
        isLoading = true
        showLoadingLayout()
        mPlayBackController?.let {
            if (mIsFromSpecial) {
                beaconHandler?.prepare(
                    BeaconVideoData(mDvrVideo.mediaID ?: "", STRBeaconType.DVR),
                    it
                )
            } else {
                beaconHandler?.prepare(
                    BeaconVideoData(
                        showingEvent?.archivedMediaId ?: "",
                        STRBeaconType.DVR
                    ), it
                )
            }
        }
        Timber.d("$mTag loadDvrMedia $mSimulPlayData $event position=$position")
        // The timeline view needs an event to archive. Without one, it drops the load and the
        // loading cover.
        if (event == null && !mIsFromSpecial && mListener?.viewType != ViewType.DETAIL) {
            isLoading = false
            mBinding.loadingParent.isVisible = false
            return
        }
        showingEvent = event
        dvrStartPosition = position
        updateBackToVisibilityCondition(event)
        Timber.d("$mTag loadDvrMedia: waiting for onGetMedia...")
        // Special and detail views use the DVR asset. The timeline view uses the event's archived
        // id with the simul play keys.
        if (mIsFromSpecial || mListener?.viewType == ViewType.DETAIL) {
            playbackApiCaller?.getOnce(
                PlaybackApiSettings.Builder(context)
                    .apiKey(mDvrVideo.apiKey)
                    .projectId(mDvrVideo.projectID)
                    .mediaId(mDvrVideo.mediaID)
                    .build()
            )
        } else {
            playbackApiCaller?.getOnce(
                PlaybackApiSettings.Builder(context)
                    .apiKey(mSimulPlayData?.apiKey)
                    .projectId(mSimulPlayData?.projectID)
                    .mediaId(event?.archivedMediaId)
                    .build()
            )
        }
        mVideoType = 2
        liveStartUTC = -1
        updateChangePlayerButton()
        initEPGFlag()
    }

    /**
     * Requests the DVR or VOD media from its default start, with back-to-live hidden, in loading
     * mode 2.
     */
    private fun loadDvrVodMedia() {
        if (isLoading) {
            Timber.d("$mTag cancel loading because is loading")
            return
        }
        isLoading = true
        showLoadingLayout()
        dvrStartPosition = -1
        Timber.d("$mTag loadDvrVodMedia: waiting for onGetMedia...")
        if (mIsFromSpecial) {
            playbackApiCaller?.getOnce(
                PlaybackApiSettings.Builder(context)
                    .apiKey(mDvrVideo.apiKey)
                    .projectId(mDvrVideo.projectID)
                    .mediaId(mDvrVideo.mediaID)
                    .build()
            )
        } else {
            playbackApiCaller?.getOnce(
                PlaybackApiSettings.Builder(context)
                    .apiKey(mSimulPlayData?.apiKey)
                    .projectId(mSimulPlayData?.projectID)
                    .mediaId(mSimulPlayData?.mediaID)
                    .build()
            )
        }
        mBinding.dvrController.backToLiveParent.isVisible = false
        mVideoType = 2
        liveStartUTC = -1
        updateChangePlayerButton()
    }

    /**
     * Needs both the player and the media. In settled live, the media refId becomes the first
     * program id before EPG events arrive.
     */
    private fun setupEPGChecker() {
        val controller = mPlayBackController ?: return
        val media = mMedia ?: return
        if (mVideoType == 1) {
            beaconHandler?.updateProgramId(media.refId)
        }
        controller.addEPGCheckerCallback(epgCallback)
    }

    /**
     * Creates the caller only when none exists, with playbackApiCallback attached.
     */
    private fun makePlaybackApiCaller() {
        if (playbackApiCaller != null) {
            return
        }
        playbackApiCaller = StreaksApiHelper.getPlaybackApiCaller()
        playbackApiCaller?.addCallback(playbackApiCallback)
    }

    /**
     * Each overload detaches its callback and then destroys the checker, and does nothing when it
     * is null.
     */
    private fun destroyStreaksApiCaller(
        target: StreaksApiChecker<PlaybackApiSettings, StreaksApiCallback.PlaybackApiCallback>?,
        callback: StreaksApiCallback.PlaybackApiCallback
    ) {
        target?.apply {
            removeCallback(callback)
            destroy()
        }
    }

    private fun destroyStreaksApiCaller(
        target: StreaksApiChecker<TracksSettings, StreaksApiCallback.TracksCallback>?,
        callback: StreaksApiCallback.TracksCallback
    ) {
        target?.apply {
            removeCallback(callback)
            destroy()
        }
    }

    private fun destroyStreaksApiCaller(
        target: StreaksApiChecker<EPGSettings, StreaksApiCallback.EPGCallback>?,
        callback: StreaksApiCallback.EPGCallback
    ) {
        target?.apply {
            removeCallback(callback)
            destroy()
        }
    }

    /**
     * Dropping the movie logger here means the next changePlayer creates a new one and logs
     * "begin" again.
     */
    private fun releasePlayer() {
        mPlayBackController?.release()
        beaconHandler?.release()
        mPlayBackController = null
        mMovieLogger = null
    }

    /**
     * Applies a pending live jump once in settled live, falling back to the default position when
     * the UTC seek fails.
     */
    private fun moveToLiveDestPosition() {
        if (mPlayBackController == null) {
            return
        }
        if (mVideoType == 1 && liveStartUTC != -1L) {
            if (!mPlayBackController!!.seekToUtc(liveStartUTC)) {
                mPlayBackController!!.seekToDefaultPosition()
            }
            liveStartUTC = -1
        }
    }

    /**
     * Companion ads need API level 26 (Android O) or later and a view other than the timeline.
     */
    private fun isCompanionAdAvailable(): Boolean {
        val enabledOSVersion = Build.VERSION_CODES.O <= Build.VERSION.SDK_INT
        val enabledViewType =
            mListener?.viewType != ViewType.TIME_LINE
        val result = enabledOSVersion && enabledViewType
        Timber.d("enabledCompanionAd = $result, enabledOSVersion = $enabledOSVersion, enabledViewType = $enabledViewType")
        return result
    }

    /**
     * For streams served from an "ssai" host, a companion ad must not be a mid-roll. In every case
     * the title must contain "companion" and companions must be available.
     */
    private fun isShowCompanionAd(strAd: STRAd): Boolean {
        val source = mMedia?.currentSource?.videoUrl
        val parsedUri = source?.let { Uri.parse(it) }
        val host = parsedUri?.host
        val isAdapter = host != null && host.contains("ssai")
        val hasTitle = strAd.title.isNotEmpty()
        val isCompanion = if (hasTitle) {
            strAd.title.lowercase()
                .contains("companion")
        } else {
            false
        }
        return if (isAdapter) {
            if (!isCompanion || !isCompanionAdAvailable() || strAd.role === STRAd.STRAdRoll.MID_ROLL) {
                return false
            }
            true
        } else {
            if (!isCompanion) {
                return false
            }
            isCompanionAdAvailable()
        }
    }

    /**
     * Disables the buttons, then unregisters or registers the series. Only registering plays the
     * animation. Both outcomes re-enable the buttons, and success also logs and updates the state.
     */
    private fun clickFavoriteButton(seriesId: String, animationView: LottieAnimationView, favoriteView: View) {
        mWaitForFavoriteApiResponse = true
        updateFavoriteStateView()
        if (mIsFavoriteRegistered) {
            mFavoriteRegistrationPresenter.unregisterFavoriteSeries(
                seriesId,
                {
                    sendLogAndTag(this@LivePlaybackControllerView, seriesId, false)
                    onApiFavoriteSeriesUnregistered()
                },
                { _ ->
                    mWaitForFavoriteApiResponse = false
                    updateFavoriteStateView()
                }
            )
        } else {
            playFavoriteRegistrationAnimation(animationView, favoriteView)
            mFavoriteRegistrationPresenter.registerFavoriteSeries(
                seriesId,
                {
                    sendLogAndTag(this@LivePlaybackControllerView, seriesId, true)
                    onApiFavoriteSeriesRegistered()
                },
                { _ ->
                    mWaitForFavoriteApiResponse = false
                    updateFavoriteStateView()
                }
            )
        }
    }

    /**
     * Hides the heart while the Lottie animation plays. The listener restores it on end or cancel
     * and then removes itself.
     */
    private fun playFavoriteRegistrationAnimation(animationView: LottieAnimationView, targetView: View) {
        // アニメーション終了・キャンセル時に表示を元に戻す
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                handlePostAnimation(animationView, targetView, this)
            }

            override fun onAnimationCancel(animator: Animator) {
                handlePostAnimation(animationView, targetView, this)
            }
        })
        targetView.visibility = View.GONE
        animationView.visibility = View.VISIBLE
        animationView.playAnimation()
    }

    private fun handlePostAnimation(
        animationView: LottieAnimationView,
        targetView: View,
        listener: Animator.AnimatorListener
    ) {
        animationView.visibility = View.GONE
        targetView.visibility = View.VISIBLE
        animationView.progress = 0f
        animationView.removeAnimatorListener(listener)
    }

    private fun onClickLiveChannelInZappingMode() {
        Exclusive.normal().tap {
            if (mIsInZappingMode && mIsResumed) {
                mListener?.onClickZappingButton()
            }
        }
    }

    private fun setDummy() {
        mSeekBar?.max = 600000
        mSeekBar?.progress = 180000

        val infoArray = Array(20) { row ->
            val duration = if ((counter + row) % 2 == 0) 15000 else 10000
            LongArray(3) { column ->
                when (column) {
                    0 -> ((counter + row) * 29000).toLong()
                    1 -> ((counter + row) * 29000).toLong() + duration
                    2 -> duration.toLong()
                    else -> 0L
                }
            }
        }

        setInfo(infoArray)
    }

    /**
     * Skips the reload when the thumbnail is for the current API episode at the same version,
     * unless forced. Otherwise it loads without memory or disk cache.
     */
    private fun getNextLiveThumbnail(
        imageView: ImageView,
        id: String,
        version: Int,
        forceUpdate: Boolean
    ) {

        if (!forceUpdate && mLiveEpisodeData?.episode?.content?.id == id &&
            mLiveEpisodeData?.episode?.content?.version == version
        ) {
            Timber.d("$mTag getNextLiveThumbnail: skip set thumbnail.")
            return
        }

        val url = TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
        GlideApp.with(TVerApplication.sInstance)
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.img_episode_noimage_medium)
            .error(R.mipmap.img_episode_noimage_medium)
            .into(imageView)
    }

    /**
     * Fetches the live preview image for the simul play data and shows it in the loading
     * thumbnail, bypassing caches. The callback removes itself after success or failure.
     */
    private fun getPreviewUrls(changeVisibility: Boolean = true) {
        mSimulPlayData?.let { simulPlayData ->
            val apiCaller = StreaksApiHelper.getLiveInfoApiCaller()
            val img = mBinding.loadingLayout.loadingThumbnail
            apiCaller.addCallback(object : StreaksApiCallback.LiveInfoCallback() {
                override fun onGetInfo(strLiveInfo: STRLiveInfo) {
                    val url = strLiveInfo.previewImage?.src

                    Timber.d("$mTag ライブ情報取得成功 url:$url")
                    apiCaller.removeCallback(this)
                    // A detached view ignores a late response.
                    if (!isAttachedToWindow) {
                        Timber.d("$mTag already destroyed")
                        return
                    }
                    if (url == null) {
                        Timber.w("previewImage: url is null. simulPlayData=${simulPlayData.toString()}")
                        return
                    }
                    GlideApp.with(TVerApplication.sInstance)
                        .load(GlideUrl(url) { mapOf("Cache-Control" to "no-cache") })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage_medium)
                        .into(img)
                }

                override fun onGetModelFailed(e: Exception) {
                    Timber.e(e,"$mTag ライブ情報取得失敗 simulPlayData=${simulPlayData.toString()}")
                    apiCaller.removeCallback(this)
                }
            })
            Timber.d("$mTag getPreviewUrls waiting")
            apiCaller.getOnce(
                LiveInfoSettings.Builder(context)
                    .projectId(simulPlayData.projectID)
                    .mediaId(simulPlayData.mediaID)
                    .apiKey(simulPlayData.apiKey)
                    .build()
            )
            // The thumbnail is visible only in zapping mode. The loading cover is shown unless the
            // caller passes false.
            img.visibility = if (mIsInZappingMode) View.VISIBLE else View.INVISIBLE
            if (changeVisibility) {
                mBinding.loadingParent.visibility = View.VISIBLE
            }
        } ?: Timber.w("$mTag getPreviewUrls: simulPlayData is null")

    }

    /**
     * Configures the movie logger from the CDN episode and the screen name, with the video type
     * set from the current mode. A missing episode id is reported through a log event.
     */
    private fun initMovieLogger() {

        val videoType = if (mVideoType == 2 ||
            mVideoType == 3) "dvr" else "live"

        // TVerMovieLoggerConfig
        val tvLoggerConfig = TVerMovieLoggerConfig()

        // viewStatusから視聴時間を算出
        val movieLen = (mCdnLiveEpisode?.contentData?.viewStatus?.endAt ?: 0) -
                (mCdnLiveEpisode?.contentData?.viewStatus?.startAt ?: 0)
        // The length is endAt minus startAt. A missing value counts as 0, so missing data can give
        // 0 or a negative length.
        tvLoggerConfig.videoSeconds = movieLen.toInt()

        //  config に追加
        tvLoggerConfig.isShare =
            (mCdnLiveEpisode?.contentData?.share?.url?.contains("p=") == true)

        tvLoggerConfig.provider = mCdnLiveEpisode?.contentData?.broadcastChannelID

        tvLoggerConfig.project = "tver"

        // config に追加
        tvLoggerConfig.screenName = mListener?.screenName ?: ""

        tvLoggerConfig.referenceID = mCdnLiveEpisode?.contentData?.id

        tvLoggerConfig.episodeID = mCdnLiveEpisode?.contentData?.id

        //  Movie Loggerを初期化
        mMovieLogger = TVerTag.getMovieLogger(tvLoggerConfig, videoType)

        // Sends an info tag when the episode id is missing, so logs without an id can be traced.
        mCdnLiveEpisode?.contentData?.id ?: run {
            Timber.d("$videoType episode_id is null")
            TVerLog.sendTVerTagEvent(mListener?.screenNameForEvent ?: "", "log", "info", "", "{\"message\": \"mCdnLiveEpisode?.id が null\", \"videoType\": \"${videoType}\", \"mCdnLiveEpisode\": \"${mCdnLiveEpisode}\"}")
        }

    }

    /**
     * Sends the audience log at the position saved before backgrounding, plus an app tag event
     * with the same action.
     */
    private fun sendAudienceAndEventLog(
        action: String
    ) {

        sendAudienceLog(action, positionBeforeGoToBackground)

        TVerLog.sendTVerTagEvent(mListener?.screenNameForEvent ?: "", "app", action)
    }

    /**
     *  audience/logを送信する
     */
    private fun sendAudienceLog(action: String, playPosition: Long? = null, speedRate: Double? = null, custom: String? = null) {
        // viewPoint
        val viewPoint = playPosition ?: ((mPlayBackController?.currentPositionAsUTC ?: 0) / 1000)
        // speedRate
        val currentSpeedRate = speedRate ?: (mPlayBackController?.rate ?: 1.0f).toDouble()
        // The current rate is mapped to the matching VideoSpeedRate, and that rate's value is what
        // gets logged.
        val speedRateValue = VideoSpeedRate.fromSpeed(currentSpeedRate).value // 対応するVideoSpeedRateのvalueを取得

        Timber.d("---------- TVerTag Audience ログ 開始 ----------")
        custom?.let {
            Timber.d("action: ${action}, viewPoint: $viewPoint, speedRate: $speedRateValue, custom: $it")
            mMovieLogger?.sendAudienceLog(action, viewPoint.toString(), speedRateValue.toString(), it)
        } ?: run {
            Timber.d("action: ${action}, viewPoint: $viewPoint, speedRate: $speedRateValue")
            mMovieLogger?.sendAudienceLog(action, viewPoint.toString(), speedRateValue.toString())
        }
        Timber.d("video_type: ${mMovieLogger?.videoType}, screenName: ${mMovieLogger?.config?.screenName ?: "null"}")
        Timber.d("---------- TVerTag Audience ログ 終了 ----------")

    }

    /**
     * Formats the player's UTC milliseconds as GMT "yyyy-MM-dd'T'HH:mm:ss". Without a player, or
     * if formatting fails, it returns an empty string. For example, 0 gives "1970-01-01T00:00:00".
     */
    fun getCurrentPosAsUtcText(): String {
            return mPlayBackController?.let { playBack ->
                val unixTime: Long = playBack.currentPositionAsUTC
                try {
                    val sdf = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.JAPAN
                    )
                    sdf.timeZone = TimeZone.getTimeZone("gmt")
                    sdf.format(Date(unixTime))
                } catch (t: Throwable) {
                    Timber.w("Failed formatUnixTime $t")
                    ""
                }
            } ?: ""
        }

    /**
     * The first time, it picks AUTO so that the selection sheet has a real current quality.
     */
    private fun onClickQualityFrame() {
        Exclusive.normal().tap {
            extendTimeToAutoHide()

            if (lastVideoQuality == VideoQuality.NONE) {
                changeVideoQuality(VideoQuality.AUTO)
            }

            mListener?.showVideoQualitySelection(lastVideoQuality!!.value)
        }
    }

    /**
     * The log label is "/live/" followed by the given id; the action depends on whether the
     * favorite was added or removed.
     */
    private fun sendLogAndTag(view: LivePlaybackControllerView, uuid: String, isAdd: Boolean) {
        // GAログ・TVerTagログ
        val tag = "/live/$uuid"
        val event = if (isAdd) "fav/add" else "fav/remove"
        TVerLog.sendEvent(true, false, view.mListener?.screenNameForEvent ?: "", TVerLog.GAType.EVENT, "player", event, tag)
        TVerLog.sendTVerTagEvent(view.mListener?.screenNameForEvent ?: "", "app", event, tag)
    }

    /**
     * Removes the pending uuid observer and cancels the IO job, so no deferred media preparation
     * runs after this point.
     */
    private fun cancelVrUuiChangedSequence() {
        Timber.d("$mTag cancelVrUuiChangedSequence")
        vrUuidObserver?.let {
            vrUuid.removeObserver(it)
        }
        vrUuidObserver = null
        ioCoroutineJob?.cancel()
    }

    /**
     * The host contract. Methods with empty bodies are optional hooks, while viewType and
     * getRootLifecycle shape most of the player's behaviour.
     */
    interface PlaybackControllerListener : IHasScreenName {
        val screenNameForEvent: String

        val viewType: ViewType

        fun onClickToBeginningNotLoggedIn(tagCategory: String, tagLabel: String?)

        fun getCdnLiveEpisode(): CdnLiveEpisodeContentDataEntity

        fun getCurrentLiveEpisode(): ApiLiveTimelineResponseEntity.LiveEpisodeContent? = null

        fun onResetCompanionSlotMap() {

        }

        fun onResetCompanionAd(adDisplayContainer: STRAdDisplayContainer?) {

        }

        fun onNotifyCompanionAd(adDisplayContainer: STRAdDisplayContainer?) {

        }

        fun onClickZappingButton() {

        }

        fun changeCurrentLiveIfNeeded(event: STREPGEvent) {}

        fun onVideoTypeChanged(isDvr: Boolean)

        fun showErrorForPlaybackController(apiServiceError: ApiServiceError? = null)

        fun onClickResize()

        fun isTransitioningToShare(): Boolean

        fun showShareChooserSheet()

        fun showVideoQualitySelection(currentQuality: String)

        fun showVideoSpeedModal(speedRate: Float)

        fun transToLiveDetail() {}

        fun onProgramUpdate() {}

        fun onClickTimelineUpdate() {}

        fun close() {

        }

        fun getRootLifecycle(): Lifecycle
    }

    /**
     * Pairs the CDN content with its caption type, so that subtitle checks do not need the API
     * episode.
     */
    data class CdnLiveEpisode(
        val contentData: CdnLiveEpisodeContentDataEntity,
        val episodeCcType: ApiContentEntity.EpisodeCcType
    )

    // Cancels the previous IO job and runs the callback on the IO dispatcher in the view's lifecycle scope.
    private fun launchIoCoroutine(
        callback: suspend () -> Unit
    ) {
        /**
         * Always cancels the previous job. If no lifecycle owner is found in the view tree,
         * nothing new is launched.
         */
        Timber.d("$mTag launchIoCoroutine")
        ioCoroutineJob?.cancel()
        val job = Job().also { ioCoroutineJob=it }
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO + job) {
            callback()
        }
    }

    /**
     * The only writer of backToLiveVisibilityCondition; every update goes through here.
     */
    private fun replaceBackToVisibilityCondition(updated: BackToLiveVisibilityCondition) {
        backToLiveVisibilityCondition = updated
    }

    private fun updateBackToVisibilityCondition(epg: STREPG?) {
        // Passes the unique program ids of every guide item, skipping items without one.
        val programIds = epg?.items?.mapNotNull { it.uniqueProgramId }.orEmpty()
        replaceBackToVisibilityCondition(backToLiveVisibilityCondition.update(programIds))
    }

    private fun updateBackToVisibilityCondition(program: STREPGEvent?) {
        replaceBackToVisibilityCondition(backToLiveVisibilityCondition.update(program?.uniqueProgramId))
    }

    /**
     * Updates the condition with the episode's end time, which is 0 when unknown.
     */
    private fun updateBackToVisibilityCondition(endAt: Long) {
        replaceBackToVisibilityCondition(backToLiveVisibilityCondition.update(endAt))
    }
}
