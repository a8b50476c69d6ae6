/*
 * Turns a list of ranking entries into RecyclerView rows. The init block keeps only series and
 * episode entries with a rank of at most 50. That filtered list drives the item count, row binding
 * and click handling alike. Each row shows a small Glide-loaded thumbnail, titles, an optional
 * broadcast line and a rank icon. A row click first calls itemClickGAListener with the position
 * and entity, then asks ItemSelectedListener to open a series or episode screen, chosen by
 * adapterType rather than by the entry's own type.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeRankingItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.feature.home.extention.setRankingIcon
import jp.miveza.hamiand1.tver.util.StringUtil
import jp.renmeto.appsdk.TVerApp

/**
 * adapterType is fixed for the adapter's lifetime and decides which ItemSelectedListener method
 * every click calls; contentsEntityList is read only once, in init.
 */
class HomeRankingAdapter(
        private val adapterType: AdapterType,
        contentsEntityList: List<ApiHomeComponentEntity.ContentsEntity>,
        private val itemSelectedListener: ItemSelectedListener,
        private val itemClickGAListener: (position: Int, ApiHomeComponentEntity.ContentsEntity) -> Unit)
    : RecyclerView.Adapter<HomeRankingAdapter.HomeRankingViewHolder>() {
    /**
     * Built once in init and never changed afterward, so positions handed out by the adapter stay
     * valid indices into it.
     */
    private val contentsEntitySeriesAndEpisodeList: MutableList<ApiHomeComponentEntity.ContentsEntity>

    enum class AdapterType {
        // 番組ランキング
        RANKING,
        // エピソードランキング
        EPISODE_RANKING }

    init {
        contentsEntitySeriesAndEpisodeList = ArrayList()

        for (entity in contentsEntityList) {
            // Entries without a rank are dropped before any type check, so every kept entry has a
            // non-null rank.
            val rank = entity.rank ?: continue
            // Input order is kept, not sorted by rank: a SERIES at rank 3 is added, an EPISODE at
            // rank 51 is skipped, and any other type is skipped whatever its rank.
            if(ApiHomeComponentEntity.getType(entity.type) == ApiHomeComponentEntity.ComponentType.SERIES
                    && rank <= MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED) {
                contentsEntitySeriesAndEpisodeList.add(entity)
            } else if(ApiHomeComponentEntity.getType(entity.type) == ApiHomeComponentEntity.ComponentType.EPISODE
                    && rank <= MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED) {
                contentsEntitySeriesAndEpisodeList.add(entity)
            }
        }
    }

    /**
     * Implemented by the host; both methods receive the entry's content id and version, with an
     * empty id and version 0 when content is missing.
     */
    interface ItemSelectedListener {
        fun addSeriesFragment(seriesId: String, version: Int)
        fun addEpisodeFragment(episodeId: String, version: Int)
    }

    inner class HomeRankingViewHolder(private val binding: ListItemHomeRankingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun settingView(position: Int) {
            val entity = contentsEntitySeriesAndEpisodeList[position]
            val image = binding.image
            val rankingImage = binding.rankingImage
            val seriesTitle = binding.seriesTitle
            val episodeTitle = binding.episodeTitle
            val broadcaster = binding.broadcaster

            settingImageAndTitle(image, rankingImage, seriesTitle, episodeTitle, broadcaster, entity)

            val rankingLayout = binding.rankingLayout

            setClickEvent(rankingLayout, position)
        }

        /**
         * Fills one row according to the entry type; rows are recycled, so each branch sets
         * visibility explicitly instead of relying on layout defaults.
         */
        private fun settingImageAndTitle(image: ShapeableImageView,
                                         rankingImage: ImageView,
                                         seriesTitle: TextView,
                                         episodeTitle: TextView,
                                         broadcaster: TextView,
                                         contentsEntity: ApiHomeComponentEntity.ContentsEntity) {

            // Missing content yields an empty id and version 0, which are still passed to the
            // thumbnail URL builders.
            val id = contentsEntity.content?.id ?: ""
            val version = contentsEntity.content?.version ?: 0

            when (ApiHomeComponentEntity.getType(contentsEntity.type)) {
                ApiHomeComponentEntity.ComponentType.SERIES -> {
                    val seriesThumbnailURL = TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                    // Memory and disk caching are both turned off, so every bind requests the
                    // image again; a failed load shows the no-image placeholder.
                    Glide.with(image)
                        .load(seriesThumbnailURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage)
                        .into(image)

                    seriesTitle.text = contentsEntity.content?.title ?: null
                    // Hidden here because a recycled row may have shown an episode before.
                    episodeTitle.visibility = View.GONE
                    broadcaster.visibility = View.GONE
                }

                ApiHomeComponentEntity.ComponentType.EPISODE -> {
                    val episodeThumbnailURL = TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                    Glide.with(image)
                        .load(episodeThumbnailURL)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage)
                        .into(image)

                    seriesTitle.text = contentsEntity.content?.seriesTitle
                    episodeTitle.visibility = View.VISIBLE
                    episodeTitle.text = contentsEntity.content?.title

                    broadcaster.visibility = View.VISIBLE
                    val productionProviderName = contentsEntity.content?.productionProviderName
                    val broadcastDateLabel = contentsEntity.content?.broadcastDateLabel
                    // Combines provider name and date label into one line; either may be null.
                    broadcaster.text = StringUtil.broadcastInfoString(productionProviderName, broadcastDateLabel)
                }
                else -> {}
            }
            //順位
            val rank = contentsEntity.rank
            // Always true for entries kept by init, so the rank icon is refreshed on every bind.
            if (rank != null) {
                rankingImage.setRankingIcon(rank)
            }
        }

        private fun setClickEvent(rankingLayout: ConstraintLayout, position: Int) {
            // The position is captured when the row is bound, while the id and version are read
            // from the list only when the click happens.
            rankingLayout.setOnClickListener {
                val id = contentsEntitySeriesAndEpisodeList[position].content?.id ?: ""
                val version = contentsEntitySeriesAndEpisodeList[position].content?.version ?: 0

                val entity = contentsEntitySeriesAndEpisodeList[position]
                itemClickGAListener.invoke(position, entity)

                // The target screen depends only on adapterType, so a RANKING adapter opens a
                // series screen even for an EPISODE entry.
                when (adapterType) {
                    AdapterType.RANKING -> itemSelectedListener.addSeriesFragment(id, version)
                    AdapterType.EPISODE_RANKING -> itemSelectedListener.addEpisodeFragment(id, version)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRankingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ListItemHomeRankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeRankingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeRankingViewHolder, position: Int) {
        holder.settingView(position)
    }

    override fun getItemCount(): Int {
        return contentsEntitySeriesAndEpisodeList.size
    }

    private companion object {
        /**
         * Caps the rank, not the row count: duplicate ranks, or both types sharing a rank, can
         * yield more than 50 rows.
         */
        private const val MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED = 50
    }
}
