package jp.miveza.hamiand1.tver.ui.widgets.player

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.disposables.CompositeDisposable
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiGoodRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Besides drawing the controls, this view receives lifecycle callbacks, cast session events and
 * resume registration results.
 */
class VodPlaybackControllerView(context: Context) :
    FrameLayout(context),
    DefaultLifecycleObserver,
    ChromeCastManager.CastSessionListener,
    ApiResumeRegistrationPresenterListener {
    companion object {
        /**
         * Seek step for the forward and rewind buttons, in milliseconds. 10000 is ten seconds.
         */
        const val FORWARD_REWIND_MILLIS: Long = 10000L
        /**
         * The auto-hide timings are all in milliseconds. The first-time delay of 1000 is half the
         * regular delay of 2000.
         */
        private const val AUTO_HIDE_DURATION_SHORT: Long = 300L
        private const val AUTO_HIDE_DURATION: Long = 1000L
        private const val AUTO_HIDE_MILLIS: Long = 2000L
        private const val AUTO_HIDE_MILLIS_AT_FIRST: Long = 1000L
        private const val VR_OPT_MAX: Int = 32
        /**
         * ISO 639-1 language code used for subtitles.
         */
        private const val SUPPORT_SUBTITLE_LANGUAGE_CODE = "ja"
        const val VR_OPT_TYPE19 = 19
    }

    /**
     * Playback states of the controller. playStatus starts at None until one of the other states
     * is set.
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

    private val mResumeRegistrationPresenter: ApiResumeRegistrationPresenter
    private val mGoodRegistrationPresenter: ApiGoodRegistrationPresenter
    private val mFavoriteRegistrationPresenter: ApiFavoriteSeriesRegistrationPresenter
    private var mControllerEventListener: PlaybackControllerEventListener? = null
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null
    private var mAutoPlayWhenLoaded = false
    private var mIsResumed = false
    private var mIsVideoPlaying = false

    /** サブタイトルを表示可能か判定 */
    private var mCanShowSubtitle = false
    private var mCdnEpisode: CdnEpisodeContentDataEntity? = null
    private var mCastNotAllowedDialog: Dialog? = null
    private var mSubtitleCode: String? = null
    /**
     * Holds Rx subscriptions so they can be disposed together. Once disposed, a
     * CompositeDisposable also disposes anything added to it later.
     */
    private val mDisposables = CompositeDisposable()
    private var mApiEpisode: ApiEpisodeResponseEntity? = null
    private var mVideoPosition = 0
    private var mPlayHeadTime = 0
    private var mResumeTime = 0
    private var mIsFullScreen = false
    private var mIsGoodRegistered = false
    private var mWaitForGoodApiResponse = false
    private var mIsFavoriteRegistered = false
    private var mWaitForFavoriteApiResponse = false
    private var mPrerollEnabled = false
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
    private val mBinding: ViewVodPlaybackControllerBinding
    private val mControllerAutoHideHandler: Handler
    private val mControllerAutoHideRunnable: () -> Unit
    private var beginPosition = 0
    private var lastPosition = 0
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so those views
     * show and hide together.
     */
    private var mSeekBarVisibilityGroup: Group? = null
    private var mSeekBar: SeekBar? = null
    /**
     * Both button rects stay null until assigned.
     */
    private var rewindSeekButtonRect: Rect? = null
    private var forwardSeekButtonRect: Rect? = null
    private var isTapRewindSeekButton: Boolean = false
    private var isTapForwardSeekButton: Boolean = false
    private var isSeeking: Boolean = false
    private var needSendLogInBackground: Boolean = false
    private var isInBackground: Boolean = false
    private var hasScreenName: IHasScreenName? = null
    private var doNotTryCast: Boolean = false
    private var mMovieLogger: TVerMovieLogger? = null
    private var closeGesture: View.OnTouchListener? = null
    private var newRelicTrackId: Int? = null
    private var nextSeekButtonAction: String? = null
    private var playStatus: PlayStatus = PlayStatus.None
    private var enabledSeekButton: Boolean = false
    /**
     * The SharedFlow passes on each seek request as an event. The StateFlow keeps only its latest
     * value and ignores a value equal to the current one.
     */
    private val seekActionFlow: MutableSharedFlow<SeekRequest>
    private val seekActionState: MutableStateFlow<Boolean>
}
