/*
 * Renders one section's tags either as rows with a check icon or as grid chips, depending on
 * isWeekDay. A click flips isSelected on the shared FilterTag, which is the owning adapter's
 * working copy, then calls notifyItemChanged so the row is bound again with its new appearance.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search.searchcondition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LayoutTagViewForGridBinding
import jp.miveza.hamiand1.databinding.ListItemSearchConditionBinding

internal class VerticalSearchConditionTagAdapter(
    private val tags: List<SearchConditionAdapter.FilterTag>,
    private val isWeekDay: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class SearchConditionTagViewHolder(val binding: ListItemSearchConditionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ListItemSearchConditionBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    inner class SearchConditionWeekdayViewHolder(val binding: LayoutTagViewForGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            LayoutTagViewForGridBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )

        init {
            // Makes each chip fill its grid cell rather than wrap its text.
            binding.tagView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so one adapter instance only ever makes one kind of holder.
        return if (isWeekDay) SearchConditionWeekdayViewHolder(parent)
        else SearchConditionTagViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is SearchConditionTagViewHolder -> {
                bindSearchConditionTag(holder, position)
            }
            is SearchConditionWeekdayViewHolder -> {
                bindSearchConditionWeekdayTag(holder, position)
            }
        }
    }

    private fun bindSearchConditionTag(
        holder: SearchConditionTagViewHolder,
        position: Int
    ) {
        tags[position].also {
            // The listener captures this tag and position. It is set again on every bind, so a
            // recycled holder never keeps an old tag.
            holder.itemView.setOnClickListener { _ ->
                it.isSelected = !it.isSelected
                // Rebinding is what swaps the check icon; the click handler itself does not change
                // the view.
                notifyItemChanged(position)
            }
            holder.binding.title.text = it.name

            holder.binding.checkIcon.setImageResource(
                if (it.isSelected) R.mipmap.ic_32_btn_check_active
                else R.mipmap.ic_32_btn_check_inactive_01
            )
            holder.binding.executePendingBindings()
        }
    }

    private fun bindSearchConditionWeekdayTag(
        holder: SearchConditionWeekdayViewHolder,
        position: Int
    ) = with(tags[position]) {

        holder.itemView.setOnClickListener { _ ->
            isSelected = !isSelected

            // Updates the view's selected state at once; the colors and background follow when
            // notifyItemChanged rebinds the cell.
            holder.binding.tagView.isSelected = isSelected
            notifyItemChanged(position)
        }

        val textColor: Int
        val background: Int
        // Both text color and background are set on every bind, so a recycled chip never keeps the
        // look of a tag it showed before.
        if (isSelected) {
            textColor = ContextCompat.getColor(
                holder.binding.tagView.context,
                R.color.search_condition_tag_active_text_color
            )
            background = R.drawable.search_condition_tag_selected
        } else {
            textColor = ContextCompat.getColor(
                holder.binding.tagView.context,
                R.color.search_condition_tag_inactive_text_color
            )
            background = R.drawable.search_condition_tag_unselected
        }
        holder.binding.tagView.setBackgroundResource(background)
        holder.binding.tagView.setTextColor(textColor)
        holder.binding.tagView.text = name
        holder.binding.executePendingBindings()
    }

}
