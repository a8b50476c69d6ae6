/*
 * Shows titled text sections in a RecyclerView, either all in full or, when collapsed, only the
 * first section cut to two lines. update keeps the full list in mutableItems and collapses at
 * once. expand and collapse then derive the shown list from mutableItems: either a new copy of the
 * whole list, or a one-element list holding a collapsed copy of the first entry. ListAdapter diffs
 * each submitted list against the last one through ItemComparison.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemOlympicGameDescriptionBinding

class OlympicGameDescriptionAdapter(
) : ListAdapter<OlympicGameDescriptionItem, OlympicGameDescriptionAdapter.OlympicGameDescriptionViewHolder>(ItemComparison) {

    class OlympicGameDescriptionViewHolder(val binding: ListItemOlympicGameDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(title: String, description: String, isCollapse: Boolean) {
            binding.title.text = title
            // Collapsed rows are capped at COLLAPSED_DESCRIPTION_MAX_LINES lines, and
            // Int.MAX_VALUE lifts the cap for expanded rows.
            binding.description.maxLines = if (isCollapse) COLLAPSED_DESCRIPTION_MAX_LINES else Int.MAX_VALUE
            binding.description.text = description
        }
    }

    /**
     * Full, uncollapsed list of sections; sections after the first exist only here while the
     * adapter is collapsed.
     */
    private val mutableItems = mutableListOf<OlympicGameDescriptionItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OlympicGameDescriptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemOlympicGameDescriptionBinding.inflate(inflater, parent, false)
        return OlympicGameDescriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OlympicGameDescriptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item.title, item.body, item.isCollapse)
    }

    /**
     * Each pair becomes one item, with the first value as title and the second as body, and the
     * adapter always ends collapsed.
     */
    fun update(items: List<Pair<String, String>>) {
        val mapped = items.map {
            OlympicGameDescriptionItem(
                isCollapse = false,
                title = it.first,
                body = it.second,
            )
        }
        mutableItems.clear()
        mutableItems.addAll(mapped)
        collapse()
    }

    fun expand() {
        // toList makes a new list instance, because ListAdapter ignores a resubmission of the same
        // instance and later clear/addAll calls would otherwise change the list it holds.
        submitList(mutableItems.toList())
    }

    /**
     * With mutableItems empty, nothing is submitted and the adapter keeps whatever list it showed
     * before.
     */
    fun collapse() {
        val firstItem = mutableItems.firstOrNull()
        if (firstItem != null) {
            // For three stored sections this shows one row, the first section, with isCollapse
            // true and its body limited to two lines.
            submitList(listOf(firstItem.copy(isCollapse = true)))
        }
    }


    /**
     * areItemsTheSame uses full data-class equality, so (false, "A", "x") and (true, "A", "x")
     * count as different items, and toggling replaces the row rather than updating it in place.
     */
    object ItemComparison : DiffUtil.ItemCallback<OlympicGameDescriptionItem>() {

        override fun areItemsTheSame(oldItem: OlympicGameDescriptionItem, newItem: OlympicGameDescriptionItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Only reached for items that are already equal, so this field-by-field check always
         * returns true here.
         */
        override fun areContentsTheSame(oldItem: OlympicGameDescriptionItem, newItem: OlympicGameDescriptionItem): Boolean {
            return oldItem.isCollapse == newItem.isCollapse &&
                oldItem.title == newItem.title &&
                oldItem.body == newItem.body
        }
    }

    companion object {

        private const val COLLAPSED_DESCRIPTION_MAX_LINES = 2
    }
}
