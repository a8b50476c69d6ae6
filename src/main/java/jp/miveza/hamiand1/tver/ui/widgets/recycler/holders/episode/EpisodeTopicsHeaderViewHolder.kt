/*
 * Header row for the episode topics section: it inflates a static title layout and binds no data,
 * so the binding is not kept as a field, and VIEW_TYPE reuses the layout resource id as the
 * adapter view type.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemEpisodeTopicsComponentTitleBinding

class EpisodeTopicsHeaderViewHolder(binding: ListItemEpisodeTopicsComponentTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ListItemEpisodeTopicsComponentTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_episode_topics_component_title
    }
}
