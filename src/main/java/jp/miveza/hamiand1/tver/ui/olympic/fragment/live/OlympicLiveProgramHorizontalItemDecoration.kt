/*
 * Item decoration for a horizontal live-program list that pads each child with margins read once
 * from dimension resources at construction: a wider start margin on the first item, the same wide
 * margin at the end of the last item, and a bottom margin on every item.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R

class OlympicLiveProgramHorizontalItemDecoration(
    val context: Context
) : RecyclerView.ItemDecoration() {

    private val firstStartMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.olympic_live_list_item_first_margin_start)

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
        // Uses the layout position, so position 0 is the first item in the current layout.
        val position = parent.getChildLayoutPosition(view)
        val start = if (position == 0) firstStartMargin else startMargin

        // This is the adapter's item count, not the number of attached children, so the last item
        // is recognised even while others are scrolled off.
        val listItemCount = state.itemCount

        // With 5 items, position 4 gets firstStartMargin at its end and positions 0 to 3 get 0; an
        // empty list also gives 0.
        val endOffset = if (listItemCount > 0) {
            val lastItemIndex = listItemCount - 1
            if (lastItemIndex == position) {
                firstStartMargin
            } else {
                0
            }
        } else {
            0
        }

        // Top is always 0, so items only get horizontal and bottom spacing.
        outRect.set(start, 0, endOffset, bottomMargin)
    }
}
