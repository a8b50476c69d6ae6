/*
 * Hosts the video player screen: it embeds a TPPlayerFragment as a child for playback and lays the
 * controller UI, ad layout, seek bar and cast button over it, while PlayerViewModel holds the
 * playback state. UI state arrives from the view model's flows, which are collected from
 * onViewCreated through small collector objects bound to this fragment, and taps go back to the
 * view model or to the child player's proxy. Requests from PlayerProxyImpl reach the fragment
 * through the view model's playerProxy, which onCreate must set before onViewCreated collects it.
 * A handler timer hides the controllers a fixed time after each show. Held rewind and forward
 * buttons add 10-second steps that are applied as one seek on release, and screen-mode changes
 * swap ConstraintSet layouts between full-screen and embedded forms.
 */
package jp.callevex.tverplayer.ui.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.Toast
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import coil.load
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.cast.framework.CastButtonFactory
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import jp.callevex.tverplayer.modules.model.BeginCustomLog
import jp.callevex.tverplayer.modules.model.PlayerTypeDefs
import jp.callevex.tverplayer.modules.model.TPPlayerApiEpisode
import jp.callevex.tverplayer.modules.model.TPPlayerCdnEpisodeContent
import jp.callevex.tverplayer.scenes.ui.TPPlayerFragment
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy
import jp.callevex.tverplayer.util.Exclusive
import jp.callevex.tverplayer.util.TimeUtil
import jp.callevex.tverplayer.vodplayer.mobile.R
import jp.callevex.tverplayer.vodplayer.mobile.databinding.FragmentPlayerBinding
import jp.callevex.tverplayer.vodplayer.mobile.databinding.LibViewVodVideoPlaybackControllerPortBinding
import jp.melrovio.streaksplayer.player.AdParams
import kotlin.math.ceil
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 動画再生・広告再生・キャストの状態を集約する親Fragment
 */
