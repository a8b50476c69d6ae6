/*
 * Gives each schedule row a bottom offset from a dimension resource and no top or side offsets, so
 * the rows are spaced apart but nothing is added below the list.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R

/**
 * Spacing between the rows of the game schedule; the last row gets none.
 */
class OlympicLiveScheduleItemDecoration(
    val context: Context
) : RecyclerView.ItemDecoration() {

    private val bottomMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.olympic_live_list_item_margin_bottom)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        // itemCount comes from state, so with 3 items positions 0 and 1 get bottomMargin and
        // position 2 gets 0.
        val bottom = if (position == state.itemCount - 1) 0 else bottomMargin
        outRect.set(0, 0, 0, bottom)
    }
}
