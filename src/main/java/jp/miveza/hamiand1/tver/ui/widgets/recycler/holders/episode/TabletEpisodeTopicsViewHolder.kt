/*
 * Hosts a nested grid of episode topics inside one row of an outer list, and adds a top spacer
 * that can be shown or hidden.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemTabletEpisodeTopicsBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsEpisodeResponseEntity
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.episode.TabletEpisodeTopicsAdapter

class TabletEpisodeTopicsViewHolder(private val binding: ListItemTabletEpisodeTopicsBinding)
    : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ListItemTabletEpisodeTopicsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    )

    companion object {
        const val VIEW_TYPE = R.layout.list_item_tablet_episode_topics
    }

    var topMarginVisible: Boolean
        get() = binding.topMargin.visibility == View.VISIBLE
        set(value) {
            // GONE drops the spacer from layout, so hiding it also removes its height from the
            // row.
            binding.topMargin.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The inflated layout must already set a GridLayoutManager, or the cast throws. Two or more
     * topics get two columns, while one or zero get a single column. Each call installs a new
     * adapter in place of the old one.
     */
    fun setAdapter(topics: ApiTopicsEpisodeResponseEntity, hasScreenName: IHasScreenName) {
        with(topics.contents) {
            (binding.recycler.layoutManager as GridLayoutManager)
                .spanCount = if (size > 1) 2 else 1
            binding.recycler.adapter = TabletEpisodeTopicsAdapter(this, hasScreenName)
        }
    }
}
