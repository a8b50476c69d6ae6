/*
 * Binds live program rows for a RecyclerView, using one of two row layouts that the constructor
 * flag picks once for every row. onCreateViewHolder inflates the horizontal or vertical binding.
 * onBindViewHolder attaches the click handler, builds the air-time text and pushes live state,
 * title, time and thumbnail into the holder through the shared OlympicProgramViewHolder setters.
 * ItemComparison, passed to the base adapter, matches rows by liveId and compares their contents
 * with equals.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemOlympicLiveProgramHorizontalBinding
import jp.miveza.hamiand1.databinding.ListItemOlympicLiveProgramVerticalBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.ui.olympic.adapter.OlympicProgramAdapter
import jp.miveza.hamiand1.tver.ui.olympic.adapter.OlympicProgramViewHolder

class OlympicLiveProgramListAdapter(private val isHorizontal: Boolean,
                                    private val onItemClick: (OlympicOtherLiveProgramViewData, Int) -> Unit
                                    ) : OlympicProgramAdapter<OlympicOtherLiveProgramViewData, OlympicProgramViewHolder<OlympicOtherLiveProgramViewData>>(
    ItemComparison
) {


    /**
     * Fills only the live ribbon, title, air time and thumbnail; the other setters leave the row
     * unchanged.
     */
    class HorizontalViewHolder(val binding: ListItemOlympicLiveProgramHorizontalBinding) :
        OlympicProgramViewHolder<OlympicOtherLiveProgramViewData>(binding) {
        override fun isLive(live: Boolean) {
            binding.liveRibbon.visibility = if(live) View.VISIBLE else View.GONE
        }

        override fun isCurrentVideo(isCurrent: Boolean) {
        }

        /**
         * Memory and disk caches are both skipped, so every bind loads the image again; the
         * no-image mipmap shows while loading and when loading fails.
         */
        override fun setThumbnail(url: String) {
            GlideApp.with(binding.thumbnail.context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage_medium)
                .error(R.mipmap.img_episode_noimage_medium)
                .into(binding.thumbnail)
        }

        override fun setGameTitle(gameTitle: String) {
        }

        override fun setTitle(title: String) {
            binding.title.text = title
        }

        override fun setAirTime(dateTime: String) {
            binding.datetime.text = dateTime
        }

        override fun setPlaybackTime(playbackTime: String) {
        }

    }

    /**
     * Binds the same fields as HorizontalViewHolder, using the vertical row layout.
     */
    class VerticalViewHolder(val binding: ListItemOlympicLiveProgramVerticalBinding) :
        OlympicProgramViewHolder<OlympicOtherLiveProgramViewData>(binding) {

        override fun isLive(live: Boolean) {
            binding.liveRibbon.visibility = if(live) View.VISIBLE else View.GONE
        }

        override fun isCurrentVideo(isCurrent: Boolean) {
        }

        override fun setThumbnail(url: String) {
            GlideApp.with(binding.thumbnail.context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage_medium)
                .error(R.mipmap.img_episode_noimage_medium)
                .into(binding.thumbnail)
        }

        override fun setGameTitle(gameTitle: String) {
        }

        override fun setTitle(title: String) {
            binding.title.text = title
        }

        override fun setAirTime(dateTime: String) {
            binding.datetime.text = dateTime
        }

        override fun setPlaybackTime(playbackTime: String) {
        }

    }

    /**
     * viewType is not read: every holder comes from the layout that isHorizontal picks.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OlympicProgramViewHolder<OlympicOtherLiveProgramViewData> {
       return if(isHorizontal){
            val binding = ListItemOlympicLiveProgramHorizontalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HorizontalViewHolder(binding)
        }else{
            val binding = ListItemOlympicLiveProgramVerticalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            VerticalViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        holder: OlympicProgramViewHolder<OlympicOtherLiveProgramViewData>,
        position: Int
    ) {
        val item = getItem(position)
        // The listener is set again on each bind, which replaces the one from the row's previous
        // item when the holder is recycled.
        when(holder){
            is VerticalViewHolder -> {
                holder.binding.clickableArea.setOnClickListener {
                    // Passes the item captured at this bind and the row's position at click time.
                    onItemClick(item, holder.adapterPosition)
                }
            }
            is HorizontalViewHolder -> {
                holder.binding.clickableArea.setOnClickListener {
                    // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being
                    // removed when it is tapped.
                    onItemClick(item, holder.adapterPosition)
                }
            }
        }

        // A live item shows only its start, so startDate "20:00" gives "20:00〜". Otherwise both
        // ends are joined, giving "20:00〜21:30" when endDate is "21:30".
        val airTime = item.run {
            if(this.isLive){
                "${startDate}〜"
            }else{
                "${startDate}〜${endDate}"
            }
        }

        holder.isLive(item.isLive)
        holder.setTitle(item.title)
        holder.setAirTime(airTime)
        holder.setThumbnail(item.thumbnailUrl)
    }

    object ItemComparison :
        DiffUtil.ItemCallback<OlympicOtherLiveProgramViewData>() {
        override fun areItemsTheSame(
            oldItem: OlympicOtherLiveProgramViewData,
            newItem: OlympicOtherLiveProgramViewData
        ): Boolean {
            // Rows with the same liveId count as one item, so a changed title or time is a content
            // change of that row rather than a removal and an insert.
            return oldItem.liveId == newItem.liveId
        }

        override fun areContentsTheSame(
            oldItem: OlympicOtherLiveProgramViewData,
            newItem: OlympicOtherLiveProgramViewData
        ): Boolean {
            // Compared with equals(). When this returns true, the row is not rebound and its click
            // listener keeps the earlier item.
            return (oldItem == newItem)
        }
    }

}
