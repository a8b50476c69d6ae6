package jp.miveza.hamiand1.tver.ui.widgets.player

import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.miveza.hamiand1.databinding.ViewLivePlaybackControllerBinding
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.util.BeaconConfigHelper
import jp.melrovio.streaksplayer.beaconlib.STRBeaconHandler
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.model.STREPG
import jp.melrovio.streaksplayer.model.STREPGEvent
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.player.CompanionAdSlotParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.streaks_api.PlaybackApiCaller
import jp.melrovio.streaksplayer.streaks_api.TracksChecker
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback
import jp.renmeto.appsdk.data.TVerAppLivePlayer
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.Job

/**
 * Controller overlay for live and DVR playback. As a DefaultLifecycleObserver it receives
 * lifecycle callbacks only once it is added to a lifecycle owner.
 */
class LivePlaybackControllerView : FrameLayout, DefaultLifecycleObserver {
    companion object {
        /**
         * Matches "clickThroughUrl=" preceded by '[' or a space and captures lazily up to the
         * first comma. For "[clickThroughUrl=abc, id=1]" the group is "abc". A value with no comma
         * after it does not match.
         */
        private val REGEX_AD_CLICK_THROUGH =
            Pattern.compile("[\\[ ]clickThroughUrl=(.+?),")

        // Progress
        private const val AUTO_HIDE_MILLIS = 2500L
        private const val AUTO_HIDE_DURATION_SHORT = 300L // TODO: 定数はちゃんと一ヶ所にまとめる
        /**
         * 100 ms gives 10 progress updates per second.
         */
        private const val PROGRESS_UPDATE_INTERVAL_MS: Long = 100L
        /**
         * Position is checked once per second, ten times less often than progress.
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
        /**
         * AUTO uses the same 1280x720 size as HIGH. Every preset is 16:9.
         */
        private const val VIDEO_QUALITY_AUTO_HEIGHT = 720
        private const val VIDEO_QUALITY_HIGH_WIDTH = 1280
        private const val VIDEO_QUALITY_HIGH_HEIGHT = 720
        private const val VIDEO_QUALITY_MIDDLE_WIDTH = 960
        private const val VIDEO_QUALITY_MIDDLE_HEIGHT = 540
        private const val VIDEO_QUALITY_LOW_WIDTH = 640
        private const val VIDEO_QUALITY_LOW_HEIGHT = 360

        // VideoType
        private const val VIDEO_TYPE_LIVE = 1
        /**
         * The LOADING_* values mark the switch into the following mode: 2 leads to DVR (3) and 4
         * leads to LIVE (1).
         */
        private const val VIDEO_TYPE_LOADING_DVR = 2
        private const val VIDEO_TYPE_DVR = 3
        private const val VIDEO_TYPE_LOADING_LIVE = 4

        private const val VR_BEACON_PC_OFFSET = "offset"

        //PrefixId
        private const val PREFIX_KTV = "g9byn7re"
        private const val PREFIX_MBS = "x32ck84s"
        private const val PREFIX_TVO = "i3wtqjey"
        private const val PREFIX_ABC = "c2fq84em"
        private const val PREFIX_YTV = "g8kusm76"

        // 最後選択されていた画質を保存しておく（インスタンス間で共通）
        private var lastVideoQuality: VideoQuality = VideoQuality.NONE
    }

    /**
     * IDLE, LOADING and READY, in the order the controller moves through them.
     */
    private enum class State {
        IDLE, LOADING, READY
    }

    interface PlaybackControllerConfigListener {
        suspend fun onConfigureChange(category: BeaconConfigHelper.ConfigCategory)
    }

    private var shouldPlayAtNextResume = false
    private var positionBeforeGoToBackground = 0L
    private var needSendLogInBackground = false
    private lateinit var mMovieLogger: TVerMovieLogger
    private lateinit var mMedia: STRMedia
    private lateinit var mEpg: STREPG
    private lateinit var currentEvent: STREPGEvent
    private lateinit var showingEvent: STREPGEvent
    private var horizontalScrolling = false
    private var isInvisibleWhenChangePage = false // ページ切り替え時に消す場合
    private var closeGesture: View.OnTouchListener? = null


    var mCdnLiveEpisode: CdnLiveEpisode? = null
    lateinit var mTag: String
    lateinit var mListener: PlaybackControllerListener
    lateinit var configListener: PlaybackControllerConfigListener
    lateinit var mPlayBackController: STRPlayBackController
    private lateinit var playbackApiCaller: PlaybackApiCaller
    private lateinit var tracksChecker: TracksChecker
    private lateinit var settingLocalStorageManager: CommonSettingLocalStorageManager
    private var isNoUseEPG = false
    private var enableEpgEvent = false
    private var beginPosition = 0L
    private var isPlayFromBeginning = false

