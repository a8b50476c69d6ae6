/*
 * Inflates the recommend title layout as a view holder, used as the sticky header by both
 * right-column adapters.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemEpisodeRecommendComponentTitleBinding

/**
 * Static header above the recommendations; nothing is bound after inflation.
 */
class EpisodeRecommendHeaderViewHolder(binding: ListItemEpisodeRecommendComponentTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * attachToRoot is false because RecyclerView adds item views to the parent itself.
     */
    constructor(parent: ViewGroup) : this(
        ListItemEpisodeRecommendComponentTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    companion object {
        // @JvmField exposes the layout id to Java as a static field.
        @JvmField
        val VIEW_TYPE = R.layout.list_item_episode_recommend_component_title
    }
}
