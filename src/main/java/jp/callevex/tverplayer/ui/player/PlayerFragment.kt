package jp.callevex.tverplayer.ui.player

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import jp.melrovio.streaksplayer.player.AdParams
import jp.callevex.tverplayer.scenes.ui.TPPlayerFragment
import jp.callevex.tverplayer.scenes.ui.TPPlayerProxy
import jp.callevex.tverplayer.vodplayer.mobile.R
import jp.callevex.tverplayer.vodplayer.mobile.databinding.FragmentPlayerBinding
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 動画再生・広告再生・キャストの状態を集約する親Fragment
 */
@AndroidEntryPoint
class PlayerFragment :
    Hilt_PlayerFragment() {

    private var _binding: FragmentPlayerBinding? = null

    /**
     * Null before onCreateView and after onDestroyView.
     */
    internal val binding get() = _binding

    internal val playerViewModel: PlayerViewModel by viewModels()

    /** コントローラUI非表示タイマ */
    private val controllerAutoHideHandler = Handler(Looper.getMainLooper())

    /* ============================================================
     * ● 広告パラメータを保持する
     * ============================================================ */
    internal var adParams: AdParams
        get() = playerViewModel.adParams
        /**
         * Writes go to the view model, so the value outlives the fragment's view.
         */
        private set(value) {
            playerViewModel.setAdParams(value)
        }

    /* ============================================================
     * ● コントローラUIを表示できるか
     * ============================================================ */
    private val enabledShowController: Boolean
        get() = playerViewModel.startedVideo.value

    private var enabledSeekButton: Boolean
        get() = playerViewModel.enabledSeekButton.value
        set(value) {
            playerViewModel.setEnabledSeekButton(value)
        }

    private val controllerAutoHideRunnable: () -> Unit = {
        hideControllers()
        hideRepeatable()
    }
    private var bounceAnimation: Animation? = null

    internal var tpPlayerProxy: TPPlayerProxy? = null
        private set

    /** シークバー操作オーバーレイ */
    internal var thumbScrubFrame: WeakReference<ViewGroup>? = null

    private var thumbScrubView: WeakReference<ImageView>? = null

    internal var thumbScrubPosition: WeakReference<TextView>? = null

    internal var embedResizeFrame: WeakReference<ConstraintLayout>? = null

    private val playerProxy = PlayerProxyImpl()

    internal var seekBar: WeakReference<PositionBar>? = null

    private var forwardSeekButtonRect: Rect? = null

    private var rewindSeekButtonRect: Rect? = null

    private var isTapForwardSeekButton = false

    private var isTapRewindSeekButton = false

    /**
     * Resolved on first use, which needs an attached context.
     */
    private val repeatCountSuffix: String by lazy {
        requireContext().resources.getString(R.string.vod_player_seconds)
    }

    /** Cast非対応ダイアログ */
    private var castNotAllowedDialog: Dialog? = null

    val proxy: PlayerProxy get() = playerProxy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, not per view, so the proxy and the seek observer stay bound across view
        // recreation.
        playerViewModel.setPlayerProxy(playerProxy)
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
            // Views are passed as weak references so that registering them keeps no view alive
            // past onDestroyView.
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
        // commit() runs asynchronously, but the proxy is read from the instance right away, so it
        // is set before the transaction executes.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.tp_player, tpPlayer)
            .commit()
        tpPlayerProxy = tpPlayer.proxy
    }

    private fun releaseTPPlayer() {
        // If no child fragment is attached, this returns early and leaves tpPlayerProxy as it is.
        val removeFragment =
            childFragmentManager.findFragmentById(R.id.tp_player) ?: return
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
     * The view model's pause is tied to onStop, so it is not triggered while the fragment stays
     * visible without focus.
     */
    override fun onStop() {
        super.onStop()
        playerViewModel.onPause()
    }

    /* ============================================================
     * ● Destroy
     * ============================================================ */
    override fun onDestroyView() {
        // Pending hide callbacks are removed before the binding is nulled. Code that runs after
        // this finds a null binding and skips its view work.
        super.onDestroyView()
        releaseSeekbar()
        embedResizeFrame = null
        castNotAllowedDialog?.dismiss()
        cancelAnimation()
        playerViewModel.release()
        controllerAutoHideHandler.removeCallbacksAndMessages(null)
        _binding = null
        // This runs during onDestroyView, which can come after state is saved, so the removal is
        // committed allowing state loss.
        releaseTPPlayer()
    }

    /* ============================================================
     * ● Seekbar
     * ============================================================ */
    /** シーク開始 */
    private fun onScrubStart(position: Long) {
        showSeekbarOverlay()
        seekBar?.get()?.visibility = View.VISIBLE
        // The millisecond position is narrowed to Int. Values above Int.MAX_VALUE wrap around.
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
        _binding?.beforePlayLayout?.setOnClickListener(null)
        // Taps on the pre-play layer are ignored while casting. The listener is restored when the
        // session ends.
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
        // The proxy is captured before the coroutine starts, so the video start uses it even if
        // releaseTPPlayer clears the field in between. The ad-params call inside re-reads the
        // field instead.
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

    private fun extendTimeToAutoHide() {
        showControllers()
    }

    /** コントローラUIのON/OFF切り替え */
    private fun changeVisibilityControllers() {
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
            // Clearing every pending message restarts the timer rather than stacking hides. With
            // the default 2000 ms, calls at 0 ms and 1500 ms hide the controls once, at 3500 ms.
            controllerAutoHideHandler.removeCallbacksAndMessages(null)
            controllerAutoHideHandler.postDelayed(
                { controllerAutoHideRunnable() },
                milliSecondsToAutoHide
            )
        }
        // Both full-screen modes, including full screen on a portrait tablet, count as full screen
        // here.
        val isFullScreen = when {
            playerViewModel.screenMode?.value == PlayerProxy.ScreenMode.FULL_SCREEN -> true
            playerViewModel.screenMode?.value == PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET -> true
            else -> false
        }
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
            // The seek bar copies the controller root's visibility and is re-enabled on every
            // show.
            val visibility = it.playbackController.videoController.root.visibility
            seekBar?.get()?.apply {
                this.visibility = visibility
                isEnabled = true
            }
        }

        /* フル画面または広告再生中は埋め込みのリサイズボタンを非表示 */
        embedResizeFrame?.get()?.apply {
            // GONE frees the layout space, unlike the INVISIBLE used for resizeFrame.
            this.visibility =
                if (isFullScreen || playerViewModel.isPlayingAd.value) View.GONE else View.VISIBLE
        }

        cacheSeekButtonRect()
    }

    companion object {
        private const val AUTO_HIDE_MILLIS = 2000L

        /**
         * Half the default, i.e. 1000 ms.
         */
        private const val AUTO_HIDE_MILLIS_AT_FIRST = AUTO_HIDE_MILLIS / 2

        /**
         * 8000 ms, held as Int, not Long.
         */
        private const val AD_LOAD_TIMEOUT_MS = 8 * 1000

        /**
         * 10000 ms.
         */
        const val FORWARD_REWIND_MILLIS = 10L * 1000L

        private const val AUTO_HIDE_DURATION_SHORT = 300L
    }

}
