/*
 * Lays out a list of series as rows of three selectable icons. Each slot loads a thumbnail through
 * Glide with caching turned off. Tapping a slot toggles that series id in selectedItems and
 * reports the add or remove to Callback. selectedItems is shared by every row and is the only
 * record of what is selected, so a recycled row takes back its check marks from it on bind. Slots
 * past the end of the list are hidden and cannot be clicked, which keeps the last row aligned in
 * three columns.
 */
package jp.miveza.hamiand1.tver.ui.widgets.root.seriesquestion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemQuestionSeriesBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnTutorialRecommendDataEntity
import jp.renmeto.appsdk.TVerApp

/**
 * シリーズ選択用 Adapter.
 */
class SeriesQuestionAdapter(
    private val seriesList: List<CdnTutorialRecommendDataEntity.SeriesEntity>,
    private val callback: Callback
) : RecyclerView.Adapter<SeriesQuestionAdapter.ViewHolder>() {

    /**
     * 選択アイテム.
     */
    val selectedItems: ArrayList<String> = arrayListOf()

    /** ViewHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemQuestionSeriesBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    /** アイテム数: 1アイテム1列で3つ. */
    override fun getItemCount(): Int {
        // Row count is the ceiling of size / 3. For 7 series, 7/3 = 2 plus min(7%3, 1) = 1 gives 3
        // rows; 6 gives 2 + 0 = 2; an empty list gives 0.
        return seriesList.size / 3 + (seriesList.size % 3).coerceAtMost(1)
    }

    /** ViewHolder Bind */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row n covers series n*3 to n*3+2, so row 2 shows indices 6, 7 and 8. getOrNull returns
        // null past the end, which hides that slot.
        val index = (position * 3)
        holder.updateFirstIcon(seriesList.getOrNull(index))
        holder.updateSecondIcon(seriesList.getOrNull(index + 1))
        holder.updateThirdIcon(seriesList.getOrNull(index + 2))
    }

    /** ViewHolder 実装 */
    inner class ViewHolder(private val binding: ListItemQuestionSeriesBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun updateFirstIcon(series: CdnTutorialRecommendDataEntity.SeriesEntity?) {
            updateIconInternal(series,
                binding.firstIcon,
                binding.seriesIconFirst,
                binding.selectImageFirst,
                binding.checkImageFirst)
        }

        fun updateSecondIcon(series: CdnTutorialRecommendDataEntity.SeriesEntity?) {
            updateIconInternal(series,
                binding.secondIcon,
                binding.seriesIconSecond,
                binding.selectImageSecond,
                binding.checkImageSecond)
        }

        fun updateThirdIcon(series: CdnTutorialRecommendDataEntity.SeriesEntity?) {
            updateIconInternal(series,
                binding.thirdIcon,
                binding.seriesIconThird,
                binding.selectImageThird,
                binding.checkImageThird)
        }

        private fun updateIconInternal(series: CdnTutorialRecommendDataEntity.SeriesEntity?,
                                       parent: ViewGroup,
                                       icon: ImageView,
                                       selectImage: ImageView,
                                       checkImage: ImageView) {
            // The click handler is cleared as well as hiding the slot, because a recycled row may
            // still hold the handler of the series it showed before.
            if (series == null) {
                parent.setOnClickListener(null)
                // INVISIBLE keeps the slot's space, so the slots that remain stay in their
                // columns.
                parent.visibility = View.INVISIBLE
                return
            }
            val url = TVerApp.getSeriesThumbnailURL(series.content.id, series.content.version, TVerApp.ThumbnailSize.SMALL)
            parent.visibility = View.VISIBLE
            // With both memory and disk cache skipped, every bind fetches the image again; on
            // failure the no-image placeholder is shown.
            GlideApp.with(binding.root)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.img_episode_noimage)
                .into(icon)
            // Restores the check overlay from selectedItems, because a recycled row may still show
            // the previous series' state.
            updateSelectedState(selectImage,
                checkImage,
                selectedItems.contains(series.content.id))
            // Each click flips membership: a present id is removed and reported as a removal, and
            // a missing id is added and reported as an addition. The when expression returns the
            // new selected state for the overlay.
            parent.setOnClickListener {
                val id = series.content.id
                updateSelectedState(selectImage, checkImage, when {
                    selectedItems.contains(id) -> {
                        selectedItems.remove(id)
                        callback.onClickFavoriteRemove(id)
                        false
                    }
                    else -> {
                        selectedItems.add(id)
                        callback.onClickFavoriteAdd(id)
                        true
                    }
                })
            }
        }

        private fun updateSelectedState(selectImage: ImageView,
                                        checkImage: ImageView,
                                        isSelected: Boolean) {
            // Both overlay images are always shown or hidden together.
            when (isSelected) {
                true -> {
                    selectImage.visibility = View.VISIBLE
                    checkImage.visibility = View.VISIBLE
                }
                false -> {
                    checkImage.visibility = View.GONE
                    selectImage.visibility = View.GONE
                }
            }
        }
    }

    /** Callback */
    interface Callback {
        /**
         * Called right after the id is added to selectedItems; onClickFavoriteRemove is called
         * right after it is removed.
         */
        fun onClickFavoriteAdd(seriesId: String)
        fun onClickFavoriteRemove(seriesId: String)
    }
}
