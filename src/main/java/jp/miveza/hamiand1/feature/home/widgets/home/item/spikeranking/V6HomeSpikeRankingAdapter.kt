/*
 * Turns a finite list of ranking contents into a list that loops without end. The adapter reports
 * Int.MAX_VALUE items and reduces each adapter position modulo the list size before binding, so
 * position n always shows contentsList[n % size]. Each holder fills in the thumbnail and the two
 * titles, or clears them when the entry has no content. getInitialPosition gives a start far from
 * either end that still lands on the first entry, so the user can scroll a long way in both
 * directions.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.spikeranking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeSpikeRankingItemBinding
import jp.miveza.hamiand1.feature.home.extention.loadGlideImage
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.renmeto.appsdk.TVerApp

class V6HomeSpikeRankingAdapter(
    private val contentsList: List<HomeComponent.Contents>,
    private val onClickListener: (HomeComponent.Contents, Int) -> Unit,
) : RecyclerView.Adapter<V6HomeSpikeRankingAdapter.HomeSpikeRankingViewHolder>() {
    inner class HomeSpikeRankingViewHolder(
        private val binding: ListItemV6HomeSpikeRankingItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Receives the index already reduced into contentsList, not the raw adapter position.
         */
        fun bindView(position: Int) {
            val contents = contentsList[position]
            contents.content?.let { itContent ->
                val imageURL = TVerApp.getEpisodeThumbnailURL(
                    episodeID = itContent.id,
                    version = itContent.version,
                    size = TVerApp.ThumbnailSize.MEDIUM,
                )
                // A thumbnail that is still loading or missing shows the medium no-image
                // placeholder.
                binding.thumbnailImage.loadGlideImage(
                    url = imageURL,
                    placeholderRes = R.mipmap.img_v6_home_episode_noimage_medium,
                )
                binding.title.text = itContent.seriesTitle
                binding.description.text = itContent.title
            } ?: run {
                // Loading no URL also replaces a load still running for the previous item.
                binding.thumbnailImage.loadGlideImage(
                    url = "",
                    placeholderRes = R.mipmap.img_v6_home_episode_noimage_medium,
                )
                // Clearing both texts keeps a recycled holder from showing the previous entry's
                // titles.
                binding.title.text = null
                binding.description.text = null
            }
            // The listener is set again on every bind, so a recycled view reports its current
            // entry and the wrapped list index rather than the adapter position.
            binding.root.setOnClickListener {
                onClickListener(contents, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSpikeRankingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemV6HomeSpikeRankingItemBinding.inflate(inflater, parent, false)
        return HomeSpikeRankingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeSpikeRankingViewHolder, position: Int) {
        holder.bindView(position % contentsList.size)
    }

    /**
     * There is no real end, so the adapter range only has to be large.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    fun getInitialPosition(): Int {
        // With 10 entries: 2147483647 / 10 = 214748364, / 2 = 107374182, * 10 = 1073741820, a
        // middle position that maps to index 0.
        return ((itemCount / contentsList.size / 2) * contentsList.size)
    }
}
