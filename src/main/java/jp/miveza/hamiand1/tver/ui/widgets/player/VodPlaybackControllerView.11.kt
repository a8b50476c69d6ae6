/*
 * Drives the on-screen controls for on-demand video playback. It reads position and quality from a
 * BCVideoPlayerFragment and reacts to cast session callbacks. The player position goes to
 * ApiResumeRegistrationPresenter, and the stored playStatus decides which second is saved.
 * Switching between fullscreen and embedded mode rewrites the ad controller margins with
 * ConstraintSet and loads a landscape or portrait constraint set for the video controller. The
 * seek buttons get enlarged touch areas through screen rectangles and a composite TouchDelegate.
 * mBinding, playStatus and mResumeRegistrationPresenter are lateinit, so each must be assigned
 * before any method that reads it runs.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.transition.Fade
import androidx.transition.TransitionManager
import java.util.concurrent.TimeUnit
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment
import jp.co.zenneno.videoplayerlib.model.QualityType
import jp.co.renmeto.sdk.TVerMovieLogger
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewVodPlaybackControllerBinding
import jp.miveza.hamiand1.tver.chromecast.ChromeCastManager
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenterListener
import jp.miveza.hamiand1.tver.util.TouchDelegateComposite
import timber.log.Timber

/**
 * Implements the lifecycle observer, cast session listener and resume registration listener
 * interfaces, so one instance takes callbacks from all three.
 */
