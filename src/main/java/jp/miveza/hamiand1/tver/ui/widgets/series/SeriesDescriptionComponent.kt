package jp.miveza.hamiand1.tver.ui.widgets.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopDescriptionBinding
import jp.miveza.hamiand1.databinding.ListItemVideoTopActorBinding
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesTalentsResponseEntity
import jp.miveza.hamiand1.tver.extension.setTalentThumbnail
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.Exclusive

class SeriesDescriptionComponent(
    private val description: String?,
    private val talentsEntity: List<ApiSeriesTalentsResponseEntity.ContentsEntity>,
    private val talentScreenLauncher: (String) -> Unit,
    private val copyrightText: String,
    private val screenName: String,
) :
    ComponentBinder<ListItemSeriesDetailsTopDescriptionBinding>(
        layoutId = R.layout.list_item_series_details_top_description,
        bindingType = ListItemSeriesDetailsTopDescriptionBinding::class) {

    /**
     * Set on the first onBind, after which every later onBind returns at once, so the constructor
     * values are applied only once per component and changing them means building a new component.
     */
    private var isRebind = false

    override fun onBind(binding: ListItemSeriesDetailsTopDescriptionBinding) {
        if (isRebind) return
        isRebind = true

        binding.collapsibleDetails.description = description
        binding.collapsibleDetails.setHorizontalRecyclerAdapter(TalentPhotoAdapter())
        binding.collapsibleDetails.copyright = copyrightText

        // The flag is true when collapsing, which maps to the action "description/close", and
        // false when expanding, which maps to "description/open"; both logging calls below use the
        // same action.
        binding.collapsibleDetails.setOnChangeCollapsingListener { isCollapsing ->
            TVerLog.sendEvent(isAll = true,
                false,
                label = screenName,
                ga4Type = TVerLog.GAType.EVENT,
                categories = "app",
                action = if (isCollapsing) "description/close" else "description/open",
                labels = "")

            TVerLog.sendTVerTagEvent(
                pCase = screenName,
                category = "app",
                action = if (isCollapsing) "description/close" else "description/open")

            // Only expanding sends this extra event with isAll false; collapsing does not.
            if (!isCollapsing) {
                TVerLog.sendEvent(isAll = false, false, label = screenName)
            }
        }
    }

    private inner class TalentPhotoAdapter :
        RecyclerView.Adapter<TalentPhotoAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ListItemVideoTopActorBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ListItemVideoTopActorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = talentsEntity.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val entity = talentsEntity[position]

            holder.binding.name.text = entity.content.name
            // Both branches set visibility because holders are recycled; INVISIBLE rather than
            // GONE keeps the space the mark takes reserved.
            if (entity.isFavorite) {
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
            holder.binding.photo.setTalentThumbnail(entity)
            holder.binding.root.setOnClickListener {
                Exclusive.normal().tap {
                    talentScreenLauncher(entity.content.id)
                    // The label holds the tapped row's adapter position and talent id, so position
                    // 2 with id "abc" gives "/0/talents/2/talents/abc"; the tag event below sends
                    // the same string.
                    TVerLog.sendEvent(isAll = true,
                        false,
                        label = screenName,
                        ga4Type = TVerLog.GAType.EVENT,
                        categories = "app",
                        action = "click",
                        labels = "/0/talents/$position/talents/${entity.content.id}")
                    TVerLog.sendTVerTagEvent(pCase = screenName,
                        category = "app",
                        action = "click",
                        label = "/0/talents/$position/talents/${entity.content.id}")
                }
            }
        }
    }
}
