/*
 * Shows a series' performers as a horizontal row of photo cells, each with the performer's name, a
 * favorite mark when flagged, and a thumbnail. onBind attaches a layout manager and an adapter
 * once per instance, and the adapter reads the list given to the constructor by position. Tapping
 * a cell passes the performer's id to talentsScreenLauncher and then logs the tap with its index
 * and id.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopActorBinding
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopActorListBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesTalentsResponseEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.Exclusive

class SeriesTalentsComponent(
    private val talentsEntity: List<ApiSeriesTalentsResponseEntity.ContentsEntity>,
    private val talentsScreenLauncher: (String) -> Unit,
    private val screenName: String = ""
) : ComponentBinder<ListItemSeriesDetailsTopActorListBinding>(
    R.layout.list_item_series_details_top_actor_list,
    ListItemSeriesDetailsTopActorListBinding::class
) {
    /**
     * Makes onBind set up the recycler only on its first call for this instance; later calls leave
     * the existing adapter in place.
     */
    private var isRebind = false
    override fun onBind(binding: ListItemSeriesDetailsTopActorListBinding) {
        if (isRebind) {
            return
        }
        isRebind = true

        binding.actorRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = TalentPhotoAdapter()
        }
    }

    private inner class TalentPhotoAdapter : RecyclerView.Adapter<TalentPhotoAdapter.ViewHolder>() {

        override fun onBindViewHolder(holder: ViewHolder, index: Int) {
            val talent = talentsEntity[index]
            holder.binding.name.text = talent.content.name
            // Both branches set visibility because holders are reused for other positions.
            // Non-favorites use INVISIBLE rather than GONE, so the mark keeps its space and the
            // cells stay aligned.
            if (talent.isFavorite) {
                holder.binding.favorite.visibility = View.VISIBLE
                holder.binding.favorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.binding.root.context,
                        R.mipmap.ic_16_fav
                    )
                )
            } else {
                holder.binding.favorite.visibility = View.INVISIBLE
            }
            holder.binding.photo.setTalentThumbnail(talent)

            // The listener captures this position's talent and index, and it is replaced each time
            // the holder is rebound to another position.
            holder.binding.root.setOnClickListener {
                Exclusive.normal().tap {
                    talentsScreenLauncher(talent.content.id)
                    TverLog.sendEvent(
                        usePrefix = true,
                        wholePrefix = true,
                        appPrefix = false,
                        screenName = screenName,
                        gaType = TverLog.GAType.EVENT,
                        category = "app",
                        action = "click",
                        label = "/0/talent/$index/talent/${talent.content.id}",
                        label2 = "【タップ】シリーズ詳細_出演者"
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ListItemSeriesDetailsTopActorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        /**
         * An empty list shows no cells.
         */
        override fun getItemCount(): Int = talentsEntity.size

        inner class ViewHolder(val binding: ListItemSeriesDetailsTopActorBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
