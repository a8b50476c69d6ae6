/*
 * Binds home-screen ranking entries into RecyclerView rows. The constructor filters the incoming
 * contents once into a private list, and that list alone drives the item count, binding and
 * clicks. Each bind looks up the entry by position, loads a small thumbnail with Glide, fills the
 * title texts by entry type and sets the rank icon. A tap first reports the position and entry to
 * itemClickGAListener. It then asks ItemSelectedListener to open a series or episode screen,
 * chosen by adapterType rather than by the entry's own type.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.item.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import jp.miveza.hamiand1.feature.home.R
import jp.miveza.hamiand1.feature.home.databinding.ListItemV6HomeRankingItemBinding
import jp.miveza.hamiand1.feature.home.extention.setRankingIcon
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.utils.StringUtil
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeComponent
import jp.renmeto.appsdk.TVerApp

class V6HomeRankingAdapter(
    private val adapterType: AdapterType,
    contentsEntityList: List<HomeComponent.Contents>,
    private val itemSelectedListener: ItemSelectedListener,
    private val itemClickGAListener: (position: Int, contentsEntity: HomeComponent.Contents) -> Unit
) : RecyclerView.Adapter<V6HomeRankingAdapter.HomeRankingViewHolder>() {

    /**
     * Decides which ItemSelectedListener method a tap calls, for every row of this adapter.
     */
    enum class AdapterType {
        RANKING,
        EPISODE_RANKING
    }

    interface ItemSelectedListener {
        fun addSeriesFragment(seriesId: String, version: Int)
        fun addEpisodeFragment(episodeId: String, version: Int)
    }

    private companion object {
        /**
         * Acts as a rank threshold, not a row count: several entries sharing ranks at or below 50
         * all stay.
         */
        const val MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED = 50
    }

    /**
     * Filled only in init and never changed afterwards, so positions captured at bind time keep
     * pointing at the same entry.
     */
    private val contentsEntitySeriesAndEpisodeList: MutableList<HomeComponent.Contents>

    init {
        // Keep only ranked series and episodes within the display limit
        contentsEntitySeriesAndEpisodeList = mutableListOf()
        // Input order is kept. For example, ranks 3, null and 51 leave only the rank-3 entry, and
        // any type other than SERIES or EPISODE is dropped whatever its rank.
        contentsEntityList.filter { contentsEntity ->
            return@filter when (contentsEntity.type) {
                HomeComponent.ComponentType.SERIES -> {
                    val rank = contentsEntity.rank
                    rank != null && rank <= MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED
                }

                HomeComponent.ComponentType.EPISODE -> {
                    val rank = contentsEntity.rank
                    rank != null && rank <= MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED
                }
                else -> {
                    false
                }
            }
        }.forEach { filterContentsEntity -> contentsEntitySeriesAndEpisodeList.add(filterContentsEntity) }
    }

    inner class HomeRankingViewHolder(private val binding: ListItemV6HomeRankingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun settingView(position: Int) {
            // The adapter position indexes the filtered list, not the constructor's
            // contentsEntityList.
            val contents = contentsEntitySeriesAndEpisodeList[position]
            settingImageAndTitle(
                binding.image,
                binding.rankingImage,
                binding.seriesTitle,
                binding.episodeTitle,
                binding.broadcaster,
                contents
            )
            setClickEvent(binding.rankingLayout, position)
        }

        private fun settingImageAndTitle(
            image: ShapeableImageView,
            rankingImage: ImageView,
            seriesTitle: TextView,
            episodeTitle: TextView,
            broadcaster: TextView,
            contentsEntity: HomeComponent.Contents
        ) {
            // A missing content still builds a thumbnail URL, using an empty id and version 0;
            // Glide then shows the no-image drawable if the load fails.
            val contentsId = contentsEntity.content?.id ?: ""
            val version = contentsEntity.content?.version ?: 0
            when (contentsEntity.type) {
                HomeComponent.ComponentType.SERIES -> {
                    val seriesImageURL = TVerApp.getSeriesThumbnailURL(
                        seriesID = contentsId,
                        version = version,
                        size = TVerApp.ThumbnailSize.SMALL
                    )
                    // Skipping both memory and disk cache means each bind fetches the thumbnail
                    // again.
                    GlideApp.with(image).load(seriesImageURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_v6_home_episode_noimage)
                        .into(image)
                    seriesTitle.text = contentsEntity.content?.title
                    // Rows are recycled, so visibility is reset on every bind; otherwise a series
                    // row could keep the texts of an earlier episode row.
                    episodeTitle.visibility = View.GONE
                    broadcaster.visibility = View.GONE
                }

                HomeComponent.ComponentType.EPISODE -> {
                    val episodeThumbUrl = TVerApp.getEpisodeThumbnailURL(
                        episodeID = contentsId,
                        version = version,
                        size = TVerApp.ThumbnailSize.SMALL
                    )
                    GlideApp.with(image).load(episodeThumbUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_v6_home_episode_noimage)
                        .into(image)
                    seriesTitle.text = contentsEntity.content?.seriesTitle
                    episodeTitle.visibility = View.VISIBLE
                    episodeTitle.text = contentsEntity.content?.title
                    broadcaster.visibility = View.VISIBLE
                    // Broadcaster text is built from the provider name and broadcast date label,
                    // either of which may be null.
                    broadcaster.text = StringUtil.broadcastInfoString(
                        providerName = contentsEntity.content?.productionProviderName,
                        broadcastDate = contentsEntity.content?.broadcastDateLabel
                    )
                }
                else -> {}
            }

            val rank = contentsEntity.rank
            // The init filter keeps only non-null ranks, so this check always passes for bound
            // entries.
            if (rank != null) {
                rankingImage.setRankingIcon(rank)
            }
        }

        private fun setClickEvent(rankingLayout: ConstraintLayout, position: Int) {
            // The position is captured when the row is bound and looked up again only when the row
            // is tapped.
            rankingLayout.setOnClickListener {
                val contentsId = contentsEntitySeriesAndEpisodeList[position].content?.id ?: ""
                val version = contentsEntitySeriesAndEpisodeList[position].content?.version ?: 0
                val contentsEntity = contentsEntitySeriesAndEpisodeList[position]
                // The tracking callback runs before navigation, so it sees the tap even if opening
                // the screen fails.
                itemClickGAListener.invoke(position, contentsEntity)
                // An EPISODE entry in a RANKING adapter still opens a series screen with the
                // episode's id.
                when (adapterType) {
                    AdapterType.RANKING -> itemSelectedListener.addSeriesFragment(contentsId, version)
                    AdapterType.EPISODE_RANKING -> itemSelectedListener.addEpisodeFragment(contentsId, version)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRankingViewHolder {
        val binding = ListItemV6HomeRankingItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeRankingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeRankingViewHolder, position: Int) {
        holder.settingView(position)
    }

    override fun getItemCount(): Int = contentsEntitySeriesAndEpisodeList.size
}
