/*
 * Holds a landscape tablet list row whose root layout serves as a slot for an ad view supplied
 * from outside.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.LandscapeTabletListItemEpisodeCompanionAdBinding

class LTEpisodeCompanionAdVewHolder(private val binding: LandscapeTabletListItemEpisodeCompanionAdBinding)
    : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = R.layout.landscape_tablet_list_item_episode_companion_ad
    }

    constructor(parent: ViewGroup) : this(
        LandscapeTabletListItemEpisodeCompanionAdBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    /**
     * Clearing first means a recycled holder shows only the newest view. The passed view must not
     * already have a parent, since addView throws in that case.
     */
    fun setView(view: View) = with(binding.root) {
        removeAllViews()
        addView(view)
    }
}
