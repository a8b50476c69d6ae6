/*
 * Shows one tag per filter with its name, a count and a single-selection state. selectedPosition
 * holds the chosen row, or FILTER_NOT_SELECTED_POSITION (-1) for none, and starts from
 * initPosition. countMap holds the counts set through setCount, and a tag shows 0 until its count
 * is set. A tap toggles the selection, rebinds the previous and new rows, flips the tapped holder
 * at once and reports the result to the listener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.tver.util.Exclusive

class ReworkFavoriteSettingModalFilterTagAdapter(
    private val filters: List<ReworkFavoriteSettingFilterType>,
    initPosition: Int = FILTER_NOT_SELECTED_POSITION,
    private val listener: ReworkOnFilterSelectedListener
) : RecyclerView.Adapter<ReworkTextFavoriteTagViewHolder>() {

    private var selectedPosition = initPosition
    private val countMap: MutableMap<ReworkFavoriteSettingFilterType, Int> = mutableMapOf()

    fun isSelected(): Boolean {
        return selectedPosition != FILTER_NOT_SELECTED_POSITION
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReworkTextFavoriteTagViewHolder {
        return ReworkTextFavoriteTagViewHolder(parent)
    }

    /**
     * Falls back to an empty string when the holder has no context.
     */
    private fun getText(position: Int, context: Context?): CharSequence {
        return context?.resources?.getString(filters[position].resId) ?: ""
    }

    private fun getCountText(position: Int): String {
        return (countMap[filters[position]] ?: 0).toString()
    }

    /**
     * Only this filter's row is rebound to show the new count.
     */
    fun setCount(filter: ReworkFavoriteSettingFilterType, count: Int) {
        countMap[filter] = count
        notifyItemChanged(filters.indexOf(filter))
    }

    fun isSelected(position: Int): Boolean {
        return position == selectedPosition
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: ReworkTextFavoriteTagViewHolder, position: Int) {
        holder.setText(getText(position, holder.getContext()))
        holder.setSelected(isSelected(position))
        holder.setCount(getCountText(position))
        holder.setCountVisible(true)

        // タグタップ時
        val adapter = this
        // The handler reads the holder's current selected state, so a tap on the chosen tag clears
        // the selection and a tap on any other tag moves the selection there.
        holder.setOnClickListener {
            Exclusive.normal().tap {
                // 現在の選択状態から判定してタップされたアイテムを選択/非選択
                val beforePosition = adapter.selectedPosition
                if (holder.isSelected()) {
                    // 選択時はタップされたアイテムを非選択にする。
                    adapter.selectedPosition = -1
                    // Rebinding the previous row redraws it as unselected, since selectedPosition
                    // no longer matches it.
                    adapter.notifyItemChanged(beforePosition, false)
                } else {
                    // 非選択時はタップされたアイテムを選択にする。
                    adapter.selectedPosition = holder.adapterPosition
                    // 既に他のタブが選択されていたら、それを非選択にする。
                    if (beforePosition in 0 until adapter.itemCount) {
                        // The range check skips the rebind when nothing was selected before, which
                        // is the -1 case.
                        adapter.notifyItemChanged(beforePosition, false)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition, false)
                }
                // The tapped holder is flipped right away rather than waiting for its rebind.
                holder.setSelected(!holder.isSelected())
                // The listener gets null when the tap cleared the selection; otherwise it gets the
                // filter at the bound position, plus that position and the previous selection.
                // Tapping row 1 while row 0 is chosen reports (filters[1], 1, 0), and tapping row
                // 1 again reports (null, 1, 1).
                val filter = if (adapter.selectedPosition in 0 until filters.size) {
                    filters[position]
                } else null
                adapter.listener.onFilterSelected(filter, position, beforePosition)
            }
        }
    }

    // フィルタ選択リスナ
    interface ReworkOnFilterSelectedListener {
        fun onFilterSelected(selected: ReworkFavoriteSettingFilterType?, position: Int, beforePosition: Int)
    }

    companion object {
        const val FILTER_NOT_SELECTED_POSITION = -1
    }
}
