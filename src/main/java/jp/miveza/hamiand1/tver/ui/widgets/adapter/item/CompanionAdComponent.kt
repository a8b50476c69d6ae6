/*
 * Binds a list row that hosts an ad view supplied from outside. With no ad view, the frame is
 * emptied and its padding zeroed. Otherwise, old content is cleared and 12 dp padding is added
 * above and below. The ad view is then detached from any previous parent, sized and added to the
 * frame. A view can have only one parent, so the detach step must come before addView.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopCompanionAdFrameBinding
import jp.miveza.hamiand1.tver.extension.dpToPx
import timber.log.Timber

class CompanionAdComponent(
    var companionAdViewGroup: ViewGroup? = null
):
    ComponentBinder<ListItemVideoTopCompanionAdFrameBinding>(
        R.layout.list_item_video_top_companion_ad_frame,
        ListItemVideoTopCompanionAdFrameBinding::class
    )
{
    override fun onBind(binding: ListItemVideoTopCompanionAdFrameBinding) {
        val context = binding.root.context
        val viewGroup = this.companionAdViewGroup
        if (viewGroup == null) {
            binding.companionAdFrame.removeAllViews()
            binding.padding.setPadding(0, 0, 0, 0)
            return
        }
        if (binding.companionAdFrame.childCount > 0) {
            binding.companionAdFrame.removeAllViews()
        }
        binding.padding.setPadding(
            0,
            context.dpToPx(12).toInt(),
            0,
            context.dpToPx(12).toInt()
        )
        (viewGroup.parent as? ViewGroup)?.let { oldParent ->
            Timber.w("companionAdViewGroup is already someone's child")
            oldParent.removeView(viewGroup)
        }
        resizeCompanionAdFrameLayout(binding.root.context, viewGroup)
        binding.companionAdFrame.addView(viewGroup)
    }

    // コンパニオン広告は300x60のサイズの広告なので、300x60の比率になるようにリサイズする。
    private fun resizeCompanionAdFrameLayout(context: Context, companionAdFrameLayout: ViewGroup) {
        // If no WindowManager is available, the ad view keeps its current layout params.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Using the shorter side keeps the height the same in portrait and landscape. For example,
        // a 1080 x 2340 px display gives 1080 / 300 * 60 = 216 px of height, while the width
        // matches the frame.
        val smallerDimensionOfScreen = Math.min(size.x, size.y)
        val companionAdFrameHeight =
            (smallerDimensionOfScreen.toFloat() / COMPANION_AD_VIEW_SIZE_WIDTH * COMPANION_AD_VIEW_SIZE_HEIGHT).toInt()
        companionAdFrameLayout.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                companionAdFrameHeight
            )
    }

    companion object {
        // 端末の最短辺基準にコンパニオン広告表示コンポーネントの比率を 300x60 に設定するための設定値
        private const val COMPANION_AD_VIEW_SIZE_WIDTH = 300
        private const val COMPANION_AD_VIEW_SIZE_HEIGHT = 60
    }
}
