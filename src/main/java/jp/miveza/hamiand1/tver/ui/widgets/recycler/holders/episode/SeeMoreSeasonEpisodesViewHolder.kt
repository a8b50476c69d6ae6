/*
 * Footer row that requests more season episodes. Taps are handled only on the seeMore view, and
 * isLoading swaps that view for a progress indicator.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeeMoreSeasonEpisodesBinding

class SeeMoreSeasonEpisodesViewHolder(private val binding: ListItemSeeMoreSeasonEpisodesBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = R.layout.list_item_see_more_season_episodes
    }

    constructor(parent: ViewGroup) : this(
            ListItemSeeMoreSeasonEpisodesBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
            )
    )

    /**
     * seeMore becomes INVISIBLE rather than GONE, so it keeps its space and the row height stays
     * the same while loading. The getter checks only the loading view.
     */
    var isLoading: Boolean
        get() = binding.loading.visibility == View.VISIBLE
        set(value) {
            binding.seeMore.visibility = if (value) View.INVISIBLE else View.VISIBLE
            binding.loading.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The listener goes on seeMore, not the root. While loading, that view is INVISIBLE, and a
     * ViewGroup does not deliver touches to children that are not VISIBLE, so taps are ignored.
     */
    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.seeMore.setOnClickListener(listener)
    }
}
