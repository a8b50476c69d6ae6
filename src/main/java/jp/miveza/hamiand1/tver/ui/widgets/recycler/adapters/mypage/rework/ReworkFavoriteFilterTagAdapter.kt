/*
 * Shows a strip of filter tags where at most one tag is selected. selectedPosition starts at
 * initPosition. Tapping an unselected tag moves the selection, refreshes the old and new rows with
 * notifyItemChanged, and reports the new and previous indexes to the listener. deselect clears the
 * selection and reports ALL.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * お気に入り画面のフィルター用アダプタ
 */
class ReworkFavoriteFilterTagAdapter(
    /** フィルター一覧 */
    private val filters: List<ReworkFilterType>,
    /** フィルター最初選択ポジション */
    initPosition: Int = FILTER_NOT_SELECTED_POSITION,
    /** フィルター選択リスナー */
    private val listener: ReworkOnFilterSelectedListener
) : RecyclerView.Adapter<ReworkTextFavoriteTagViewHolder>() {

    companion object {

        /** フィルター未選択ポジション */
        const val FILTER_NOT_SELECTED_POSITION = -1
    }

    interface ReworkOnFilterSelectedListener {

        fun onFilterSelected(selected: ReworkFilterType, position: Int, beforePosition: Int)
    }

    /** 選択中のフィルターポジション */
    private var selectedPosition = FILTER_NOT_SELECTED_POSITION

    /**
     * isSelected reports true for any initPosition other than -1, whether or not it falls inside
     * filters.
     */
    init {
        selectedPosition = initPosition
    }

    /** フィルター選択済み？ */
    val isSelected: Boolean get() = selectedPosition != FILTER_NOT_SELECTED_POSITION

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * A null resId becomes 0, which onBindViewHolder treats as "no resource" and routes to
     * getText.
     */
    private fun getTextRes(position: Int): Int {
        return filters[position].resId ?: 0
    }

    private fun isSelected(position: Int): Boolean {
        return position == selectedPosition
    }

    private fun getText(position: Int, context: Context): CharSequence? {
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReworkTextFavoriteTagViewHolder {
        return ReworkTextFavoriteTagViewHolder(parent)
    }

    /**
     * フィルタータグを表示し、タップで選択状態にする
     */
    override fun onBindViewHolder(holder: ReworkTextFavoriteTagViewHolder, position: Int) {
        val textRes = getTextRes(position)
        if (textRes == 0) {
            holder.setText(getText(position, holder.getContext()))
        } else {
            holder.setText(textRes)
        }
        holder.setSelected(isSelected(position))

        holder.setOnClickListener {
            Exclusive.normal().tap {
                val previousSelect = selectedPosition
                // A tap on the tag that is already selected does nothing, so a tag cannot be
                // toggled off here; only deselect clears the selection.
                if (!holder.isSelected()) {
                    selectedPosition = holder.adapterPosition
                    // The range check skips the refresh when nothing was selected (-1) or when the
                    // old index is past the end of the list.
                    if (previousSelect >= 0 && previousSelect < itemCount) {
                        notifyItemChanged(previousSelect, false)
                    }
                    notifyItemChanged(selectedPosition, false)
                    // The tapped holder's look flips at once, and the notifyItemChanged above
                    // rebinds it from selectedPosition as well.
                    holder.setSelected(!holder.isSelected())
                    // For example, moving from tag 0 to tag 2 calls onFilterSelected(filters[2],
                    // 2, 0). The very first selection passes -1 as the previous index.
                    listener.onFilterSelected(filters[position], position, previousSelect)
                }
            }
        }
    }

    /**
     * 未選択状態にする
     */
    fun deselect() {
        // The listener always gets ALL with position -1 and the prior index, so calling this with
        // nothing selected reports (ALL, -1, -1).
        val prevSelected: Int = selectedPosition
        selectedPosition = FILTER_NOT_SELECTED_POSITION
        notifyItemChanged(prevSelected, false)
        listener.onFilterSelected(ReworkFilterType.ALL, selectedPosition, prevSelected)
    }
}
