/*
 * A RecyclerView row showing a season title above a nested list of that season's episodes. The
 * secondary constructor inflates the row layout against the parent without attaching it, the init
 * block paints the root with the base colour, and setSeasonEpisodes passes the episodes, selection
 * listener and screen-name source to a SeasonEpisodeAdapter for the inner list.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemEpisodeSeasonEpisodesBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity
import jp.miveza.hamiand1.tver.ui.fragments.IHasScreenName
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.SeasonEpisodeAdapter

class EpisodeSeasonViewHolder(private val binding: ListItemEpisodeSeasonEpisodesBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.base_color
            )
        )
    }

    constructor(parent: ViewGroup) : this(ListItemEpisodeSeasonEpisodesBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    ))

    var title: CharSequence?
        get() = binding.title.text
        set(title) {
            binding.title.text = title
        }

    fun setSeasonEpisodes(
        episodes: List<ApiSeasonEpisodesResponseEntity.Episode?>?,
        listener: SeasonEpisodeAdapter.OnSeasonEpisodeSelectedListener,
        hasScreenName: IHasScreenName
    ) {
        // A null list clears the inner adapter, so a recycled row shows no earlier episodes;
        // otherwise each call builds a fresh adapter.
        binding.recyclerView.adapter =
            if (episodes == null) null else SeasonEpisodeAdapter(episodes, listener, hasScreenName)
    }

    companion object {
        /**
         * The layout resource id doubles as the adapter's view type.
         */
        const val VIEW_TYPE: Int = R.layout.list_item_episode_season_episodes
    }
}