    private var currentPosAsUtcTextForOnDestroy: String? = null

    private lateinit var ioCoroutineJob: Job

    private var mIsCreated = false
    private var needSendLogVideoChangeByClickBtn: Boolean = false

    private var needSendLogVideoChangeByGrab: Boolean = false

    //  ライブ番組でお気に入り登録をしたか
    private var mIsFavoriteRegistered = false

    //  番組取得のAPIレスポンス待ちか否か
    private var mWaitForFavoriteApiResponse = false
    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()
    private var mIsResumed = false

    private var mNextLiveEpisodeId: String? = null

    private var mLiveEpisodeData: ApiLiveEpisodeResponseEntity? = null

    private var mPendingLoadVideo: Runnable? = null
    private var playAdBeforeStartPos = false // 広告再生後に指定した再生位置から開始する
    private var isHandlingAdLink = false // Ad再生中にDisplayStatusViewからClickThrouglUrlを取得中か
    private var mIsFromSpecial = false
    private var mIsInZappingMode: Boolean = false
    private var isIntentionalPause = false // 意図的な一時停止の場合
    private var isInBackground = false // バックグラウンド状態か

    private var alreadySendStopLog = false
    private var hasTimelineUpdate = false
    private var mIsSeeking = false
    private var lastPosition = 0L // 動画最終ポジション
    private var isTapRewindSeekButton = false // Tap Rewind seek button
    private var isTapForwardSeekButton = false // Tap Forward seek button
    private var rewindSeekButtonRect: Rect? = null
    private var forwardSeekButtonRect: Rect? = null
    private var nextSeekButtonAction: String? = null
    private var nextSeekButtonViewPoint: Long? = null
    private var isLoading = false // isFinishFirstLoading for Ad
    private var videoVisiblePercent = 0f
    private var mIsFullScreen = false

    /**
     * Starts at 0, which matches no VIDEO_TYPE_* constant, so 0 means no type has been set yet.
     */
    private var mVideoType: Int = 0
    private var isOnlyDvr: Boolean = false
    private var isDVRAllowPlatformSPLive: Boolean = false

    //Log
    private var beaconHandler: STRBeaconHandler? = null

    private var isOverlayModal: Boolean = false
    private var lifecycleEvent: LifecycleEvent? = null

    //Companion
    private var companionAdSlots: List<CompanionAdSlotParams>? = null
    /**
     * kotlin.collections.ArrayDeque, not java.util's. It is not synchronized.
     */
    private val adCompanionAdQueue = ArrayDeque<STRAd>()

    // 更新対象View
    private lateinit var mBinding: ViewLivePlaybackControllerBinding
    private lateinit var mSeekBarVisibilityGroup: Group
    private lateinit var mSeekBar: SeekBar
    private lateinit var mSeekBarDvrNone: View

    /**
     * After dispose(), any disposable added to this container is disposed immediately. Use clear()
     * to drop subscriptions while keeping the container usable.
     */
    private val mDisposables = CompositeDisposable()

    private lateinit var state: State

    private var lastType: Int = 0
    private var counter: Int = 0

    private var mFirstReady = false
    private var backToLiveVisibilityCondition = BackToLiveVisibilityCondition()
    private lateinit var mControllerAutoHideHandler: Handler
    private lateinit var mControllerAutoHideRunnable: () -> Unit

    private var enabledSeekButton = false

    private val bounceAnimation: Lazy<Any>

    //asset
    private lateinit var mDvrVideo: CdnLiveEpisodeContentDataEntity.Video
    private lateinit var mLiveVideo: CdnLiveEpisodeContentDataEntity.Video
    private lateinit var mDvr: CdnLiveEpisodeContentDataEntity.DVR

    //DVR ONLY LIVE
    private var needSeekToNowInDvr: Boolean = false
    private var dvrStartPosition: Long = 0L
    private var dvrDurationMs: Long = 0L
    /**
     * Null until the EPG callback computes it from the event list. Each inner LongArray describes
     * one ad entry.
     */
    private var dvrAdInfos: Array<LongArray>? = null
    private var mSimulPlayData: TVerAppLivePlayer? = null
    private lateinit var mVideoProgressUpdateTask: () -> Unit
    private lateinit var mVideoPositionCheckTask: () -> Unit

    private var mOnAirStartAt: Long? = null

    private var liveStartUTC: Long = 0

    private var isNearestToCenter = false // 表示中画面がホーム画面に表示されているフリースペースの最中央のものかどうか
    private lateinit var vrUuidObserver: Observer<String?>
    private lateinit var vrUuid: MutableLiveData<String?>

