/*
 * Shows one tag per filter with its title and a count, and keeps at most one tag selected, where
 * -1 means none. setCount stores a count and refreshes that tag. A tap toggles the selection,
 * refreshes the old and new tags, and tells the listener the filter, the tapped position and the
 * previous position.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.util.CustomTypefaceSpan
import jp.miveza.hamiand1.tver.util.Exclusive

class FavoriteSettingModalFilterTagAdapter(
    private val filters: List<FavoriteSettingFilterType>,
    initPosition: Int = FILTER_NOT_SELECTED_POSITION,
    private val listener: OnFilterSelectedListener,
) : RecyclerView.Adapter<TextFavoriteTagViewHolder>() {
    companion object {
        const val FILTER_NOT_SELECTED_POSITION = -1
    }

    interface OnFilterSelectedListener {
        fun onFilterSelected(
            selected: FavoriteSettingFilterType?,
            position: Int,
            beforePosition: Int
        )
    }

    private var selectedPosition: Int = initPosition
    /**
     * Filters never given a count show 0.
     */
    private val countMap: MutableMap<FavoriteSettingFilterType, Int> = mutableMapOf()

    val isSelected: Boolean
        get() = selectedPosition != FILTER_NOT_SELECTED_POSITION

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TextFavoriteTagViewHolder {
        return TextFavoriteTagViewHolder(parent)
    }

    /**
     * The colour and typeface spans start at title.length, so they cover the space and the number;
     * a title Cast gives Cast 7 with spans over characters 4 to 6. Without a context the title is
     * empty and the colour is 0.
     */
    private fun getText(position: Int, context: Context?): CharSequence {
        val mode = filters[position]
        val title = context?.resources?.getString(mode.resId) ?: ""
        val count = countMap[mode] ?: 0
        val text = "$title $count"
        // 選択されているかに合わせて数字用のスタイルを切り替える
        val colorId = if (selectedPosition == position) R.color.tag_button_active_text_color else R.color.my_favorite_tag_number_inactive_text_color
        val numColor = context?.getColor(colorId) ?: 0
        val string = SpannableStringBuilder(text)

        string.setSpan(ForegroundColorSpan(numColor), title.length, string.length, 0);
        string.setSpan(CustomTypefaceSpan.span(Typeface.DEFAULT), title.length, string.length, 0);
        return string.subSequence(0, string.length)
    }

    /**
     * The refresh rebuilds only this filter's tag, whose text getText recomputes from countMap.
     */
    fun setCount(filter: FavoriteSettingFilterType, count: Int) {
        countMap[filter] = count
        // カウントが変わる項目だけを更新する
        notifyItemChanged(filters.indexOf(filter))
    }

    fun isSelected(position: Int): Boolean {
        return position == selectedPosition
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * Both the number's colour and the selected state come from selectedPosition at bind time.
     */
    override fun onBindViewHolder(holder: TextFavoriteTagViewHolder, position: Int) {

        holder.text = getText(position, holder.context)
        holder.isSelected = isSelected(position)

        holder.setOnClickListener {
            Exclusive.normal().tap {
                val prevPosition = selectedPosition
                // Tapping the selected tag clears the selection; tapping another tag moves the
                // selection there.
                if (holder.isSelected) {
                    selectedPosition = FILTER_NOT_SELECTED_POSITION
                    // The payload false is ignored by this two-argument onBindViewHolder, so the
                    // row is rebound in full.
                    notifyItemChanged(prevPosition, false)
                } else {
                    // adapterPosition is read at tap time rather than taken from the bound
                    // position.
                    selectedPosition = holder.adapterPosition
                    // The range check skips the refresh when nothing was selected before, since
                    // prevPosition is then -1.
                    if (prevPosition in 0 until itemCount) notifyItemChanged(prevPosition, false)
                    notifyItemChanged(selectedPosition, false)
                }
                // Flipping the holder's state here updates the tapped tag at once, before the
                // rebind that notifyItemChanged schedules.
                holder.isSelected = !holder.isSelected
                // null when nothing is selected or the selection is out of range
                val filter =
                    if (selectedPosition in 0 until filters.size) filters[position] else null
                listener.onFilterSelected(filter, position, prevPosition)
            }
        }
    }
}
