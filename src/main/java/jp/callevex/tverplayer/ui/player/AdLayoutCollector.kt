/*
 * Switches the player between ad and normal layouts from a Boolean: it toggles the ad WebView and,
 * in step, resizes the controller's clickable area and hides or shows the gesture area.
 */
package jp.callevex.tverplayer.ui.player

import android.view.View
import android.view.ViewGroup

@Suppress("GrazieInspection")
internal class AdLayoutCollector(
    private val playerFragment: PlayerFragment,
) {
    suspend fun invoke(it: Boolean) {
        // Does nothing when the fragment has no binding; if no WebView is found, only the WebView
        // toggle is skipped and the controller areas still change.
        playerFragment.binding?.let { binding ->
            // 広告 WebView の表示／非表示
            val adsWebView = AdUiHandler.findWebView(binding.adLayout)
            adsWebView?.visibility =
                when (it) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            if (it) {
                // Example: an adController root 405 px tall gives 40.5, truncated to 40; before
                // layout its height is 0, so the area collapses to nothing.
                binding.playbackController.clickableArea.layoutParams.also { params ->
                    // clickableArea の height は adController の高さの 10% に設定
                    params.height =
                        (binding.playbackController.adController.root.height * 0.1)
                            .toInt()
                    binding.playbackController.clickableArea.layoutParams = params
                }
                // ジェスチャの検出領域を非表示にする
                binding.playbackController.gestureArea.visibility = View.GONE
            } else {
                binding.playbackController.clickableArea.layoutParams.also { params ->
                    // clickableArea の height を親いっぱいに設定
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.playbackController.clickableArea.layoutParams = params
                }
                binding.playbackController.gestureArea.visibility = View.VISIBLE
            }
        }
    }
}