@AndroidEntryPoint
class PlayerFragment :
    Hilt_PlayerFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; every UI method goes through the
     * nullable binding, so calls made outside that window change nothing.
     */
    private var _binding: FragmentPlayerBinding? = null

    /**
     * Exposed as nullable so the collector and updater objects bound to this fragment can reach
     * the views and skip their work when the view is gone.
     */
    internal val binding get() = _binding

    /**
     * Scoped to this fragment by viewModels(), so it and the state it holds outlive a view being
     * destroyed and recreated.
     */
    internal val playerViewModel: PlayerViewModel by viewModels()

    /** コントローラUI非表示タイマ */
    private val controllerAutoHideHandler = Handler(Looper.getMainLooper())

    /* ============================================================
     * ● 広告パラメータを保持する
     * ============================================================ */
    internal var adParams: AdParams?
        get() = playerViewModel.adParams

        /**
         * Stored in the view model rather than a field, so the parameters built by setupAdParams
         * last as long as the view model; only this class can assign them.
         */
        private set(value) {
            playerViewModel.adParams = value
        }

    /* ============================================================
     * ● コントローラUIを表示できるか
     * ============================================================ */
    private val enabledShowController: Boolean
        get() = playerViewModel.startedVideo.value

    /**
     * Read and written through the view model's flow. A seek button release while playing sets it
     * false, and the repeating and repeatEnd handlers do nothing until it is true again.
     */
    private var enabledSeekButton: Boolean
        get() = playerViewModel.enabledSeekButton.value
        set(value) {
            playerViewModel.setEnabledSeekButton(value)
        }

    /**
     * Run by controllerAutoHideHandler when the auto-hide delay ends; it hides the repeatable seek
     * areas together with the controllers.
     */
    private val controllerAutoHideRunnable: () -> Unit = {
        hideControllers()
        hideRepeatable()
    }

    /**
     * Kept so that cancelAnimation can stop the share button's bounce; each tap loads a new one.
     */
    private var bounceAnimation: Animation? = null

    /**
     * Taken from the child player in setTPPlayer and cleared in releaseTPPlayer; seek and ad calls
     * go through it and are skipped while it is null.
     */
    internal var tpPlayerProxy: TPPlayerProxy? = null
        private set

    // Set when a held seek reaches its limit, and cleared by the release that follows.
    private var repeatForwardLimitReached = false
    private var repeatRewindLimitReached = false

    /** Both full-screen modes, including full screen on a portrait tablet, count as full screen. */
    internal val isFullScreen: Boolean
        get() = playerViewModel.screenMode?.value == PlayerProxy.ScreenMode.FULL_SCREEN ||
            playerViewModel.screenMode?.value == PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET

    /** シークバー操作オーバーレイ */
    internal var thumbScrubFrame: WeakReference<ViewGroup>? = null

    /**
     * Set by setupSeekbar. The scrub image collector in observeFlow reads it once, when its
     * coroutine starts; the view is held weakly, so the fragment keeps no strong reference to it.
     */
    private var thumbScrubView: WeakReference<ImageView>? = null

    internal var thumbScrubPosition: WeakReference<TextView>? = null

    /**
     * A resize button outside this fragment's layout, passed in through setupEmbedResizeFrame; its
     * visibility is kept in step with full screen, ads and the controllers.
     */
    var embedResizeFrame: WeakReference<ConstraintLayout>? = null

    /**
     * Handed to the view model in onCreate and exposed as proxy; its screen mode and playback
     * queries feed the seek and resize logic in this class.
     */
    private val playerProxy = PlayerProxyImpl()

    /**
     * Set from a SetSeekbar request. Scrub callbacks from it drive the thumbnail overlay, and it
     * is shown and hidden together with the controllers.
     */
    var seekBar: WeakReference<PositionBar>? = null

    /**
     * Screen rectangle of the forward button plus an 8 dp margin. cacheSeekButtonRect recomputes
     * it on every controller show, and it is used to test where a finger was lifted.
     */
    private var forwardSeekButtonRect: Rect? = null

    private var rewindSeekButtonRect: Rect? = null

    /**
     * Whether the last ACTION_UP on the repeatable area landed inside the matching button
     * rectangle; single() seeks when it is true and toggles the controllers when it is false.
     */
    private var isTapForwardSeekButton = false

    private var isTapRewindSeekButton = false

    /**
     * Unit text that follows the step count in the repeat labels; lazy, so the context is read
     * only on first use.
     */
    private val repeatCountSuffix: String by lazy {
        requireContext().resources.getString(R.string.vod_player_seconds)
    }

    /** Cast非対応ダイアログ */
    private var castNotAllowedDialog: Dialog? = null

    /**
     * Public view of playerProxy for code outside this fragment.
     */
    val proxy: PlayerProxy get() = playerProxy

    /**
     * The proxy must be set before onViewCreated, where observePlayerRequest collects its
     * requests. observeEnabledSeek starts here on the fragment lifecycle, so it runs once per
     * fragment rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerViewModel.playerProxy = playerProxy
        observeEnabledSeek()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentPlayerBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    /**
     * Order matters. setupTPPlayer creates the child player and its proxy before the flows start,
     * and setupRepeatableViews runs after setupClickLister so that its clickableArea listener
     * replaces the earlier one. Last, the views that take gestures are handed to the view model as
     * weak references.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated hash:${hashCode()}")
        setupTPPlayer()
        observePlayerRequest()
        observeFlowRepeatOnLifecycle()
        observeFlow()
        setupThumbnail()
        setupClickLister()
        setupCastButton()
        setupRepeatableViews()
        binding?.apply {
            playerViewModel.callBackPlayerEvent(
                PlayerProxy.PlayerEvent.RequestRegisterGesture(
                    listOf(
                        WeakReference(playbackController.gestureArea),
                        WeakReference(playbackController.clickableArea),
                        WeakReference(adLayout),
                        WeakReference(loadingLayout.root),
                        WeakReference(beforePlayLayout),
                    )
                )
            )
        }
    }

    /**
     * 子Fragmentとしてtpplayerをセット
     */
    private fun setTPPlayer(tpPlayer: TPPlayerFragment) {
        // replace, not add, keeps at most one child in the tp_player container. The proxy is taken
        // straight from the instance, so it can be used before the asynchronous commit runs.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.tp_player, tpPlayer)
            .commit()
        tpPlayerProxy = tpPlayer.proxy
    }

    private fun releaseTPPlayer() {
        // With no child in the container there is nothing to remove, and the proxy is left as it
        // is.
        val removeFragment =
            childFragmentManager.findFragmentById(R.id.tp_player) ?: return
        // commitAllowingStateLoss is used because this runs from onDestroyView, which can come
        // after the state has been saved; a plain commit would throw at that point.
        childFragmentManager
            .beginTransaction()
            .remove(removeFragment)
            .commitAllowingStateLoss()
        tpPlayerProxy = null
    }

    override fun onResume() {
        super.onResume()
        playerViewModel.onResume()
    }

    /**
     * The view model's pause is tied to the fragment stopping, not pausing, so between onPause and
     * onStop the view model has not yet been paused.
     */
    override fun onStop() {
        super.onStop()
        playerViewModel.onPause()
    }

    /* ============================================================
     * ● Destroy
     * ============================================================ */
    override fun onDestroyView() {
        // cancelAnimation and the other view steps must run before _binding is cleared, because
        // they reach the views through binding. The handler is emptied so that no pending
        // auto-hide touches a destroyed view.
        super.onDestroyView()
        releaseSeekbar()
        embedResizeFrame = null
        castNotAllowedDialog?.dismiss()
        cancelAnimation()
        playerViewModel.release()
        controllerAutoHideHandler.removeCallbacksAndMessages(null)
        _binding = null
        // Removing the child last drops the proxy, so any later startVideo returns early until a
        // new view creates a new child.
        releaseTPPlayer()
    }

    /* ============================================================
     * ● Seekbar
     * ============================================================ */
    /** シーク開始 */
    private fun onScrubStart(position: Long) {
        // Scrubbing shows the overlay with the auto-hide timer stopped, so the controllers stay up
        // until onScrubStop hides them.
        showSeekbarOverlay()
        seekBar?.get()?.visibility = View.VISIBLE
        // The thumbnail call takes an Int millisecond position, so the Long is narrowed here and
        // again in onScrubMove.
        playerViewModel.updateThumbnail(position.toInt(), false)
        playerViewModel.onScrubMove(position)
    }

    /** シーク操作中 */
    private fun onScrubMove(position: Long, isLongPressed: Boolean) {
        playerViewModel.updateThumbnail(position.toInt(), isLongPressed)
        playerViewModel.onScrubMove(position)
    }

    /** シーク停止 */
    private fun onScrubStop(targetMs: Long, isScreenOn: Boolean) {
        // isScreenOn is read from PowerManager at the moment the finger is lifted. hideControllers
        // then fades the seek bar out over its 2000 ms default.
        playerViewModel.onScrubStop(targetMs, isScreenOn)
        hideControllers()
    }

    /* ============================================================
     * ● Cast
     * ============================================================ */
    /**
     * キャストセッション開始
     */
    internal fun onCastSessionStarted() {
        Timber.d("onCastSessionStarted")
        // While casting, the before-play layout loses its click listener; onCastSessionEnding
        // restores it through setupPlayClickListener.
        _binding?.beforePlayLayout?.setOnClickListener(null)
        playerViewModel.startVideoOnCastDevice(null, 1)
    }

    internal fun onCastSessionEnding(episodeId: String, resumeTime: Int) {
        val position = resumeTime
        Timber.d("onCastSessionEnding resumeTime:$position")
        playerViewModel.castEnd(position)
        setupPlayClickListener()
    }

    /* ============================================================
     * ● Video
     * ============================================================ */
    /** 動画を再生する */
    internal fun startVideo(
        shouldResume: Boolean,
        castSessionStarted: Boolean,
    ) {
        // Does nothing when there is no child player. With shouldResume true, setupAdParams skips
        // the pre-roll. The ad parameters reach the child player before the view model starts
        // playback; both calls run in one coroutine, so they keep that order.
        val proxy = tpPlayerProxy ?: return
        /* 広告パラメータをセット */
        setupAdParams(shouldResume)
        lifecycleScope.launch {
            tpPlayerProxy?.setAdParams(adParams)
            playerViewModel.startVideo(
                proxy,
                shouldResume,
                castSessionStarted,
            )
        }
    }

    /**
     * Called from every controller button. Showing again restarts the auto-hide timer, so each tap
     * keeps the controllers up for another AUTO_HIDE_MILLIS.
     */
    private fun extendTimeToAutoHide() {
        showControllers()
    }

    /** コントローラUIのON/OFF切り替え */
    private fun changeVisibilityControllers() {
        // Visible controllers hide at once with a zero-length fade. Hidden ones are shown only
        // after the video has started, as enabledShowController reports.
        binding?.playbackController?.controllers?.let { controllers ->
            if (controllers.visibility == View.VISIBLE) {
                hideControllers(0L)
                hideRepeatable()
            } else if (enabledShowController) {
                showControllers()
                showRepeatable()
            }
        }
    }

    /**
     * コントローラUIを表示し一定時間後に非表示にする (シークバーはここで操作する)
     *
     * @param milliSecondsToAutoHide 表示を維持する時間をミリ秒単位で指定、デフォルトは[AUTO_HIDE_MILLIS]
     */
    internal fun showControllers(milliSecondsToAutoHide: Long = AUTO_HIDE_MILLIS) {
        /* フェードアウトアニメーション再生中の場合はキャンセル */
        cancelHideSeekbarAnimation()
        /* 一定時間後にcontrollerを非表示にする予約 */
        binding?.playbackController?.controllers?.let { controllers ->
            controllers.visibility = View.VISIBLE
            // Clearing first leaves at most one pending hide, so the delay counts from the latest
            // show.
            controllerAutoHideHandler.removeCallbacksAndMessages(null)
            controllerAutoHideHandler.postDelayed(
                { controllerAutoHideRunnable() },
                milliSecondsToAutoHide
            )
        }
        // In full screen the title, share, favorite and good buttons show and the close button
        // hides. isNhk hides share, favorite, good and cast in every mode. When embedded,
        // resizeFrame is INVISIBLE rather than GONE, so it still takes up its space.
        binding?.apply {
            playbackController.videoController.apply {
                controllerGroup.visibility = View.VISIBLE
                positionGroup.visibility = View.VISIBLE
                // 閉じるボタン
                close.isVisible = !isFullScreen
                episodeTitle.isVisible = isFullScreen
                shareFrame.isVisible = isFullScreen && !playerViewModel.isNhk
                favoriteFrame.isVisible = isFullScreen && !playerViewModel.isNhk
                goodFrame.isVisible = isFullScreen && !playerViewModel.isNhk
                cast.isVisible = !playerViewModel.isNhk
                subtitleFrame.isVisible = playerViewModel.subtitleButtonVisibility.value
                resizeFrame.isInvisible = !isFullScreen
            }
        }

        /* シークバーの表示状態をコントローラに合わせる */
        binding?.let {
            // The seek bar copies the visibility of the videoController root and is enabled again
            // on every show.
            val visibility = it.playbackController.videoController.root.visibility
            seekBar?.get()?.apply {
                this.visibility = visibility
                isEnabled = true
            }
        }

        /* フル画面または広告再生中は埋め込みのリサイズボタンを非表示 */
        embedResizeFrame?.get()?.apply {
            this.visibility =
                if (isFullScreen || playerViewModel.isPlayingAd.value) View.GONE else View.VISIBLE
        }

        // Recomputed on every show, so the touch rectangles follow the buttons when the layout
        // changes between screen modes.
        cacheSeekButtonRect()
    }

    companion object {
        /**
         * Default time the controllers stay up after a show; equal in value to hideControllers'
         * default fade length.
         */
        private const val AUTO_HIDE_MILLIS = 2000L

        /**
         * Half of AUTO_HIDE_MILLIS, that is 1000 ms.
         */
        private const val AUTO_HIDE_MILLIS_AT_FIRST = AUTO_HIDE_MILLIS / 2

        private const val AD_LOAD_TIMEOUT_MS = 8 * 1000

        /**
         * Ten seconds in milliseconds, 10000.
         */
        const val FORWARD_REWIND_MILLIS = 10L * 1000L

        private const val AUTO_HIDE_DURATION_SHORT = 300L
    

        /**
         * One step of a held seek button: each repeat count adds 10000 ms, so a count of 3 seeks
         * 30 seconds.
         */
        private const val REPEAT_ACCELERATE_SEEK_TIME = 10000L

        private const val ARGS_KEY_IMAGE_URL = "ARGS_KEY_IMAGE_URL"

        private const val ARGS_KEY_RATE = "ARGS_KEY_RATE"

        private const val ARGS_KEY_SUBTITLE = "ARGS_KEY_SUBTITLE"

        private const val ARGS_KEY_QUALITY = "ARGS_KEY_QUALITY"

        private const val ARGS_KEY_CAST_SESSION_STARTED = "ARGS_KEY_CAST_SESSION_STARTED"

        private const val ARGS_KEY_AD_HOLIDAY_TIME = "ARGS_KEY_AD_HOLIDAY_TIME"

        /**
         * Packs the options into the arguments Bundle. imageUrl is stored only when it is
         * non-null, so setupThumbnail, which checks containsKey, skips loading when no URL was
         * given. The defaults are rate Type10, subtitles off, Auto quality, no cast session and an
         * ad holiday of 180000 ms.
         */
        fun newInstance(
            imageUrl: String? = null,
            rate: PlayerTypeDefs.TPPlaybackRate = PlayerTypeDefs.TPPlaybackRate.Type10,
            subtitleVisibility: Boolean = false,
            quality: PlayerTypeDefs.TPPlaybackQualityType = PlayerTypeDefs.TPPlaybackQualityType.Auto,
            castSessionStarted: Boolean = false,
            adHolidayTimeMillis: Long = 180000L
        ) = PlayerFragment().apply {
            val b = Bundle()
            imageUrl?.let { b.putString(ARGS_KEY_IMAGE_URL, imageUrl) }
            b.putSerializable(ARGS_KEY_RATE, rate)
            b.putBoolean(ARGS_KEY_SUBTITLE, subtitleVisibility)
            b.putSerializable(ARGS_KEY_QUALITY, quality)
            b.putBoolean(ARGS_KEY_CAST_SESSION_STARTED, castSessionStarted)
            b.putLong(ARGS_KEY_AD_HOLIDAY_TIME, adHolidayTimeMillis)
            arguments = b
        }
    
    }

    /**
     * The timer is cleared so the controllers are not hidden in the middle of a scrub. Every
     * button is hidden, and only in full screen does the position group stay visible.
     */
    private fun showSeekbarOverlay() {
        cancelHideSeekbarAnimation()
        cancelAnimation()
        controllerAutoHideHandler.removeCallbacksAndMessages(null)
        // シーク中は再生位置以外の操作部品を隠す
        binding?.playbackController?.videoController?.let { videoController ->
            videoController.close.visibility = View.GONE
            videoController.episodeTitle.visibility = View.GONE
            videoController.shareFrame.visibility = View.GONE
            videoController.favoriteFrame.visibility = View.GONE
            videoController.goodFrame.visibility = View.GONE
            videoController.cast.visibility = View.GONE
            videoController.controllerGroup.visibility = View.GONE
            videoController.positionGroup.visibility = if (isFullScreen) View.VISIBLE else View.GONE
            videoController.subtitleFrame.visibility = View.GONE
        }

        // コントローラーを表示
        binding?.playbackController?.controllers?.visibility =
            View.VISIBLE
        embedResizeFrame?.get()?.visibility = View.GONE
    }

    /**
     * コントロールバー非表示
     * @param milliSecondsToAutoHide
     * ・PositionBar をフェードアウトさせる時間（＝ミリ秒）
     */
    private fun hideControllers(milliSecondsToAutoHide: Long = 2000L) {
        // コントロールバーを消す時間（＝ミリ秒）を設定
        seekBar?.get()?.let { seekBar ->
            (seekBar.parent as? ViewGroup)?.let {
                // PositionBar をフェードアウトさせる
                val t = Fade(Fade.OUT)
                // The fade must begin before the visibility changes below, because
                // beginDelayedTransition animates the changes made after it in that parent. A
                // duration of 0 makes the change instant.
                t.duration = milliSecondsToAutoHide
                TransitionManager.beginDelayedTransition(it, t)
            }
        }
        // Hiding also cancels any pending auto-hide, so a later show starts a fresh timer.
        binding?.playbackController?.controllers?.let { controllers ->
            controllers.visibility = View.INVISIBLE
            controllerAutoHideHandler.removeCallbacksAndMessages(null)
        }
        seekBar?.get()?.visibility = View.INVISIBLE
        embedResizeFrame?.get()?.visibility = View.GONE
    }

    /**
     * Jumps any running fade in the seek bar's parent to its end, so the visibility set right
     * afterwards is not left to a fade that is still running.
     */
    private fun cancelHideSeekbarAnimation() {
        (seekBar?.get()?.parent as? ViewGroup)?.let {
            TransitionManager.endTransitions(it)
        }
    }

    private fun observeFlow() {
        // Each call starts a new set of collectors, which end with the view. If binding or its
        // videoController is null, nothing is collected at all.
        val videoController = binding?.playbackController?.videoController ?: return
        // The local name shadows the fragment's lifecycleScope, so every launch below is bound to
        // the view's lifecycle, not the fragment's.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // collectLatest cancels the handling of a value when a newer one arrives, so a slow update
        // gives way to the newer state.
        lifecycleScope.launch {
            playerViewModel.playWhenReady.collectLatest(playWhenReadyCollector(videoController))
        }
        lifecycleScope.launch {
            playerViewModel.episodeTitle.collectLatest(episodeTitleCollector(videoController))
        }

        lifecycleScope.launch {
            playerViewModel.duration.collectLatest(durationCollector(videoController))
        }

        lifecycleScope.launch {
            playerViewModel.scrubPosition.collectLatest(scrubPositionCollector())
        }

        lifecycleScope.launch {
            // thumbScrubView is read once, when this coroutine starts. If no seek bar has been set
            // up by then, the scrub image flow is not collected for this view.
            thumbScrubView?.get()?.let {
                playerViewModel.scrubImage.collectLatest(scrubImageCollector(it))
            }
        }

        lifecycleScope.launch {
            playerViewModel.adPartsVisibility.collectLatest(adPartsVisibilityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.dvrPartsVisibility.collectLatest(dvrPartsVisibilityCollector(videoController))
        }

        lifecycleScope.launch {
            playerViewModel.adClickThrough.collectLatest(adClickThroughCollector())
        }

        lifecycleScope.launch {
            playerViewModel.adNumber.collectLatest(adNumberCollector())
        }

        // Toasts are tied to the view lifecycle and collected only while STARTED, restarting on
        // each return to STARTED. The other flows use the view's lifecycleScope and run until
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                playerViewModel.toast.repeatedLifecycleCollector()
            }
        }

        lifecycleScope.launch {
            playerViewModel.beforePlayVisibility.collectLatest(beforePlayVisibilityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.aspectRate.collectLatest(aspectRateCollector())
        }

        lifecycleScope.launch {
            playerViewModel.currentPositionMs.collectLatest(currentPositionMsCollector())
        }

        lifecycleScope.launch {
            playerViewModel.isLoading.collectLatest(loadingCollector())
        }

        lifecycleScope.launch {
            playerViewModel.thumbScrubVisibility.collectLatest(thumbScrubVisibilityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.ads.collectLatest(adsCollector())
        }

        lifecycleScope.launch {
            playerViewModel.currentRate.collectLatest(currentRateCollector())
        }

        lifecycleScope.launch {
            playerViewModel.subtitleVisibility.collectLatest(subtitleVisibilityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.subtitleButtonVisibility.collectLatest(subtitleButtonVisibilityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.currentQuality.collectLatest(currentQualityCollector())
        }

        lifecycleScope.launch {
            playerViewModel.keepScreenOn.collectLatest(keepScreenOnCollector())
        }

        lifecycleScope.launch {
            playerViewModel.favoriteState.collectLatest(favoriteStateCollector())
        }

        lifecycleScope.launch {
            playerViewModel.goodState.collectLatest(goodStateCollector())
        }
        lifecycleScope.launch {
            // screenMode may be null, and then this coroutine ends at once.
            playerViewModel.screenMode?.collectLatest(screenModeCollector())
        }
        lifecycleScope.launch {
            playerViewModel.defaultAdLayoutVisibility.collectLatest(defaultAdLayoutVisibilityCollector())
        }
    }

    /**
     * Each factory builds a new helper bound to this fragment or to the controller binding and
     * returns its invoke as the collect function, so every observeFlow call gets fresh helpers.
     */
    private fun playWhenReadyCollector(
        videoController: LibViewVodVideoPlaybackControllerPortBinding,
    ): suspend (Boolean) -> Unit = PlayIconUpdater(this, videoController)::invoke

    private fun episodeTitleCollector(
        videoController: LibViewVodVideoPlaybackControllerPortBinding,
    ): suspend (String) -> Unit = EpisodeTitleCollector(videoController)::invoke

    private fun durationCollector(
        videoController: LibViewVodVideoPlaybackControllerPortBinding,
    ): suspend (Long) -> Unit = { updateDuration(videoController, it) }

    private fun scrubPositionCollector(): suspend (Long) -> Unit = { updateScrubFrame(it) }

    /** A null bitmap leaves the current image. */
    private fun scrubImageCollector(view: ImageView): suspend (Bitmap?) -> Unit =
        { bitmap -> bitmap?.let { view.setThumbBitmap(it) } }

    private fun adPartsVisibilityCollector(): suspend (Boolean) -> Unit =
        { updateAdPartsVisibility(it) }

    private fun dvrPartsVisibilityCollector(
        videoController: LibViewVodVideoPlaybackControllerPortBinding,
    ): suspend (Boolean) -> Unit = { videoController.updateVisibility(it) }

    private fun adClickThroughCollector(): suspend (String?) -> Unit = { updateAdLink(it) }

    private fun adNumberCollector(): suspend (String) -> Unit = { updateAdNumber(it) }

    /**
     * Uses collect, not collectLatest, so each toast is shown as it arrives.
     */
    private suspend fun SharedFlow<String>.repeatedLifecycleCollector() {
        collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    private fun beforePlayVisibilityCollector(): suspend (Boolean) -> Unit =
        BeforePlayVisibilityUpdater(this)::invoke

    private fun aspectRateCollector(): suspend (Float) -> Unit = AspectRatioUpdater(this)::invoke

    private fun currentPositionMsCollector(): suspend (Long) -> Unit = { handleCurrentPositionMs(it) }

    /** The position label and the seek bar both follow the playback position. */
    internal suspend fun handleCurrentPositionMs(positionMs: Long) {
        updatePosition(positionMs)
        SeekPositionUpdater(this).invoke(positionMs)
    }

    private fun loadingCollector(): suspend (Boolean) -> Unit = LoadingVisibilityUpdater(this)::invoke

    private fun thumbScrubVisibilityCollector(): suspend (Boolean) -> Unit =
        ThumbScrubVisibilityUpdater(this)::invoke

    /** A null list leaves the seek bar's ad marks as they are. */
    private fun adsCollector(): suspend (Array<LongArray>?) -> Unit =
        { ads -> ads?.let { SeekBarAdGroupsCollector(this).invoke(it) } }

    private fun currentRateCollector(): suspend (PlayerTypeDefs.TPPlaybackRate) -> Unit =
        SpeedRateCollector(this)::invoke

    private fun subtitleVisibilityCollector(): suspend (Boolean) -> Unit =
        SubtitleVisibilityCollector(this)::invoke

    private fun subtitleButtonVisibilityCollector(): suspend (Boolean) -> Unit =
        SubtitleButtonCollector(this)::invoke

    private fun currentQualityCollector(): suspend (PlayerTypeDefs.TPPlaybackQualityType) -> Unit =
        QualityCollector(this)::invoke

    private fun keepScreenOnCollector(): suspend (Boolean) -> Unit = KeepScreenOnCollector(this)::invoke

    private fun favoriteStateCollector(): suspend (PlayerProxy.FavoriteState) -> Unit =
        FavoriteStateCollector(this)::invoke

    private fun goodStateCollector(): suspend (PlayerProxy.GoodState) -> Unit =
        GoodStateCollector(this)::invoke

    private fun screenModeCollector(): suspend (PlayerProxy.ScreenMode) -> Unit =
        ScreenModeCollector(this)::invoke

    private fun defaultAdLayoutVisibilityCollector(): suspend (Boolean) -> Unit =
        AdLayoutCollector(this)::invoke

    /**
     * Builds the collector used for the beacon configuration flow in observeFlowRepeatOnLifecycle.
     */
    private fun strBeaconConfigCollector() = PlayerFragmentObserveFlowCollector(this)

    /**
     * observeFlow2 to observeFlow6 name the observers that observeFlowRepeatOnLifecycle restarts
     * with the view lifecycle.
     */
    private suspend fun observeFlow2() = observePlayerControllerEvents()

    private suspend fun observeFlow3() = observeException()

    private suspend fun observeFlow4() = observePlayingAd()

    private suspend fun observeFlow5() = AdPositionObserver(this).observe()

    /**
     * An extension on CoroutineScope, so the helper receives the repeatOnLifecycle scope and its
     * work is cancelled when the view drops below RESUMED.
     */
    private suspend fun CoroutineScope.observeFlow6() = CurrentMediaTypeCollector(this@PlayerFragment).invoke(this)

    /** Both full-screen modes count as full screen. */
    private val isCurrentFullscreen: Boolean
        get() = playerProxy.getLastScreenMode().let {
            // Reads the proxy's last screen mode, not the view model's flow that isFullScreen
            // uses.
            it == PlayerProxy.ScreenMode.FULL_SCREEN ||
                it == PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET
        }

    /** The video is taller than wide. */
    private val isVertical: Boolean
        get() = playerViewModel.aspectRate.value < 1f

    /**
     * Asks the host to resize. The resize event carries no mode, so the host picks the screen mode
     * for both flags.
     */
    private suspend fun requestFullscreenTRex(fullscreen: Boolean, targetFullscreen: Boolean) {
        ResizeClickEventSender2(this).invoke(lifecycleScope)
    }

    @Suppress("FunctionName")
    private fun beforePlayClickAction(scope: CoroutineScope) {
        playerViewModel.handlePlayPause()
    }

    @Suppress("FunctionName")
    private suspend fun beforeCloseAction(scope: CoroutineScope) {
        CloseClickEventSender(this).invoke(scope)
    }

    @Suppress("FunctionName")
    private suspend fun closeVideoAction(scope: CoroutineScope) {
        CloseClickEventSender2(this).invoke(scope)
    }

    @Suppress("FunctionName")
    private suspend fun adResizeAction(scope: CoroutineScope) {
        delay(100)
        ResizeClickEventSender(this).invoke(scope)
    }

    @Suppress("FunctionName")
    private suspend fun adCloseAction(scope: CoroutineScope) {
        CloseClickEventSender3(this).invoke(scope)
    }

    /**
     * Keeps the four views weakly and subscribes to scrub events; releaseSeekbar drops the
     * references when the view is destroyed.
     */
    internal fun setupSeekbar(setupParam: PlayerProxyImpl.PlayerRequest.SetSeekbar) {
        seekBar = WeakReference(setupParam.seekBar)
        thumbScrubView = WeakReference(setupParam.thumbScrubView)
        thumbScrubFrame = WeakReference(setupParam.thumbScrubFrame)
        thumbScrubPosition = WeakReference(setupParam.thumbScrubPosition)
        seekBar?.get()?.addListener(object : PositionBar.OnScrubListener {
            override fun onScrubStart(positionBar: PositionBar, position: Long) {
                Timber.d("onScrubStart")
                this@PlayerFragment.onScrubStart(position)
            }

            override fun onScrubMove(
                positionBar: PositionBar,
                position: Long,
                isLongPressed: Boolean,
            ) {
                Timber.d("onScrubMove position:$position isLongPressed:$isLongPressed")
                this@PlayerFragment.onScrubMove(position, isLongPressed)
            }

            override fun onScrubStop(positionBar: PositionBar, position: Long, canceled: Boolean) {
                Timber.d("onScrubStop")
                // Whether the screen is interactive is read when the scrub ends and is passed on
                // with the final position.
                this@PlayerFragment.onScrubStop(position, isScreenOn())
            }
        })
    }

    /**
     * The beacon collector uses the view's scope directly. The others are launched in the
     * fragment's lifecycleScope but wrapped in viewLifecycleOwner.repeatOnLifecycle, which returns
     * once the view lifecycle is destroyed, so each coroutine ends with the view. Controller
     * events and exceptions are observed from STARTED. Ad playing, ad position and media type are
     * observed only while RESUMED and restart on each resume.
     */
    private fun observeFlowRepeatOnLifecycle() {
        // STRBeacon
        viewLifecycleOwner.lifecycleScope.launch {
            // Not wrapped in repeatOnLifecycle, so this collector keeps running while the fragment
            // is stopped and ends only when the view is destroyed.
            playerViewModel.strBeaconConfig.collect(strBeaconConfigCollector())
        }
        (lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeFlow2() }
        })
        (lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeFlow3() }
        })

        (lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeFlow4()
            }
        })
        (lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeFlow5()
            }
        })
        (lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeFlow6()
            }
        })
    }

    /**
     * Every tap goes through Exclusive.normal().tap. Buttons that leave the controllers on screen
     * call extendTimeToAutoHide before acting, so the auto-hide timer restarts on each use.
     */
    private fun setupClickLister() {
        setupPlayClickListener()
        binding?.apply {
            beforeClose.setOnClickListener {
                Exclusive.normal().tap {
                    lifecycleScope.launch { beforeCloseAction(this) }
                }
            }
            playbackController.clickableArea.setOnClickListener {
                Exclusive.normal().tap { changeVisibilityControllers() }
            }
            playbackController.videoController.apply {
                playPause.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        playerViewModel.handlePlayPause()
                    }
                }
                close.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        lifecycleScope.launch { closeVideoAction(this) }
                    }
                }
                qualityFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        playerViewModel.handleQuality()
                    }
                }
                shareFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        startBounceAnimation(shareFrame)
                        extendTimeToAutoHide()
                        playerViewModel.handleShare()
                    }
                }
                subtitleFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        playerViewModel.toggleSubtitle()
                    }
                }
                speedFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        playerViewModel.onClickSpeed()
                    }
                }
                resizeFrame.setOnClickListener { onClickResize() }
                // The animation starts before handleGood, so startAnimation reads the state from
                // before the tap and plays only when the item was not yet registered; the favorite
                // button below follows the same order.
                goodFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        startGoodAnimation()
                        extendTimeToAutoHide()
                        playerViewModel.handleGood()
                    }
                }
                favoriteFrame.setOnClickListener {
                    Exclusive.normal().tap {
                        startFavoriteAnimation()
                        extendTimeToAutoHide()
                        playerViewModel.handleFavorite()
                    }
                }
                cast.setOnClickListener {
                    Exclusive.normal().tap {
                        extendTimeToAutoHide()
                        playerViewModel.handleCast()
                    }
                }
            }
            // The ad controller's resize and close actions run as coroutines in the fragment's
            // lifecycleScope.
            with(playbackController.adController) {
                resizeFrame.setOnClickListener {
                    Exclusive.normal().tap { lifecycleScope.launch { adResizeAction(this) } }
                }
                close.setOnClickListener {
                    Exclusive.normal().tap { lifecycleScope.launch { adCloseAction(this) } }
                }
            }
            adLink.setOnClickListener {
                Exclusive.normal().tap {
                    // The ad click is reported only when the learn-more view did not handle it.
                    if (!AdUiHandler.clickLearnMore(binding?.adLayout)) {
                        playerViewModel.handleAdClick()
                    }
                }
            }
        }
    }

    /**
     * Kept separate so that onCastSessionEnding can restore the before-play tap that
     * onCastSessionStarted removes.
     */
    private fun setupPlayClickListener() {
        binding?.apply {
            this.beforePlayLayout?.setOnClickListener {
                Exclusive.normal().tap { lifecycleScope.launch { beforePlayClickAction(this) } }
            }
        }
    }

    /**
     * PowerManager.isInteractive is true while the device is ready for interaction, for example
     * while the screen is on.
     */
    private fun isScreenOn(): Boolean {
        val powerManager = context?.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }

    /**
     * Replaces any earlier frame; a tap on it takes the same path as the controller's resize
     * button.
     */
    fun setupEmbedResizeFrame(embedResizeFrame: ConstraintLayout) {
        this.embedResizeFrame = WeakReference(embedResizeFrame)
        this.embedResizeFrame?.get()?.setOnClickListener { onClickResize() }
    }

    /**
     * Full screen switches to embedded and embedded switches to full screen. For isNhk content
     * going to full screen, tagetFullscreen follows isVertical, so an aspect of 0.5625 gives true
     * and 1.78 gives false; every other case passes true.
     */
    private fun onClickResize() {
        Exclusive.normal().tap {
            extendTimeToAutoHide()
            lifecycleScope.launch {
                val isFullscreen = isCurrentFullscreen
                val isNhk = playerViewModel.isNhk

                var tagetFullscreen = true
                if (isNhk && !isFullscreen) {
                    tagetFullscreen = isVertical
                }
                requestFullscreenTRex(!isFullscreen, tagetFullscreen)
            }
        }
    }

    /**
     * Binds the controller's cast view to the Cast framework's media route button.
     */
    private fun setupCastButton() {
        val videoController = binding?.playbackController?.videoController ?: return
        val castButton = videoController.cast ?: return
        CastButtonFactory.setUpMediaRouteButton(castButton.context, castButton)
    }

    /**
     * Builds a fresh AdParams on each call and stores it through the adParams setter.
     * Bundle.getLong returns 0 when the key is absent, so the view model's ad holiday is set on
     * every call, and set to 0 when no time was given.
     */
    private fun setupAdParams(skipPreRoll: Boolean = false) {
        Timber.d("${"setupAdParams skipPreRoll:"}${skipPreRoll}")
        arguments?.getLong("ARGS_KEY_AD_HOLIDAY_TIME")?.let { adHolidayTime ->
            playerViewModel.setAdHolidayTimeMillis(adHolidayTime)
        }

        // The csai callback decides for each cue whether to load it. It first refuses any cue
        // while the view model reports being past the live edge. Then, for cues whose offsetType
        // is not -1, it refuses while inside the mid-roll ad holiday. A cue with offsetType -1 is
        // logged as a post-roll and allowed.
        val adParams = AdParams()
            .adLayout(binding?.adLayout)
            .skipPreRoll(skipPreRoll)
            .playAdBeforeStartPosition(false) // 前方ミッドロール解除
            .isExecLoadCsai { isPlaying, csaiCue ->
                // ライブエッジミッドロール広告の制御
                if (playerViewModel.isOverLiveEdgeAd(isPlaying!!)) {
                    Timber.d("isExecLoadCsai: live edge detected, blocking")
                    return@isExecLoadCsai false
                }
                
                // 広告ホリデー時間中の制御（ポストロールは除外）
                if (csaiCue.offsetType != -1) {
                    val isInHoliday = playerViewModel.isInMidRollAdHolidayTime(isPlaying)
                    Timber.d("isExecLoadCsai: checking holiday time: inHoliday=${isInHoliday}")
                    if (isInHoliday) {
                        return@isExecLoadCsai false
                    }
                } else {
                    Timber.d("isExecLoadCsai: post-roll ad, allowing")
                }
                
                true
            }
            .ignoreLiveEdgeCue(true)
            .adUri(null)
            .needAdEventCallback(true)
            .vastLoadTimeoutMillis(8000)

        // Companion Ad Slotsを設定
        val companionSlots = playerViewModel.companionAdSlots
        // Companion slots are attached only when the view model has them, as a mutable copy.
        if (companionSlots != null) {
            adParams.companionAdSlots(companionSlots.toMutableList())
        }

        this.adParams = adParams
    }

    /**
     * The child player is always created with the DVR type and with the image and title taken from
     * the arguments. With no arguments, no child is set and startVideo returns early.
     */
    private fun setupTPPlayer() {
        arguments?.let {
            val playerType = PlayerTypeDefs.PlayerType.DVR
            val image = it.getString("ARGS_KEY_IMAGE_URL")
            val title = it.getString("ARGS_KEY_TITLE")
            val newPlayerFragment = TPPlayerFragment.newInstance(
                playerType,
                image,
                title
            )
            setTPPlayer(newPlayerFragment)
        }
    }

    fun setupThumbnail() {
        arguments?.let {
            // The key is present only when newInstance was given a non-null imageUrl.
            if (!it.containsKey("ARGS_KEY_IMAGE_URL")) {
                return
            }

            binding?.thumbnail?.load(it.getString("ARGS_KEY_IMAGE_URL"))
        }
    }

    /**
     * Rounds up to whole minutes, treating the value as seconds: 61 gives 2, 120 gives 2 and 0
     * gives 0.
     */
    private fun setupVideoLengthView(videoDuration: Long) {
        val min = ceil(videoDuration / 60.0).toInt()
        binding?.vodVideoLength?.let { textView ->
            textView.text = textView.context.getString(R.string.vod_player_video_length_ribbon_format, min)
            textView.visibility = View.VISIBLE
        }
    }

    private fun observePlayerRequest() {
        // Collection lives in the view's lifecycleScope and stops with the view; if playerProxy is
        // null nothing is collected.
        viewLifecycleOwner.lifecycleScope.launch {
            playerViewModel.playerProxy?.playerRequest
                ?.collect(PlayerRequestCollector(this@PlayerFragment))
        }
    }

    // region internal control functions
    fun startPlayer(
        autoPlay: Boolean,
        resumeAt: Int,
        showDialogType: PlayerProxy.ShowDialogType,
        apiEpisode: TPPlayerApiEpisode,
        cdnEpisode: TPPlayerCdnEpisodeContent,
        beginCustomLog: BeginCustomLog?,
    ) {
        // Order matters. The player is set up first; then the ad parameters are rebuilt without
        // skipping the pre-roll, and the length ribbon and the isNhk buttons are set from the new
        // state. startSequence runs last.
        playerViewModel.setupPlayer(
            resumeAt,
            showDialogType,
            apiEpisode,
            cdnEpisode,
            beginCustomLog
        )
        setupAdParams()
        // When there is no resume entry, the ribbon shows a length of 0 minutes.
        playerViewModel.resume.let {
            val contentDuration = it?.contentDuration ?: 0L
            setupVideoLengthView(contentDuration)
        }
        val isNhk = playerViewModel.isNhk
        updateDisableFunctionVisibility(isNhk)
        playerViewModel.startSequence(autoPlay)
    }

    fun updateSubtitleEnability(use: Boolean) {
        Timber.d("updateSubtitleEnability: $use")
        playerViewModel.updateSubtitleEnability(use)
    }

    // endregion

    // region internal API implementations
    fun changeFavoriteState(state: PlayerProxy.FavoriteState) {
        playerViewModel.changeFavoriteState(state)
    }

    fun changeGoodState(state: PlayerProxy.GoodState) {
        playerViewModel.changeGoodState(state)
    }

    // endregion

    // region Transition between Portrait and Landscape Screen
    private fun fullScreen() {
        // Full screen: the player frame gets a 16:9 ratio with the W prefix and its bottom is
        // pinned to the parent. The ad controller gets the full-screen margin, and the controller
        // takes the landscape layout's constraints.
        Timber.d("fullScreen")
        // 画面のレイアウトをフルスクリーン用に変更

        val context = context ?: return

        val adController = binding?.playbackController?.adController ?: return
        val videoController = binding?.playbackController?.videoController ?: return
        val resizeFrame = videoController.resizeFrame
        // Without a context, binding or root, the method changes nothing.
        val root = binding?.root ?: return

        // passing ConstraintLayout to create new Constraints
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        // embedScreen uses the H prefix instead and clears the bottom connection that is set here.
        constraintSet.setDimensionRatio(R.id.player_frame, "W,16:9")
        constraintSet.constrainWidth(R.id.player_frame, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(R.id.player_frame, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.connect(R.id.player_frame, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        root.setBackgroundResource(R.color.tver_dark)

        // passing ConstraintLayout to apply constraints
        binding?.playerFrame?.let {
            constraintSet.connect(
                it.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )

            // The ad controller's resize button gets the full-screen bottom margin, and its close
            // button is hidden.
            val adControllerConstraint = adController.adControllerLayout
            val bottom = context.resources.getDimensionPixelSize(
                R.dimen.vod_player_ad_controller_layout_margin_bottom_fullscreen)
            val adControllerBarConstraint = ConstraintSet()
            adControllerBarConstraint.clone(adControllerConstraint)
            adControllerBarConstraint.setMargin(adController.resizeFrame.id, ConstraintSet.BOTTOM, bottom)
            adControllerBarConstraint.applyTo(adControllerConstraint)
            adController.close.visibility = View.GONE
            cancelAnimation()

            val videoControllerConstraint = ConstraintSet()
            // Constraints are loaded from the landscape controller layout and applied to the
            // existing controller views, so the views keep their state while their positions
            // change.
            videoControllerConstraint.load(context, R.layout.lib_view_vod_video_playback_controller_land)
            videoControllerConstraint.applyTo(videoController.videoControllerLayout)
            // ボタンの表示を更新する
            updateSubtitleButtonVisibility(playerViewModel.subtitleButtonVisibility.value)
            // ConstraintSet applies visibility as well as position, so the subtitle and isNhk
            // button states are set again after it.
            updateDisableFunctionVisibility(playerViewModel.isNhk)
            // 拡大アイコン切替
            val drawable = ContextCompat.getDrawable(context, R.drawable.vod_player_reduction_outline)
            adController.resize.setImageDrawable(drawable)
            videoController.resize.setImageDrawable(drawable)
            // 拡大枠を表示
            resizeFrame.visibility = View.VISIBLE
            // 埋め込み用のResizeFrameは非表示にしておく
            videoController.videoControllerLayout.post {
                // Posted, so it runs after the current work on the main thread, once this method
                // and its constraint changes are done.
                embedResizeFrame?.get()?.visibility = View.GONE
            }
        }
        // lastly applying constraints to view
        constraintSet.applyTo(root)
    }

    /**
     * Embedded: the frame takes the 16:9 ratio with the H prefix and has no bottom constraint, and
     * the background changes. The ad controller gets the embedded bottom margin and shows its
     * close button, and the portrait controller constraints are loaded again.
     */
    private fun embedScreen() {
        Timber.d("embedScreen")
        // 画面のレイアウトを縮小用に変更

        val context = context ?: return

        val adController = binding?.playbackController?.adController ?: return
        val videoController = binding?.playbackController?.videoController ?: return
        val resizeFrame = videoController.resizeFrame
        val root = binding?.root ?: return

        // passing ConstraintLayout to create new Constraints
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        constraintSet.setDimensionRatio(R.id.player_frame, "H,16:9")
        constraintSet.constrainWidth(R.id.player_frame, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.constrainHeight(R.id.player_frame, ConstraintSet.MATCH_CONSTRAINT)
        // 画面下マージンを解除
        constraintSet.clear(R.id.player_frame, ConstraintSet.BOTTOM)
        root.setBackgroundResource(R.color.background_color)
        // lastly applying constraints to view
        constraintSet.applyTo(root)

        val adControllerConstraint = adController.adControllerLayout
        val bottom = context.resources.getDimensionPixelSize(
            R.dimen.vod_player_ad_controller_layout_margin_bottom)
        val adControllerBarConstraint = ConstraintSet()
        adControllerBarConstraint.clone(adControllerConstraint)
        adControllerBarConstraint.setMargin(adController.resizeFrame.id, ConstraintSet.BOTTOM, bottom)
        adControllerBarConstraint.applyTo(adControllerConstraint)
        adController.close.visibility = View.VISIBLE
        cancelAnimation()

        val videoControllerConstraint = ConstraintSet()
        videoControllerConstraint.load(context, R.layout.lib_view_vod_video_playback_controller_port)
        videoControllerConstraint.applyTo(videoController.videoControllerLayout)
        // ボタンの表示を更新する
        updateSubtitleButtonVisibility(playerViewModel.subtitleButtonVisibility.value)
        updateDisableFunctionVisibility(playerViewModel.isNhk)
        // 拡大アイコン切替
        val drawable = ContextCompat.getDrawable(context, R.drawable.vod_player_expantion_outline)
        adController.resize.setImageDrawable(drawable)
        // 拡大枠を非表示
        resizeFrame.visibility = View.INVISIBLE

        // 埋め込み用のコントローラーの表示状態を合わせる
        val resizeFrame4Embed = embedResizeFrame?.get()
        // Once the posted work runs, the embed resize frame takes the controllers' visibility. If
        // they are visible, showControllers restarts the auto-hide timer and refreshes every
        // button.
        binding?.playbackController?.controllers?.post {
            val visibility =
                binding?.playbackController?.controllers?.visibility ?: return@post
            resizeFrame4Embed?.visibility = visibility
            if (visibility == View.VISIBLE) {
                showControllers()
            }
            Timber.d("embedScreen playbackController visibility:${visibility}")
        }
    }

    /**
     * Landscape tablets use the same embedded layout.
     */
    private fun embedScreenOnLandscapeTablet() {
        embedScreen()
    }

    // endregion

    internal fun updateFavoriteView(state: PlayerProxy.FavoriteState) {
        val videoController = binding?.playbackController?.videoController ?: return
        val favorite = videoController.favorite
        val favoriteFrame = videoController.favoriteFrame
        // While an API call is pending, the frame is disabled and the icon and tint are left as
        // they are, because a null pair makes updateIconAndColor skip both.
        favoriteFrame.isEnabled = state != PlayerProxy.FavoriteState.WAITING_API

        val (iconId, colorId) = when (state) {
            PlayerProxy.FavoriteState.WAITING_API -> Pair(null, null)
            PlayerProxy.FavoriteState.REGISTERED -> Pair(
                R.drawable.vod_player_heart_fill,
                R.color.vod_player_content_accent
            )
            PlayerProxy.FavoriteState.UNREGISTERED -> Pair(
                R.drawable.vod_player_heart_outline,
                R.color.vod_player_content_inverse
            )
        }
        updateIconAndColor(favorite, iconId, colorId)
    }

    internal fun updateGoodView(state: PlayerProxy.GoodState) {
        val videoController = binding?.playbackController?.videoController ?: return
        val good = videoController.good
        val goodFrame = videoController.goodFrame
        goodFrame.isEnabled = state != PlayerProxy.GoodState.WAITING_API

        val (iconId, colorId) = when (state) {
            PlayerProxy.GoodState.WAITING_API -> Pair(null, null)
            PlayerProxy.GoodState.REGISTERED -> Pair(
                R.drawable.vod_player_thumb_up_fill,
                R.color.vod_player_content_accent
            )
            PlayerProxy.GoodState.UNREGISTERED -> Pair(
                R.drawable.vod_player_thumb_up_outline,
                R.color.vod_player_content_inverse
            )
        }

        updateIconAndColor(good, iconId, colorId)
    }

    /**
     * Each part is optional: a null resource leaves that part of the view unchanged.
     */
    private fun updateIconAndColor(targetView: ImageView, iconRes: Int?, colorRes: Int?) {
        iconRes?.let {
            targetView.setImageDrawable(
                ContextCompat.getDrawable(targetView.context, it)
            )
        }
        colorRes?.let {
            targetView.setColorFilter(
                ContextCompat.getColor(targetView.context, it)
            )
        }
    }

    /**
     * The hide is posted while the layout swap runs now, so the controllers and the seek bar turn
     * invisible after the mode change has been applied. The view model learns the new mode last.
     */
    internal fun updateScreen(screenMode: PlayerProxy.ScreenMode) {
        cancelHideSeekbarAnimation()
        binding?.playbackController?.controllers?.post {
            seekBar?.get()?.visibility = View.INVISIBLE
            binding?.playbackController?.controllers?.visibility = View.INVISIBLE
        }

        // The two full-screen modes share fullScreen, and the two plain embed modes share
        // embedScreen.
        when (screenMode) {
            PlayerProxy.ScreenMode.FULL_SCREEN,
            PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET -> {
                fullScreen()
            }
            PlayerProxy.ScreenMode.EMBED_SCREEN,
            PlayerProxy.ScreenMode.EMBED_SCREEN_ON_PORTRAIT_TABLET -> {
                embedScreen()
            }
            PlayerProxy.ScreenMode.EMBED_SCREEN_ON_LANDSCAPE_TABLET -> {
                embedScreenOnLandscapeTablet()
            }
        }
        playerViewModel.changeScreen(screenMode)
    }

    /**
     * Each tap loads a new animation and keeps it in bounceAnimation, replacing the reference to
     * any earlier one.
     */
    private fun startBounceAnimation(view: View) {
        bounceAnimation = AnimationUtils.loadAnimation(
            view.context,
            R.anim.bounce
        )
        view.startAnimation(bounceAnimation)
    }

    private fun startGoodAnimation() {
        val videoController = binding?.playbackController?.videoController ?: return
        val goodAnimation = videoController.goodAnimation
        val good = videoController.good
        startAnimation(
            goodAnimation,
            good,
            playerViewModel.goodState,
            PlayerProxy.GoodState.UNREGISTERED
        )
    }

    private fun startFavoriteAnimation() {
        val videoController = binding?.playbackController?.videoController ?: return
        val favoriteAnimation = videoController.favoriteAnimation
        val favorite = videoController.favorite
        startAnimation(
            favoriteAnimation,
            favorite,
            playerViewModel.favoriteState,
            PlayerProxy.FavoriteState.UNREGISTERED
        )
    }

    private fun startAnimation(
        animationView: LottieAnimationView,
        targetView: View,
        state: StateFlow<*>,
        unregisteredState: Any
    ) {
        // Plays only when the current state equals unregisteredState. The target icon is hidden
        // while the Lottie view plays; the listener, added for each play, restores both views and
        // removes itself on end or cancel.
        if (state.value == unregisteredState) {
            val listener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    handlePostAnimation(animationView, targetView, this)
                }

                override fun onAnimationCancel(animation: Animator) {
                    handlePostAnimation(animationView, targetView, this)
                }
            }
            animationView.addAnimatorListener(listener)

            targetView.visibility = View.GONE
            animationView.visibility = View.VISIBLE
            animationView.playAnimation()
        }
    }

    private fun handlePostAnimation(
        animationView: LottieAnimationView,
        targetView: View,
        listener: Animator.AnimatorListener
    ) {
        animationView.visibility = View.GONE
        // For isNhk content the icon stays hidden, matching updateDisableFunctionVisibility.
        targetView.visibility = if (playerViewModel.isNhk) View.GONE else View.VISIBLE
        // Progress is reset so that the next play starts from the first frame.
        animationView.progress = 0f
        animationView.removeAnimatorListener(listener)
    }

    /**
     * Stops and hides both Lottie views, clears any view animation on the share frame and drops
     * the bounce. It is called on layout changes, on scrub start and when the view is destroyed.
     */
    private fun cancelAnimation() {
        binding?.playbackController?.videoController?.apply {
            favoriteAnimation.apply {
                cancelAnimation()
                visibility = View.GONE
            }
            goodAnimation.apply {
                cancelAnimation()
                visibility = View.GONE
            }
            shareFrame.clearAnimation()
        }
        bounceAnimation?.cancel()
        bounceAnimation = null
    }

    internal fun updateSpeedView(rate: PlayerTypeDefs.TPPlaybackRate) {
        // Any rate not listed falls through to the last label.
        val labelId = when (rate) {
            PlayerTypeDefs.TPPlaybackRate.Type10 -> R.string.vod_player_video_speed_label_10
            PlayerTypeDefs.TPPlaybackRate.Type125 -> R.string.vod_player_video_speed_label_125
            PlayerTypeDefs.TPPlaybackRate.Type15 -> R.string.vod_player_video_speed_label_15
            PlayerTypeDefs.TPPlaybackRate.Type175 -> R.string.vod_player_video_speed_label_175
            else -> R.string.vod_player_video_speed_label_20
        }
        binding?.playbackController?.videoController?.speedText?.setText(labelId)
    }

    internal fun updateSubtitleView(isVisible: Boolean) {
        val subtitleIconId = if (isVisible)
            R.drawable.vod_player_cc_fill
        else
            R.drawable.vod_player_cc_outline
        binding?.playbackController?.videoController?.subtitleIcon?.setImageResource(subtitleIconId)
    }

    internal fun updateSubtitleButtonVisibility(isVisible: Boolean) {
        binding?.playbackController?.videoController?.subtitleFrame?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    internal fun updateQualityView(quality: PlayerTypeDefs.TPPlaybackQualityType) {
        // None shows the generic label; any other value falls back to the auto label.
        val labelId = when (quality) {
            PlayerTypeDefs.TPPlaybackQualityType.Low -> R.string.vod_player_video_quality_low
            PlayerTypeDefs.TPPlaybackQualityType.Mid -> R.string.vod_player_video_quality_medium
            PlayerTypeDefs.TPPlaybackQualityType.High -> R.string.vod_player_video_quality_high
            PlayerTypeDefs.TPPlaybackQualityType.Auto -> R.string.vod_player_video_quality_auto
            PlayerTypeDefs.TPPlaybackQualityType.None -> R.string.vod_player_video_quality_label
            else -> R.string.vod_player_video_quality_auto
        }
        binding?.playbackController?.videoController?.qualityText?.setText(labelId)
    }

    /**
     * The icon shows the action a tap will take: pause while playback is requested, play
     * otherwise.
     */
    internal fun convertStateToIcon(view: ImageView, playWhenReady: Boolean) {
        val id = if (playWhenReady)
            R.drawable.vod_player_pause
        else
            R.drawable.vod_player_play_fill
        view.setImageResource(id)
    }

    /**
     * Centres the scrub frame over the seek position and clamps it to the seek bar. Example,
     * embedded, with left 40, width 1000, right 1040, frame width 120 and margins of 16: at 50%
     * thumbX is 500 − 60 + 40 = 480, which lies within [56, 904], so x = 480; at 2% thumbX is 0
     * and is clamped to 56.
     */
    internal fun moveScrubFrame(
        frame: ViewGroup?,
        positionTextview: TextView?,
        currentMs: Long,
        durationMs: Long
    ) {
        Timber.d("moveScrubImage currentMs:$currentMs durationMs:$durationMs")
        frame ?: return
        positionTextview ?: return

        val seekBar = seekBar?.get() ?: return
        // A zero duration would give a ratio that is not finite, so the frame does not move.
        if (durationMs == 0L) return
        if (frame.visibility != View.VISIBLE) return

        val ratio = currentMs.toFloat() / durationMs.toFloat()
        val seekBarWidth = seekBar.width
        val scrubMidPoint = seekBarWidth * ratio

        val thumbX =
            (scrubMidPoint - frame.width / 2) + seekBar.left
        // Outside full screen the frame's margins narrow the allowed range
        val isFullScreen = playerViewModel.screenMode?.value == PlayerProxy.ScreenMode.FULL_SCREEN
        // Unlike the property of the same name, this local counts only FULL_SCREEN, so on
        // FULL_SCREEN_ON_PORTRAIT_TABLET the margins are applied.
        val leftX = if (isFullScreen) {
            seekBar.left
        } else {
            seekBar.left + ((frame.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
        }
        val rightX = (if (isFullScreen) {
            seekBar.right
        } else {
            seekBar.right - ((frame.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                ?: 0)
        }) - frame.width
        val moveX = thumbX.coerceAtLeast(leftX.toFloat()).coerceAtMost(rightX.toFloat())

        frame.x = moveX
        // The label shows currentMs, narrowed to Int and formatted by TimeUtil.
        positionTextview.text = TimeUtil.formatMilliSeconds(currentMs.toInt())
    }

    /**
     * Kept so that onDestroyView can dismiss it. OK calls stopCastAndRestartVideo in a coroutine;
     * cancel only closes the dialog.
     */
    internal fun showCastNotAllowedDialog() {
        castNotAllowedDialog = AlertDialog.Builder(context)
            .setMessage(R.string.vod_player_video_cast_not_allowed)
            .setPositiveButton(R.string.vod_player_ok) { _, _ ->
                lifecycleScope.launch {
                    stopCastAndRestartVideo()
                }
            }
            .setNegativeButton(R.string.vod_player_cancel) { _, _ -> }
            .show()
    }

    private fun updateDisableFunctionVisibility(disable: Boolean) {
        // Only hides: passing false leaves the buttons as they are, and showControllers sets them
        // again from isNhk.
        if (disable) {
            binding?.playbackController?.videoController?.apply {
                favoriteFrame.visibility = View.GONE
                goodFrame.visibility = View.GONE
                shareFrame.visibility = View.GONE
                cast.visibility = View.GONE
            }
        }
    }

    /**
     * Drops the weak view references, so later seek-bar and scrub calls do nothing until
     * setupSeekbar runs again.
     */
    private fun releaseSeekbar() {
        seekBar = null
        thumbScrubView = null
        thumbScrubFrame = null
        thumbScrubPosition = null
    }

    private fun showRepeatable() {
        // The repeatable seek areas are not shown during an ad.
        if (playerProxy.isPlayingAd()) {
            return
        }

        Timber.d("showRepeatable")
        binding?.playbackController?.run {
            // repeatable
            repeatableParent.visibility = View.VISIBLE
            rewindRepeatable.visibility = View.VISIBLE
            forwardRepeatable.visibility = View.VISIBLE
        }
    }

    private fun hideRepeatable() {
        Timber.d("hideRepeatable")
        binding?.playbackController?.run {
            // repeatable
            repeatableParent.visibility = View.GONE
            rewindRepeatable.visibility = View.GONE
            forwardRepeatable.visibility = View.GONE
        }
    }

    /**
     * RepeatableClickListener's single() reads the flags recorded here to tell a tap on the button
     * from a tap elsewhere on the area.
     */
    private fun setupRepeatableViews() {
        // 指を離した位置がシークボタンの範囲内かを記録する
        binding?.playbackController?.forwardRepeatable?.setOnTouchListener { view, event ->
            if (forwardSeekButtonRect != null && event.action == MotionEvent.ACTION_UP) {
                // Raw coordinates are screen coordinates, matching the getLocationOnScreen values
                // in the cached rectangles.
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                isTapForwardSeekButton = forwardSeekButtonRect?.contains(x, y) == true
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs after the flag is set.
            return@setOnTouchListener false
        }

        // 指を離した位置がシークボタンの範囲内かを記録する
        binding?.playbackController?.rewindRepeatable?.setOnTouchListener { view, event ->
            if (rewindSeekButtonRect != null && event.action == MotionEvent.ACTION_UP) {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                isTapRewindSeekButton = rewindSeekButtonRect?.contains(x, y) == true
            }
            return@setOnTouchListener false
        }

        binding?.playbackController?.forwardRepeatable?.setOnClickListener(object :
            RepeatableClickListener() {
            override fun single(payload: Bundle?) {
                // A tap that arrives after the fragment has dropped below STARTED is ignored.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    Timber.w("skip seek. lifecycle is not valid")
                    return
                }

                // Inside the button, a tap seeks one 10-second step. Outside it, the tap clears
                // the step counts and toggles the controllers as changeVisibilityControllers does,
                // but without touching the repeatable areas.
                if (isTapForwardSeekButton) {
                    extendTimeToAutoHide()
                    repeatEndSeekForward(1)
                } else {
                    hideRepeatableCountImmediately()
                    if (binding?.playbackController?.controllers?.visibility == View.VISIBLE) {
                        hideControllers(0)
                    } else if (enabledShowController) {
                        showControllers()
                    }
                }
            }

            // Each repeat updates the forward count; the release then applies the seek once.
            override fun repeating(count: Int, payload: Bundle?) {
                repeatingForward(count)
            }

            override fun repeatEnd(count: Int, payload: Bundle?) {
                repeatEndForward(count)
            }
        })

        binding?.playbackController?.rewindRepeatable?.setOnClickListener(object :
            RepeatableClickListener() {
            override fun single(payload: Bundle?) {
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    Timber.w("skip seek. lifecycle is not valid")
                    return
                }

                if (isTapRewindSeekButton) {
                    extendTimeToAutoHide()
                    repeatEndSeekRewind(1)
                } else {
                    hideRepeatableCountImmediately()
                    if (binding?.playbackController?.controllers?.visibility == View.VISIBLE) {
                        hideControllers(0)
                    } else if (enabledShowController) {
                        showControllers()
                    }
                }
            }

            override fun repeating(count: Int, payload: Bundle?) {
                repeatingRewind(count)
            }

            override fun repeatEnd(count: Int, payload: Bundle?) {
                repeatEndRewind(count)
            }
        })

        // Replaces the clickableArea listener set in setupClickLister with the same action.
        binding?.playbackController?.clickableArea?.setOnClickListener {
            Exclusive.normal().tap {
                changeVisibilityControllers()
            }
        }

    }

    private fun observeEnabledSeek() {
        // Uses the fragment's lifecycle, so it starts once from onCreate and resumes on each
        // return to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                EnabledSeekObserver(this@PlayerFragment).observe()
            }
        }
    }

    /**
     * Builds the touch areas. Each seek button's screen rectangle grows by 8 dp on every side, so
     * a density of 2.75 gives 22 px. Any view without a size ends the method early and leaves the
     * earlier rectangles in place.
     */
    private fun cacheSeekButtonRect() {
        val margin = 8 * resources.displayMetrics.density

        val forwardLocation = IntArray(2)
        binding?.playbackController?.videoController?.forward?.getLocationOnScreen(forwardLocation)
        val left = forwardLocation[0] - margin.toInt()
        val top = forwardLocation[1] - margin.toInt()
        val right =
            forwardLocation[0] + (binding?.playbackController?.videoController?.forward?.width
                ?: return) + margin.toInt()
        val bottom =
            forwardLocation[1] + (binding?.playbackController?.videoController?.forward?.height
                ?: return) + margin.toInt()
        forwardSeekButtonRect = Rect(left, top, right, bottom)

        val repeatForwardLocation = IntArray(2)
        binding?.playbackController?.forwardRepeatable?.getLocationOnScreen(repeatForwardLocation)
        // The forward touch area starts at the padded forward button's left edge and runs to the
        // repeatable view's right and bottom edges.
        val repeatForwardRect = Rect(
            left, repeatForwardLocation[1],
            repeatForwardLocation[0] + (binding?.playbackController?.forwardRepeatable?.width ?: return),
            repeatForwardLocation[1] + (binding?.playbackController?.forwardRepeatable?.height
                ?: return)
        )

        val rewindLocation = IntArray(2)
        binding?.playbackController?.videoController?.rewind?.getLocationOnScreen(rewindLocation)
        val rewindLeft = rewindLocation[0] - margin.toInt()
        val rewindTop = rewindLocation[1] - margin.toInt()
        val rewindRight =
            rewindLocation[0] + (binding?.playbackController?.videoController?.rewind?.width
                ?: return) + margin.toInt()
        val rewindBottom =
            rewindLocation[1] + (binding?.playbackController?.videoController?.rewind?.height
                ?: return) + margin.toInt()
        rewindSeekButtonRect = Rect(rewindLeft, rewindTop, rewindRight, rewindBottom)

        val repeatRewardLocation = IntArray(2)
        binding?.playbackController?.rewindRepeatable?.getLocationOnScreen(repeatRewardLocation)
        // The rewind touch area runs from the repeatable view's left edge to the padded rewind
        // button's right edge.
        val repeatRewardRect = Rect(
            repeatRewardLocation[0],
            repeatRewardLocation[1],
            rewindRight,
            repeatRewardLocation[1] + (binding?.playbackController?.rewindRepeatable?.height ?: return)
        )

        // repeatable の各領域へのタッチを forwardRepeatable / rewindRepeatable に委譲する
        val rootDelegate =
            TouchDelegateComposite(binding?.root ?: return).apply {
                // TouchDelegateComposite lets the single parent forward touches to both repeatable
                // views, choosing by rectangle.
                addDelegate(
                    TouchDelegate(
                        repeatForwardRect,
                        binding?.playbackController?.forwardRepeatable
                    )
                )
                addDelegate(
                    TouchDelegate(
                        repeatRewardRect,
                        binding?.playbackController?.rewindRepeatable
                    )
                )
            }
        binding?.playbackController?.repeatableParent?.let { repeatableParent ->
            repeatableParent.post {
                // Posted, so the delegate is set after pending work on the parent.
                repeatableParent.touchDelegate = rootDelegate
            }
        }
    }

    private fun showRepeatableCountImmediately() {
        binding?.playbackController?.run {
            repeatableBg.visibility = View.VISIBLE
            forwardCount.visibility = View.VISIBLE
            rewindCount.visibility = View.VISIBLE
        }
    }

    /**
     * Fades the count background out over 300 ms; the texts are cleared 300 ms later so they are
     * not emptied during the fade. If the background is visible again when the fade ends, the
     * immediate hide runs.
     */
    private fun hideRepeatableCount() {
        binding?.playbackController?.rewindRepeatable?.let { vg ->
            val group = vg.parent as ViewGroup
            val transition = Fade(Fade.OUT)
            transition.duration = 300
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {
                    binding?.let {
                        if (it.playbackController.repeatableBg.isVisible) {
                            hideRepeatableCountImmediately()
                        }
                    }
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
            // beginDelayedTransition must come before the visibility changes below for those
            // changes to fade.
            TransitionManager.beginDelayedTransition(group, transition)
            binding?.playbackController?.repeatableBg?.visibility = View.GONE
            binding?.playbackController?.forwardCount?.postDelayed(
                { binding?.playbackController?.forwardCount?.text = "" },
                300
            )
            binding?.playbackController?.rewindCount?.postDelayed(
                { binding?.playbackController?.rewindCount?.text = "" },
                300
            )

            binding?.playbackController?.forwardCount?.visibility = View.GONE
            binding?.playbackController?.rewindCount?.visibility = View.GONE
        }
    }

    /**
     * There is no transition here, unlike hideControllers, so the counts can replace the
     * controllers at once.
     */
    private fun hideControllersImmediately() {
        binding?.playbackController?.controllers?.visibility = View.INVISIBLE
        seekBar?.get()?.visibility = View.INVISIBLE
    }

    private fun hideRepeatableCountImmediately() {
        binding?.playbackController?.repeatableBg?.visibility = View.GONE
        hideRepeatableForwardCountImmediately()
        hideRepeatableRewindCountImmediately()
    }

    private fun hideRepeatableForwardCountImmediately() {
        binding?.playbackController?.forwardCount?.text = ""
        binding?.playbackController?.forwardCount?.visibility = View.GONE
    }

    private fun hideRepeatableRewindCountImmediately() {
        binding?.playbackController?.rewindCount?.text = ""
        binding?.playbackController?.rewindCount?.visibility = View.GONE
    }

    /**
     * Allows another step only if the position plus the next step stays before the end. Example:
     * at position 50000 with duration 90000, count 2 checks 50000 + 30000 = 80000 < 90000, which
     * is true, and count 3 checks 90000, which is false. During an ad it is always false.
     */
    private fun enabledRepeatSeekForward(count: Int): Boolean {
        if (playerProxy.isPlayingAd()) return false
        val endTimeMillis = playerProxy.duration()
        return playerProxy.position() + (count + 1) * REPEAT_ACCELERATE_SEEK_TIME < endTimeMillis
    }

    private fun repeatSeekForward(count: Int) {
        hideControllersImmediately()
        showRepeatableCountImmediately()
        // A count of 3 shows "30" followed by repeatCountSuffix; a count of 0 or less clears the
        // text.
        binding?.playbackController?.forwardCount?.text =
            when {
                count > 0 -> {
                    "${count * REPEAT_ACCELERATE_SEEK_TIME / 1000}$repeatCountSuffix"
                }
                else -> {
                    ""
                }
            }
    }

    /**
     * Positions for the audience log are whole seconds at 10 s per step: position 125400 ms with
     * count 3 gives 125 and 155. While playing, only the from entry is sent here, the to label is
     * stored in the view model and the seek buttons are disabled; while paused, both entries are
     * sent now. The child player then fast-forwards count × 10000 ms.
     */
    private fun repeatEndSeekForward(count: Int) {
        val currentPosition = playerProxy.position() / 1000
        val nextPosition = count * 10 + currentPosition
        if (playerProxy.isPlaying()) {
            playerViewModel.setNextSeekButtonAction("seek/next/to")
            enabledSeekButton = false
            playerViewModel.sendAudienceLog("seek/next/from", currentPosition)
        } else {
            playerViewModel.sendAudienceLog("seek/next/from", currentPosition)
            playerViewModel.sendAudienceLog("seek/next/to", nextPosition)
        }

        lifecycleScope.launch {
            tpPlayerProxy?.fastForward(count * REPEAT_ACCELERATE_SEEK_TIME)
        }

        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     * When the next step would pass the end, repeatEndForward runs now, before the flag is set, so
     * the seek happens. The flag then makes the listener's own repeatEnd that follows return
     * without seeking a second time.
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

    fun repeatEndForward(count: Int) {
        // A release after the limit clears the flag and skips the seek that was already made.
        if (repeatForwardLimitReached) {
            repeatForwardLimitReached = false
            return
        }
        if (!enabledSeekButton) return
        repeatEndSeekForward(count)
    }

    /**
     * Example at position 25000: count 1 checks 25000 − 20000 = 5000 > 0, which is true; count 2
     * gives −5000, which is false.
     */
    private fun enabledRepeatSeekRewind(count: Int): Boolean {
        if (playerProxy.isPlayingAd()) return false
        return playerProxy.position() - (count + 1) * REPEAT_ACCELERATE_SEEK_TIME > 0
    }

    private fun repeatSeekRewind(count: Int) {
        hideControllersImmediately()
        showRepeatableCountImmediately()
        binding?.playbackController?.rewindCount?.text =
            when {
                count > 0 -> {
                    "-${count * REPEAT_ACCELERATE_SEEK_TIME / 1000}$repeatCountSuffix"
                }
                else -> {
                    ""
                }
            }
    }

    private fun repeatEndSeekRewind(count: Int) {
        val currentPosition = playerProxy.position() / 1000
        // Clamped at 0 for the log only: 25 s with count 3 logs 0, while the rewind still asks for
        // 30000 ms.
        val nextPosition = (currentPosition - count * 10).coerceAtLeast(0)
        if (playerProxy.isPlaying()) {
            playerViewModel.setNextSeekButtonAction("seek/prev/to")
            enabledSeekButton = false
            playerViewModel.sendAudienceLog("seek/prev/from", currentPosition)
        } else {
            playerViewModel.sendAudienceLog("seek/prev/from", currentPosition)
            playerViewModel.sendAudienceLog("seek/prev/to", nextPosition)
        }

        lifecycleScope.launch {
            tpPlayerProxy?.rewind(count * REPEAT_ACCELERATE_SEEK_TIME)
        }

        hideRepeatableCount()
        hideRepeatable()
    }

    /**
     * Mirrors repeatingForward but clears the forward count first.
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

    /**
     * The child player's position in whole seconds, so 125900 ms gives 125; null when there is no
     * child player.
     */
    private fun getCurrentPlayingPositionForSeek(): Long? {
        return tpPlayerProxy?.let { proxy ->
            TimeUnit.MILLISECONDS.toSeconds(proxy.position())
        }
    }

    /**
     * While the next-content view is shown, the play button is disabled and hidden; isShow false
     * restores both.
     */
    internal fun onNextContent(isShow: Boolean) {
        _binding?.play?.isEnabled = !isShow
        _binding?.play?.isVisible = !isShow
    }
}
