/*
 * Fills each cell of a horizontal Olympic row from one home component's contents list, picking the
 * date text and thumbnail URL by content type. onCreateViewHolder inflates the row binding.
 * onBindViewHolder reads item.contents at the position, builds a (date text, image URL) pair, and
 * then pushes the title, date and thumbnail into the holder. It also sets a click that reports the
 * whole component and the position. getItemCount follows item.contents, so the cell count comes
 * from the constructor argument, and ItemComparison is handed to the base adapter as its DiffUtil
 * callback.
 */
package jp.miveza.hamiand1.tver.ui.olympic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import jp.miveza.hamiand1.databinding.ListItemHomeOlympicHorizontalItemBinding
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentEntity
import jp.miveza.hamiand1.tver.util.DateUtil
import jp.renmeto.appsdk.TVerApp

class HomeOlympicHorizontalProgramAdapter(
    val item: ApiHomeComponentEntity,
    private val onItemClick: (ApiHomeComponentEntity, Int) -> Unit
) :
    OlympicProgramAdapter<
            ApiHomeComponentEntity.ContentsEntity,
            HomeOlympicHorizontalProgramViewHolder
            >(ItemComparison) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeOlympicHorizontalProgramViewHolder {
        val view = ListItemHomeOlympicHorizontalItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return HomeOlympicHorizontalProgramViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: HomeOlympicHorizontalProgramViewHolder,
        position: Int
    ) {
        // position must lie within item.contents; the list is read directly from the component.
        val content = item.contents[position]

        // The let yields a pair of strings. If content.content is null, the elvis branch blanks
        // the cell and returns early, so the setters below only run with non-null content.
        val (dateTime, imageURL) =  content.content?.let { contentsEntity ->
            val start = contentsEntity.startAt ?: 0L
            val end = contentsEntity.endAt ?: 0L
            // The type comes from the outer entry's type string, not the inner entity. Any type
            // other than EPISODE or LIVE gives an empty date and an empty URL, so the holder shows
            // its placeholder image.
            return@let when(ApiContentEntity.Type.getType(content.type)){
                ApiContentEntity.Type.EPISODE -> {
                    // Episodes show only the start time; end is not used on this path.
                    val airTime = DateUtil.formatUnixTime("M月d日(EEE)H:mm", start)
                    val thumbnailURL = TVerApp.getOlympicEpisodeThumbnailURL("2024",
                        ApiContentEntity.Type.EPISODE.type, contentsEntity.id, contentsEntity.version,  TVerApp.ThumbnailSize.MEDIUM)

                    return@let airTime to thumbnailURL
                }
                ApiContentEntity.Type.LIVE -> {
                    // Live entries use both start and end to build their date text.
                    val liveDateText = DateUtil.getLiveStreamingDateText(start, end, true)
                    val thumbnailUrl = TVerApp.getOlympicLiveEpisodeThumbnailURL(
                        "2024",
                        ApiContentEntity.Type.LIVE.type,
                        contentsEntity.id,
                        contentsEntity.version,
                        TVerApp.ThumbnailSize.MEDIUM
                    )
                    return@let liveDateText to thumbnailUrl
                }
                else -> "" to ""
            }



        } ?: return run{
            holder.setTitle("")
            holder.setAirTime("")
            holder.setThumbnail("")
            // The click is still wired on a blank cell, so tapping it still reports the component
            // and this position.
            holder.binding.root.setOnClickListener { onItemClick(item, position) }
        }
        holder.setTitle(content.content?.title ?: "")
        holder.setAirTime(dateTime)
        holder.setThumbnail(imageURL)
        // The lambda captures the position at bind time, so it reports the value from the last
        // bind of this holder.
        holder.binding.root.setOnClickListener { onItemClick(item, position) }
    }

    override fun getItemCount(): Int {
        return item.contents.size
    }

    object ItemComparison : DiffUtil.ItemCallback<ApiHomeComponentEntity.ContentsEntity>() {
        override fun areItemsTheSame(
            oldItem: ApiHomeComponentEntity.ContentsEntity,
            newItem: ApiHomeComponentEntity.ContentsEntity
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ApiHomeComponentEntity.ContentsEntity,
            newItem: ApiHomeComponentEntity.ContentsEntity
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