    private var mLiveSubtitleButtonVisibility = 0
    private var mDvrSubtitleButtonVisibility = 0

    // region リピート再生アニメ用のフィールド

    private val repeatCountSuffix: Lazy<Any>

    private val epgCallback: StreaksApiCallback.EPGCallback = object : StreaksApiCallback.EPGCallback {
        override fun error(errCode: String, errMsg: String) {
        }

        override fun progress(progress: Double) {
        }

        override fun complete(
            programCode: String,
            channel: String,
            programTitle: String,
            events: List<STREPGEvent>
        ) {
            // Without a player there is no position to place the events against, so the whole
            // callback is dropped and the previous EPG is kept.
            if (mPlayBackController.getPlayer() == null) {
                return
            }
            // -1 means no event covers the current position. That case is handled after the EPG
            // has been stored.
            val currentEventIndex =
                STREPG.getCurrentEventIndex(events, mPlayBackController.getCurrentPosition())
            if (playbackApiCaller.supportBackToLive()) {
                // With back-to-live support, auto-hide is scheduled only when the first event is
                // current. Any other event cancels a pending hide.
                if (currentEventIndex == 0) {
                    mControllerAutoHideHandler.postDelayed(
                        mControllerAutoHideRunnable,
                        AUTO_HIDE_MILLIS
                    )
                } else {
                    mControllerAutoHideHandler.removeCallbacks(mControllerAutoHideRunnable)
                }
            }

            // DVRのEvent一覧を取得
            dvrAdInfos = calculateDvrAdInfo(events!!, mEpg.channel)

            // Must be computed before mEpg is replaced below, because it compares the previous
            // program code with the incoming one.
            val isSwitchToNext = mEpg == null || mEpg.code != programCode
            STLog.e(
                "llLivePlaybackControllerView $mTag",
                "LivePlaybackControllerView.onEpgCallback:" + isSwitchToNext
            )

            // A new STREPG replaces the old one rather than being edited in place. It is stored
            // even when no current event is found, since the -1 return comes after this.
            mEpg = STREPG()
            mEpg.code = programCode
            mEpg.channel = channel
            mEpg.events = events?.toMutableList()

            if (currentEventIndex == -1) {
                return
            }
            // Safe to index here because the -1 case has already returned.
            val event = events[currentEventIndex]
            val media = event.media
            // If the event has no media, the previous mMedia stays in use.
            if (media != null) {
                media.epgUsed = true
                media.epgAdUsed = true
                mMedia = media
            }
            // Both the current and the showing event are reset to the event at the playback
            // position.
            currentEvent = event
            showingEvent = event
            mListener.onEpgCallback(events, currentEventIndex)

            mIsSeeking = true

            //channel and media
            setDataForUI(event)

            // CDNの番組に紐づいたイベントでない場合
            if (mCdnLiveEpisode == null) {
                playbackApiCaller.notifyEpgCallback()
            }
        }
    }
    private val tracksCallback: StreaksApiCallback.TracksCallback =
        object : StreaksApiCallback.TracksCallback {
            // Reads the lateinit currentEvent and mMedia. If neither has been assigned yet, Kotlin
            // throws UninitializedPropertyAccessException.
            override fun complete(tracks: List<STRTracks>, mediaPosition: Long) {
                mListener.onDRMContentDownloaded(
                    true,
                    null,
                    null,
                    null,
                    null,
                    currentEvent,
                    mMedia,
                    true
                )
            }

            override fun error(errCode: String, errMsg: String) {
            }
        }

    private val mSTRPlayerListener = object : STRPlayerListener {
        override fun onFirstFrameRenderedListener() {
        }

        override fun onVideoChange(format: STRMediaFormat?) {
        }

        override fun onPositionDiscontinuity(oldPosition: STRPlayerPositionInfo) {
        }

        override fun onFinishFirstLoading() {

        }

        override fun onControllerVisibilityChanged(visibility: Int) {
        }

        override fun onPlaybackNotFound() {
        }

        override fun onPlaybackNotAvailable() {
        }

        override fun onPlaybackNotAvailableWithNearestEventList(nearestEvents: Array<STREPGEvent>) {
        }

        override fun onPlaybackNotAvailableWithNoAccessAuthority(payableInfo: String, isUrlOpenable: Boolean) {
        }

        override fun onPlaybackUnavailableFromCloudPlay() {
        }

        override fun onSetPlayBackParam(url: Map<String, String>) {
        }

        override fun onAdStarted() {
        }

        override fun enableButtonOnCompanionAd(isEnableButtonOnCompanionAd: Boolean) {
        }

        override fun onLastValidPositionRequested(): Long {
            return 0
        }
    }
    private val playbackApiCallback: StreaksApiCallback.PlaybackApiCallback
}
