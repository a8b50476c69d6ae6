/*
 * Adds spacing between items of a list or grid by splitting each requested gap in half, so two
 * facing sides together give the full gap. The first column, the last column, the first row and
 * the last row get no space on their outer edge.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SVODSpaceItemDecoration @JvmOverloads constructor(
    horizontal: Int,
    vertical: Int = horizontal
) : RecyclerView.ItemDecoration() {

    /**
     * With horizontal = 16, each facing side gets 8 px. An odd value loses 1 px to integer
     * division.
     */
    @Px
    private val spaceHorizontal: Int = horizontal / 2

    @Px
    private val spaceVertical: Int = vertical / 2

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        val position = parent.getChildAdapterPosition(view)

        val spanCount: Int
        val actualPosition: Int

        if (layoutManager is GridLayoutManager) {
            // Points at the last span slot the item covers. For example, position 4 with span size
            // 2 gives 5.
            actualPosition = position + layoutManager.spanSizeLookup.getSpanSize(position) - 1
            spanCount = layoutManager.spanCount
        } else {
            actualPosition = position
            // Other layouts are treated as one column, so left and right are always 0.
            spanCount = 1
        }

        // With no adapter, itemCount is 0, and no item gets bottom space.
        val itemCount = parent.adapter?.itemCount ?: 0

        outRect.left = if (position % spanCount > 0) spaceHorizontal else 0
        outRect.top = if (actualPosition < spanCount) 0 else spaceVertical
        outRect.right = if (actualPosition % spanCount < spanCount - 1) spaceHorizontal else 0
        // With 10 items in 3 columns, 10 - 3 = 7, so positions 7, 8 and 9 get no bottom space.
        outRect.bottom = if (actualPosition < itemCount - spanCount) spaceVertical else 0
    }
}
