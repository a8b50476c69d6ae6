/*
 * Shows either the first expandableSize items or all of them, and on each toggle tells
 * RecyclerView that the tail range was removed or inserted.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableRecyclerAdapter<T, VH : RecyclerView.ViewHolder>
    (private val items: List<T>, private val expandableSize: Int) : RecyclerView.Adapter<VH>() {
    private val itemSize: Int
        get() = items.size

    /**
     * Starts collapsed only when items outnumber expandableSize; otherwise it stays false and
     * toggling does nothing.
     */
    private var collapse = switchableExpand
        set(value) {
            if (switchableExpand && field != value) {
                field = value
                if (value) {
                    // With 10 items and expandableSize 3, the 7 items from position 3 are removed.
                    notifyItemRangeRemoved(expandableSize, itemSize - expandableSize)
                } else {
                    notifyItemRangeInserted(expandableSize, itemCount - expandableSize)
                }
            }
        }

    val switchableExpand: Boolean
        get() = itemSize > expandableSize

    val expanded: Boolean
        get() = !collapse

    fun toggleExpandState() {
        collapse = !collapse
    }

    protected fun getItem(position: Int): T {
        return items[position]
    }

    final override fun getItemCount(): Int {
        return if (collapse)
            expandableSize
        else
            itemSize
    }

}