class VodPlaybackControllerView @JvmOverloads constructor(context: Context) :
    FrameLayout(context), DefaultLifecycleObserver, ChromeCastManager.CastSessionListener,
    ApiResumeRegistrationPresenterListener {

    /**
     * Every method that touches the ad controller, video controller or repeatable views reads this
     * binding, so it must be set first.
     */
    private lateinit var mBinding: ViewVodPlaybackControllerBinding
    /**
     * Set to true by fullScreen and false by embedScreen, after their early-return checks.
     */
    private var mIsFullScreen: Boolean = false
    /**
     * Supplies the episode id for resume registration; while it is null, registerResume receives a
     * null id.
     */
    private var mCdnEpisode: CdnEpisodeContentDataEntity? = null

    private var mControllerEventListener: PlaybackControllerEventListener? = null
    /**
     * Nullable; the position and quality getters below fall back to null or the auto quality when
     * it is absent.
     */
    private var mBCVideoPlayerFragment: BCVideoPlayerFragment? = null

    /**
     * 再生状態によって状態を保存する為
     */
    private lateinit var playStatus: PlayStatus

    /**
     * Cached playback position in milliseconds, which currentPlayingPosition converts to seconds.
     */
    private var mVideoPosition: Int = 0

    /**
     * Screen-coordinate bounds of the seek buttons, grown by the touch margin; they stay null
     * until cacheSeekButtonRect runs.
     */
    private var forwardSeekButtonRect: Rect? = null
    private var rewindSeekButtonRect: Rect? = null

    /**
     * Gates the screen/full and screen/embed tag events, which are sent only while this is true.
     */
    private var mIsResumed = false
    /**
     * When it is null, onChangeScreenName only logs and updates nothing.
     */
    private var mMovieLogger: TVerMovieLogger? = null

    /**
     * Keeps the listener last passed to setOnTouchListener.
     */
    private var closeGesture: OnTouchListener? = null

    /**
     * Reads the cached mVideoPosition, not the live player, and truncates: 65999 ms gives 65 s.
     */
    val currentPlayingPosition: Long
        get() {
            return TimeUnit.MILLISECONDS.toSeconds(mVideoPosition.toLong())
        }

    /**
     * Live position from the fragment, in whole seconds; null when no fragment is attached.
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
     * Maps the fragment's quality to a quality menu item id; a missing fragment or any other type
     * falls back to auto.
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
     * Same mapping as videoQualityId, but to the label string resource.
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
     * saveResumePlaybackPosition() reads this status to decide which position to register.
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
     * Must be assigned before any resume save; reading it uninitialized throws.
     */
    private lateinit var mResumeRegistrationPresenter: ApiResumeRegistrationPresenter

    /**
     * レジュームを登録
     */
    private fun saveResumePlaybackPosition(position: Int) {
        var playbackPosition = position
        val isPlayingAd = mBinding.adController.root.visibility == View.VISIBLE
        // Integer division truncates toward zero.
        playbackPosition /= 1000
        // While the ad overlay is shown, one more second is taken off the saved value.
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
        // Stays 0 for the Load, Cast and None statuses, and the inner call ignores 0, so those
        // statuses save nothing.
        var sec = 0
        // Returns without saving when no fragment is attached.
        val videoPosition = mBCVideoPlayerFragment?.getPosition() ?: return
        val duration = mBCVideoPlayerFragment?.getDuration() ?: return
        val status = playStatus

        when (status) {
            // A finished video registers its full duration.
            PlayStatus.PlaybackCompleted -> sec = duration
            // Subtracts one millisecond here, before conversion; 5000 ms becomes 4999, which is 4
            // s. A position of 0 leaves sec at 0, so nothing is saved.
            PlayStatus.PlaybackAd -> if (videoPosition > 0) sec = videoPosition - 1

            PlayStatus.PlaybackResume,
            PlayStatus.PlaybackPause -> sec = videoPosition


            else -> {}
        }
        saveResumePlaybackPosition(sec)
    }

    /**
     * Marks the status as cast first, so a later resume save skips local positions. It then
     * notifies the listener, pauses local playback and loads the video on the cast device with no
     * playhead time.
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
     * Clears the status and forwards the cast's episode id and resume time to the listener; local
     * playback is not restarted here.
     */
    override fun onCastSessionEnding(episodeId: String, resumeTime: Int) {
        playStatus = PlayStatus.None
        val listener: PlaybackControllerEventListener? = mControllerEventListener
        listener?.castEnd(episodeId, resumeTime)
    }

    /**
     * Returns early when already fullscreen, so the tag event is not sent twice. It swaps the ad
     * controller to fullscreen margins and text sizes, hides the close button, loads the landscape
     * constraints into the video controller and sets both resize buttons to the shrink icon.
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
        // Cloning keeps all current constraints of the ad layout, and only the four margins set
        // below change.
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
        // getDimension returns pixels, which is why the sizes are applied with COMPLEX_UNIT_PX
        // rather than scaled again as sp.
        val fullscreenSize =
            context.resources.getDimension(R.dimen.episode_ad_position_text_size_fullscreen)
        mBinding.adController.pr.setTextSize(TypedValue.COMPLEX_UNIT_PX, fullscreenSize)
        mBinding.adController.adNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, fullscreenSize)
        mBinding.adController.position.setTextSize(TypedValue.COMPLEX_UNIT_PX, fullscreenSize)

        // Stops the share, good and favorite animations before the video controller's constraints
        // are replaced.
        clearButtonAnimations()
        config = ConstraintSet()
        // Loads constraints from the landscape layout resource; applyTo then replaces those of the
        // video controller layout.
        config.load(context, R.layout.view_vod_video_playback_controller_land)
        config.applyTo(mBinding.videoController.videoControllerLayout)
        // The subtitle and NHK views are refreshed after the new constraints are applied.
        updateSubtitleImageView()
        updateNHKStateView()
        val resizeSmallDrawable =
            ContextCompat.getDrawable(context, R.mipmap.ic_32_resize_small_wh)
        mBinding.adController.resize.setImageDrawable(resizeSmallDrawable)
        mBinding.videoController.resize.setImageDrawable(resizeSmallDrawable)
    }

    /**
     * Mirror of fullScreen. It returns early when already embedded, restores the default ad
     * margins and text sizes, shows the close button, loads the portrait constraints and sets both
     * resize buttons to the enlarge icon.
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
        updateSubtitleImageView()
        updateNHKStateView()
        val resizeBigDrawable =
            ContextCompat.getDrawable(context, R.mipmap.ic_32_resize_big_wh)
        mBinding.adController.resize.setImageDrawable(resizeBigDrawable)
        mBinding.videoController.resize.setImageDrawable(resizeBigDrawable)
    }

    /**
     * The when covers every VideoQuality, so both vals are always assigned. The label is updated
     * first. An analytics event and a tag event are then sent with "resolution/" plus the value,
     * and the choice is saved before it is applied to the fragment.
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

            VideoQuality.AUTO -> {
                selectedQuality = QualityType.AUTO
                labelResId = R.string.video_quality_auto
            }
        }

        // The label changes even when no fragment is attached to receive the new quality.
        mBinding.videoController.quality.setText(labelResId)

        // The first argument is !mIsNhk, tying this analytics event to the NHK flag.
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

        // Stores the enum's ordinal, so the saved number depends on QualityType's declaration
        // order.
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
        // Does nothing when there is no logger or it has no config.
        mMovieLogger?.config?.setScreenName(screenName)
    }

    /**
     * Does not call super, so the listener goes only to each view in _gestureableViews, not to
     * this frame layout.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        closeGesture = l
        for (gestureableView in _gestureableViews) {
            gestureableView.setOnTouchListener(l)
        }
    }

    /**
     * Builds screen-space rectangles from getLocationOnScreen, so it needs the buttons laid out.
     * With density 2.75 the margin is 22 px, and a 48x48 forward button at (100, 500) gives
     * forwardSeekButtonRect (78, 478, 170, 570).
     */
    private fun cacheSeekButtonRect() {
        //hack RepeatableView TouchDelegate
        val repeatableTouchExtendPx = 8 * resources.displayMetrics.density

        val view = mBinding.videoController
        val forwardIntArray = IntArray(2)
        view.forward.getLocationOnScreen(forwardIntArray)
        forwardSeekButtonRect = Rect(
            forwardIntArray[0] - repeatableTouchExtendPx.toInt(),
            forwardIntArray[1] - repeatableTouchExtendPx.toInt(),
            forwardIntArray[0] + view.forward.width + repeatableTouchExtendPx.toInt(),
            forwardIntArray[1] + view.forward.height + repeatableTouchExtendPx.toInt()
        )

        val forwardRepeatableIntArray = IntArray(2)
        mBinding.forwardRepeatable.getLocationOnScreen(forwardRepeatableIntArray)
        // Takes its left edge from the forward button minus the margin and the other three edges
        // from forwardRepeatable.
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
        // Takes its left, top and bottom from rewindRepeatable and its right edge from the rewind
        // button plus the margin.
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
        // Assigned in a posted runnable, so the delegate is installed on a later pass of the UI
        // thread, not during this call.
        mBinding.repeatableParent.post {
            mBinding.repeatableParent.touchDelegate = delegateComposite
        }
    }

    /**
     * Shows the background and both counters with no transition.
     */
    private fun showRepeatableCountImmediately() {
        mBinding.repeatableBg.visibility = View.VISIBLE
        mBinding.forwardCount.visibility = View.VISIBLE
        mBinding.rewindCount.visibility = View.VISIBLE
    }

    /**
     * beginDelayedTransition records the visibility changes made below in this frame, so the
     * background and both counters fade out over 300 ms.
     */
    private fun hideRepeatableCount() {
        val parent = mBinding.repeatableBg.parent as ViewGroup

        val fade = Fade(Fade.OUT).apply {
            duration = 300
        }
        TransitionManager.beginDelayedTransition(parent, fade)
        mBinding.repeatableBg.visibility = View.GONE

        // The texts are cleared after the same 300 ms the fade lasts, so the numbers stay readable
        // while fading.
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
     * Hides everything with no fade and clears both texts at once.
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
     * Makes the parent and both repeatable views visible.
     */
    private fun showRepeatable() {
        mBinding.repeatableParent.visibility = View.VISIBLE
        mBinding.rewindRepeatable.visibility = View.VISIBLE
        mBinding.forwardRepeatable.visibility = View.VISIBLE
    }

}
