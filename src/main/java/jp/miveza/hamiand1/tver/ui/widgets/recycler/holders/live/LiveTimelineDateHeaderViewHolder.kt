package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live

import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemLiveDateBinding

/**
 * Sticky date header of the live timeline; title is the date text it shows.
 */
class LiveTimelineDateHeaderViewHolder(
    private val binding: ListItemLiveDateBinding
) : RecyclerView.ViewHolder(binding.root) {

    var title: CharSequence?
        get() = binding.date.text
        set(value) {
            binding.date.text = value
        }
}
