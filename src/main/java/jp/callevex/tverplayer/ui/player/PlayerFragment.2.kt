package jp.callevex.tverplayer.ui.player

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.transition.Fade
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class PlayerFragment : Fragment() {
    /**
     * Weak references do not keep these views alive after they are released elsewhere, so they may
     * read null.
     */
    var embedResizeFrame: WeakReference<ConstraintLayout>? = null

    var seekBar: WeakReference<PositionBar>? = null

    // 自動消去のための Handler
    private val controllerAutoHideHandler = Handler(Looper.getMainLooper())

    private fun showSeekbarOverlay() {
        // Ends any running PositionBar fade first, so a fade started by hideControllers cannot
        // keep hiding the bar while it is shown again.
        cancelHideSeekbarAnimation()
        cancelAnimation()
        // A null token drops every pending callback, so a queued auto-hide cannot close the
        // controls mid-seek.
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
            // The position row shows only in the two full-screen modes and stays hidden in every
            // other mode.
            videoController.positionGroup.visibility =
                if (playerViewModel.screenMode?.value == PlayerProxy.ScreenMode.FULL_SCREEN ||
                    playerViewModel.screenMode?.value == PlayerProxy.ScreenMode.FULL_SCREEN_ON_PORTRAIT_TABLET
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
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
                t.duration = milliSecondsToAutoHide
                // The transition has to start before the visibility changes below, or they would
                // not fade. The fade lasts milliSecondsToAutoHide, 2000 ms by default.
                TransitionManager.beginDelayedTransition(it, t)
            }
        }
        binding?.playbackController?.controllers?.let { controllers ->
            controllers.visibility = View.INVISIBLE
            controllerAutoHideHandler.removeCallbacksAndMessages(null)
        }
        seekBar?.get()?.visibility = View.INVISIBLE
        embedResizeFrame?.get()?.visibility = View.GONE
    }

    private fun cancelHideSeekbarAnimation() {
        (seekBar?.get()?.parent as? ViewGroup)?.let {
            TransitionManager.endTransitions(it)
        }
    }

}
