package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R

/**
 * Spacing of the vertical other-live list: the same start margin on every item and a bottom margin
 * between items, none after the last.
 */
class OlympicLiveProgramVerticalItemDecoration(
    val context: Context
) : RecyclerView.ItemDecoration() {

    private val startMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.olympic_live_list_item_margin_start)

    private val bottomMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.olympic_live_list_item_margin_bottom)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        val bottom = if (position == state.itemCount - 1) 0 else bottomMargin
        outRect.set(startMargin, 0, startMargin, bottom)
    }
}
