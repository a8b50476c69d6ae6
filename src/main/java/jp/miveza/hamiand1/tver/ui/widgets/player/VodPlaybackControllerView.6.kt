/*
 * Hosts the on-demand video controller overlay for a BCVideoPlayerFragment and drives it from the
 * owner's lifecycle. setup stores the collaborators and registers this view as a lifecycle
 * observer, and onCreate then wires the controls. The forward and rewind repeatable areas record
 * on touch release whether the finger ended inside the seek button's rect. Their click callbacks
 * use that flag to choose between seeking and toggling the controllers. Event-bus subscriptions
 * keep the good and favorite state in sync, and pause, background, foreground and screen-off
 * transitions decide which audience logs are sent.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.cast.framework.CastButtonFactory
import io.reactivex.disposables.CompositeDisposable
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.zenneno.videoplayerlib.listener.BCVideoPlayerLibListener
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.ScreenEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.view.RepeatableClickListener
import jp.miveza.hamiand1.tver.util.Exclusive

class VodPlaybackControllerView : FrameLayout, ChromeCastManager.CastSessionListener, DefaultLifecycleObserver, ApiResumeRegistrationPresenterListener {

    /**
     * Inflated and attached to this view during construction, so every child view is reached
     * through this binding.
     */
    private val mBinding = ViewVodPlaybackControllerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * When set, both repeatable touch handlers return this listener's result instead of their own.
     */
    private var closeGesture: OnTouchListener? = null

    enum class PlayStatus {
        PlaybackCast,
        PlaybackLoad,
        PlaybackResume,
        PlaybackPause,
        PlaybackCompleted,
        PlaybackAd,
        None
    }

    private var mPlayHeadTime = 0             // 動画の再生位置
    private var mSeekBarVisibilityGroup: Group? = null
    /**
     * These rects are in screen coordinates because they are compared with rawX and rawY. While a
     * rect is null, the matching tap flag keeps its previous value.
     */
    private var forwardSeekButtonRect: Rect? = null
    private var rewindSeekButtonRect: Rect? = null
    private val mResumeRegistrationPresenter = ApiResumeRegistrationPresenter()
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null

    private var startedVideo = false
    private var hasScreenName: IHasScreenName? = null
    private val screenName: String
        get() = hasScreenName?.screenName ?: ""
    private var isInBackground = false
    /**
     * onPause sets this from isInPlayingStatus. It gates the background and foreground logs, and
     * the sleep log clears it so that log is sent at most once per pause.
     */
    private var needSendLogInBackground = false

    private var playStatus: PlayStatus? = null
    private var mCdnEpisode: CdnEpisodeContentDataEntity? = null
    private var mApiEpisode: ApiEpisodeResponseEntity? = null
    private var enabledSeekButton = false
    private var nextSeekButtonAction: String? = null
    private var isTapForwardSeekButton = false
    private var isTapRewindSeekButton = false

    private var mIsResumed = false
    private var hasBecomeInoperability = false
    private val mDisposables: CompositeDisposable = CompositeDisposable()
    private var mIsGoodRegistered = false
    private var mIsFavoriteRegistered = false
    private var mIsFullScreen = false

    val isFullScreen: Boolean
        get() = mIsFullScreen

    private val _gestureableViews: List<View>
        get() = listOf(
            mBinding.clickableArea,
            mBinding.loadingLayout.loadingLayout
        )
    val gestureableViews: List<View>
        get() = listOf(this)

    /**
     * A null playStatus passes every comparison, so before any status is set this returns true.
     */
    private fun isInPlayingStatus(): Boolean = playStatus != PlayStatus.None && playStatus != PlayStatus.PlaybackCast && playStatus != PlayStatus.PlaybackCompleted

    /**
     * Keeps the flag and all four seek controls in step; setNextSeekButtonAction depends on the
     * flag being true.
     */
    private fun setEnabledSeekButton(value: Boolean) {
        enabledSeekButton = value
        mBinding.videoController.rewind.isEnabled = value
        mBinding.videoController.forward.isEnabled = value
        mBinding.rewindRepeatable.isEnabled = value
        mBinding.forwardRepeatable.isEnabled = value
    }

    /**
     * Throws if the seek buttons are disabled. Null always clears a pending action, but a non-null
     * value may only be set when none is pending. For example, with "forward" pending, setting
     * "rewind" throws, while setting null and then "rewind" succeeds.
     */
    private fun setNextSeekButtonAction(value: String?) {
        if (!enabledSeekButton) throw java.lang.IllegalStateException("10秒送る/10秒戻るのボタンが無効になっています。実装に問題があります(current: $nextSeekButtonAction, value: $value)")
        if (nextSeekButtonAction != null && value != null) throw java.lang.IllegalStateException("$nextSeekButtonAction をnull以外の値($value)で上書きしようとしています。実装に問題があります")
        nextSeekButtonAction = value
    }

    /**
     * Null while the view is not attached to a tree that has a LifecycleOwner.
     */
    private val getLifeCycleScope: LifecycleCoroutineScope?
        get() = ViewTreeLifecycleOwner.get(this)?.lifecycleScope

    private val enabledShowController: Boolean
        get() = mPlayHeadTime == 0 || startedVideo || mPlayHeadTime != 0

    /**
     * If the owner's lifecycle is already at CREATED or later, addObserver dispatches onCreate at
     * once. The player fragment and listener are therefore assigned before that call, while
     * resumeTime is stored only after it.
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
     * Clears the video of the fragment being replaced before the new fragment receives the player
     * listener.
     */
    fun setupBCVideoPlayerFragment(fragment: BCVideoPlayerFragment) {
        this.mBCVideoPlayerFragment?.clearVideo()
        this.mBCVideoPlayerFragment = fragment
        fragment.setBCVideoPlayerListener(mPlayerEventListener)
    }

    /**
     * Subscriptions added here go into mDisposables, which onDestroy clears, so each onCreate is
     * paired with that cleanup.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        startedVideo = false

        setupAdController()
        setupVideoController()

        // On ACTION_UP this records whether the release point lies inside the forward rect. For
        // example, a release at (500, 300) inside a rect of (400, 200, 600, 400) sets the flag,
        // and single() then seeks. Rect.contains excludes the right and bottom edges.
        mBinding.forwardRepeatable.setOnTouchListener { view, event ->
            if (forwardSeekButtonRect != null && event.action == MotionEvent.ACTION_UP) {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                isTapForwardSeekButton = forwardSeekButtonRect?.contains(x, y) == true
            }

            val ret: Boolean
            // Only on API 26 is the view's own onTouchEvent run. On every other version the event
            // is reported as consumed without it.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ret = view.onTouchEvent(event)
                ret
            } else ret = true

            if (closeGesture != null) {
                closeGesture!!.onTouch(view, event)
            } else ret
        }

        // Mirrors the forward handler, using the rewind rect and flag.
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

        mBinding.forwardRepeatable.setOnClickListener(object : RepeatableClickListener() {
            override fun repeating(repeatCount: Int, payload: Bundle?) {
                sendTVerTagSeekNext()
                repeatingForward(repeatCount)
            }

            // A tap that ended on the button extends auto-hide and requests a one-step forward
            // seek. Any other tap cancels the repeat counter and hides visible controllers at
            // once, or shows hidden ones when enabledShowController allows it.
            override fun single(payload: Bundle?) {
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

            // Same decision as the forward single tap, using the rewind flag and a one-step rewind
            // request.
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

        // Taps on the clickable area toggle controller visibility, passed through
        // Exclusive.normal().tap.
        mBinding.clickableArea.setOnClickListener {
            Exclusive.normal().tap {
                changeVisibilityControllers()
            }
        }

        // グッドの登録状態が変化したとき
        mDisposables.add(EventBus.subscribe(GoodRegistrationChangedEvent::class.java) {
            // Only events for the currently loaded episode update the good state.
            if (it.episodeId == mCdnEpisode?.id) {
                mIsGoodRegistered = it.isGood
                updateGoodStateView()
            }
        })

        // お気に入りの登録状態が変化したとき
        mDisposables.add(EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
            // Matching is by series id, taken from the API episode and not from the CDN episode.
            if (it.seriesId == mApiEpisode?.series?.content?.id) {
                mIsFavoriteRegistered = it.isFavorite
                updateFavoriteStateView()
            }
        })

        mDisposables.add(EventBus.subscribe(ScreenEvent::class.java) {
            // The sleep log is sent only when the screen turns off while still in the foreground
            // after a pause that happened during playback.
            if (!isInBackground && needSendLogInBackground && it.action == ScreenEvent.Action.SCREEN_OFF) {
                needSendLogInBackground = false
                sendAudienceLog("sleep")
            }
        })

        mResumeRegistrationPresenter.setListener(this)

        // プレイヤーのセットアップ
        mBCVideoPlayerFragment?.setBCVideoPlayerListener(mPlayerEventListener)

        CastButtonFactory.setUpMediaRouteButton(
            TVerApplication.getInstance(),
            mBinding.videoController.cast
        )

        // Paired with removeSessionListener in onDestroy.
        ChromeCastManager.setSessionListener(this@VodPlaybackControllerView)
        observeSeekRequest()
    }

    fun onBackToForeground() {
        isInBackground = false
        if (needSendLogInBackground) {
            sendAudienceLog("foreground")
        }
    }

    /**
     * The background log and isInBackground depend on the pause-time flag, but
     * hasBecomeInoperability is set on every call.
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
     * Saves the resume position, then captures whether playback was active so later background,
     * foreground or sleep logs know whether to fire.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mIsResumed = false
        saveResumePlaybackPosition()
        needSendLogInBackground = isInPlayingStatus()
    }

    /**
     * Clears the bus subscriptions and the cast session listener before the superclass handles
     * destruction.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mDisposables.clear()
        ChromeCastManager.removeSessionListener()
        super.onDestroy(owner)
    }

    internal companion object

    private var mSeekBar: SeekBar? = null

    private var mControllerEventListener: PlaybackControllerEventListener? = null

    /**
     * False whenever no API episode or content is loaded.
     */
    private val mIsNhk: Boolean
        get() = mApiEpisode?.episode?.content?.isNHKContent() == true
    private var mResumeTime = 0


    /**
     * Resolved from context on first use, formatting R.string.repeatCount with an empty argument.
     */
    private val repeatCountSuffix: String by lazy {
        context.getString(
            R.string.repeatCount,
            ""
        )
    }

    private val mPlayerEventListener = object : BCVideoPlayerLibListener {
    }

}
