/*
 * Binds up to 15 favorite entries into cells that show a thumbnail and a title, and sends taps to
 * two callbacks. The constructor trims the given list once, and every bind and click reads that
 * trimmed list by adapter position. Only entries whose type maps to SERIES get a series thumbnail
 * URL and a title; all other types show the no-image placeholder with no title. A tap first
 * reports the position and entity to itemClickGAListener, then passes the entry's id and version
 * to itemSelectedListener.addSeriesFragment.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeFavoriteItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.renmeto.appsdk.TVerApp

class HomeFavoriteAdapter(
    contentsEntityList: List<ApiHomeComponentEntity.ContentsEntity>,
    private val itemSelectedListener: ItemSelectedListener,
    private val itemClickGAListener: (position: Int, contentsEntity: ApiHomeComponentEntity.ContentsEntity) -> Unit
) : RecyclerView.Adapter<HomeFavoriteAdapter.HomeFavoriteViewHolder>() {

    interface ItemSelectedListener {
        fun addSeriesFragment(seriesId: String, version: Int)
    }

    companion object {
        const val FAVORITE_TARGET_URL = "tverapp://renmeto.jp/mypage/fav"


        const val MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED = 15
    }

    /**
     * take keeps at most the first 15 entries: 20 favorites give 15 rows, 3 give 3, and
     * getItemCount reports that size.
     */
    private val contentsEntitySeriesAndEpisodeList =
        contentsEntityList.take(MAXIMUM_NUMBER_OF_ITEMS_DISPLAYED)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeFavoriteViewHolder {
        val binding = ListItemHomeFavoriteItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HomeFavoriteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeFavoriteViewHolder, position: Int) {
        holder.settingView(position = position)
    }

    override fun getItemCount(): Int {
        return contentsEntitySeriesAndEpisodeList.size
    }

    inner class HomeFavoriteViewHolder(
        private val binding: ListItemHomeFavoriteItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun settingView(position: Int) {
            val entity = contentsEntitySeriesAndEpisodeList[position]
            settingImageAndTitle(
                image = binding.thumbnail,
                seriesTitle = binding.title,
                contentsEntity = entity
            )
            setClickEvent(layout = binding.myListCell, position = position)
        }

        private fun settingImageAndTitle(
            image: ShapeableImageView,
            seriesTitle: TextView,
            contentsEntity: ApiHomeComponentEntity.ContentsEntity
        ) {
            // Null content falls back to a default id and version 0 rather than failing the bind.
            val id = contentsEntity.content?.id ?: ""
            val version = contentsEntity.content?.version ?: 0


            when (ApiHomeComponentEntity.getType(contentsEntity.type)) {
                ApiHomeComponentEntity.ComponentType.SERIES -> {
                    val thumbnailUrl = TVerApp.getSeriesThumbnailURL(
                        id,
                        version,
                        TVerApp.ThumbnailSize.SMALL
                    )
                    // Both caches are skipped, so each bind requests the image again; a failed
                    // load shows the no-image placeholder.
                    Glide.with(image)
                        .load(thumbnailUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.img_episode_noimage)
                        .into(image)
                    seriesTitle.text = contentsEntity.content?.title

                }

                else -> {

                    Glide.with(image)
                        .load(R.mipmap.img_episode_noimage)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(image)
                    // Cleared explicitly because holders are recycled and would otherwise keep the
                    // title of a series bound earlier.
                    seriesTitle.text = null

                }
            }
        }

        private fun setClickEvent(
            layout: ConstraintLayout,
            position: Int,
        ) {
            layout.setOnClickListener {
                // Read at click time, using the position captured at bind; rebinding the holder
                // installs a new listener with the new position.
                val id = contentsEntitySeriesAndEpisodeList[position].content?.id ?: ""
                val version = contentsEntitySeriesAndEpisodeList[position].content?.version ?: 0
                // Called before addSeriesFragment, so the click is reported ahead of the series
                // request.
                itemClickGAListener(position, contentsEntitySeriesAndEpisodeList[position])
                itemSelectedListener.addSeriesFragment(id, version)
            }
        }
    }
}
