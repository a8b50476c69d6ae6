/*
 * Shows a row of filter tags where at most one is selected, tracked by selectedPosition with -1
 * meaning none. Binding sets each tag's text and its selected state. A click on an unselected tag
 * moves the selection, refreshes the old and new rows, and reports the change to the listener.
 * deselect clears the selection from outside and reports null.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.util.Exclusive

class FavoriteFilterTagAdapter(
    private val filters: List<FilterType>,
    initPosition: Int = FILTER_NOT_SELECTED_POSITION,
    private val listener: OnFilterSelectedListener
) : RecyclerView.Adapter<TextFavoriteTagViewHolder>() {

    private var selectedPosition = initPosition
    /**
     * True when any tag is selected, that is when the position is not -1.
     */
    fun isSelected() = selectedPosition != FILTER_NOT_SELECTED_POSITION

    private fun getTextRes(position: Int) = filters[position].resId

    private fun getText(position: Int, context: Context): CharSequence? = null

    override fun getItemCount() = filters.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TextFavoriteTagViewHolder {
        return TextFavoriteTagViewHolder(parent)
    }

    private fun isSelected(position: Int) = position == selectedPosition

    override fun onBindViewHolder(holder: TextFavoriteTagViewHolder, position: Int) {

        // A resource id of 0 means no string resource, so the text comes from getText instead.
        getTextRes(position).takeUnless { it == 0 }?.let {
            holder.setText(it)
        } ?: run {
            holder.text = getText(position, holder.context)
        }
        holder.isSelected = isSelected(position)
        holder.setOnClickListener {
            Exclusive.normal().tap {
                val beforePosition = selectedPosition
                // Tapping the tag that is already selected does nothing, so a tap never clears the
                // selection. Only deselect does.
                if (!holder.isSelected) {
                    selectedPosition = holder.adapterPosition
                    // beforePosition is -1 when nothing was selected. For example, a first tap on
                    // tag 2 refreshes only row 2.
                    if (beforePosition in 0 until itemCount) {
                        notifyItemChanged(beforePosition, false)
                    }
                    notifyItemChanged(selectedPosition, false)
                    holder.isSelected = !holder.isSelected
                    listener.onFilterSelected(
                        if (selectedPosition in 0 until filters.size) filters[position] else null,
                        position,
                        beforePosition
                    )
                }
            }
        }
    }

    interface OnFilterSelectedListener {
        fun onFilterSelected(selected: FilterType?, position: Int, beforePosition: Int)
    }

    fun deselect() {
        val beforePosition = selectedPosition
        selectedPosition = FILTER_NOT_SELECTED_POSITION
        notifyItemChanged(beforePosition, false)
        // The listener gets null, -1 and the previous position. This happens even if nothing was
        // selected before, in which case the previous position is also -1.
        listener.onFilterSelected(null, selectedPosition, beforePosition)
    }

    companion object {
        /**
         * -1 can never be a valid adapter index, so it marks "no selection".
         */
        const val FILTER_NOT_SELECTED_POSITION = -1
    }
}
