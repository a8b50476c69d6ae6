/*
 * Renders each entry of one home component as a series thumbnail cell and passes taps to an
 * optional listener. getItemViewType gives SERIES entries type 1, and onCreateViewHolder inflates
 * the item layout only for that type, otherwise returning a blank View. On bind, the holder reads
 * the entry's content id and version, loads the series thumbnail with Glide and attaches a click
 * handler that forwards the same pair to addSeriesFragmentListener. The listener is read at tap
 * time, so it can be set after the adapter is built.
 */
package jp.miveza.hamiand1.tver.ui.widgets.home.item.soaringpopularity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemHomeSoaringPopularityItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.util.Exclusive
import jp.renmeto.appsdk.TVerApp

internal class HomeSoaringPopularityAdapter(
    val context: Context,
    val apiHomeComponentEntity: ApiHomeComponentEntity
) : RecyclerView.Adapter<HomeSoaringPopularityAdapter.HomeSoaringPopularityViewHolder>() {
    /**
     * Receives the content id and version of the tapped series entry.
     */
    interface AddSeriesFragmentListener {
        fun addSeriesFragment(seriesId: String, version: Int)
    }

    private var listItemHomeSoaringPopularityItemBinding: ListItemHomeSoaringPopularityItemBinding? =
        null
    /**
     * While this is null, taps do nothing because the call is made through a safe call.
     */
    var addSeriesFragmentListener: AddSeriesFragmentListener? = null
    /**
     * Returns 1 for SERIES entries and 0 for every other type, including when getType returns
     * null.
     */
    override fun getItemViewType(position: Int): Int {
        val contents: ApiHomeComponentEntity.ContentsEntity =
            apiHomeComponentEntity.contents[position]
        val type: ApiHomeComponentEntity.ComponentType? =
            ApiHomeComponentEntity.getType(contents.type)
        return if (type === ApiHomeComponentEntity.ComponentType.SERIES) SERIES_VIEW_TYPE else 0
    }

    private var decisionViewType = 0
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeSoaringPopularityViewHolder {
        var view: View = View(context)
        // Only the series layout is inflated. A view type of 0 keeps the empty View, and
        // settingView later skips it because its itemViewType is not SERIES_VIEW_TYPE.
        when (viewType) {
            SERIES_VIEW_TYPE -> {
                listItemHomeSoaringPopularityItemBinding =
                    ListItemHomeSoaringPopularityItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                view = listItemHomeSoaringPopularityItemBinding!!.root
            }
        }
        decisionViewType = viewType
        return HomeSoaringPopularityViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomeSoaringPopularityViewHolder, position: Int) {
        holder.settingView(position)
    }

    override fun getItemCount(): Int {
        return apiHomeComponentEntity.contents.size
    }

    internal inner class HomeSoaringPopularityViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun settingView(position: Int) {
            if (itemViewType == SERIES_VIEW_TYPE) {
                // A null content gives an empty id and version 0, and both still go to the
                // thumbnail lookup and the click handler.
                var contentEntity: ApiContentEntity? =
                    apiHomeComponentEntity.contents[position].content
                var id: String = contentEntity?.id ?: ""
                var version: Int = contentEntity?.version ?: 0

                val soaringPopularityCell =
                    itemView.findViewById<ConstraintLayout>(R.id.soaring_popularity_cell)!!
                val imageView = itemView.findViewById<ImageView>(R.id.episode_image)!!

                // 見逃し再生数急上昇番組
                val thumbUrl =
                    TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL)
                // Memory and disk caches are both bypassed, so every bind requests the image
                // again. A failed load shows the no-image mipmap.
                Glide.with(context)
                    .load(thumbUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.img_episode_noimage)
                    .into(imageView)

                // The handler is reattached on each bind, so a recycled cell forwards the id and
                // version of the entry it now shows.
                setClickEvent(soaringPopularityCell, id, version)
            }
        }

        private fun setClickEvent(soaringPopularityCell: ConstraintLayout, id: String, version: Int) {
            soaringPopularityCell.setOnClickListener {
                Exclusive.normal().tap {
                    addSeriesFragmentListener?.addSeriesFragment(id, version)
                }
            }
        }
    }

    companion object {
        private const val SERIES_VIEW_TYPE = 1
    }
}
