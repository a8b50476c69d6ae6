/*
 * Shows OlympicVod items as list rows. DiffUtil matches rows by videoId and treats contents as
 * changed only when isCurrentVideo differs. Each bind reports clicks and fills the holder, which
 * highlights the current video and loads the thumbnail.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemOlympicVodProgramBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.olympic.data.domain.OlympicVod
import jp.miveza.hamiand1.tver.ui.olympic.adapter.OlympicProgramAdapter
import jp.miveza.hamiand1.tver.ui.olympic.adapter.OlympicProgramViewHolder

class OlympicVodProgramListAdapter(
    private val onItemClick: (OlympicVod, Int) -> Unit
) : OlympicProgramAdapter<OlympicVod, OlympicVodProgramListAdapter.ProgramViewHolder>(ItemComparison) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val binding = ListItemOlympicVodProgramBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        val item = getItem(position)

        // The listener is replaced on every bind. adapterPosition is read at click time, so it
        // follows moves made after binding and can be NO_POSITION for a row being removed.
        holder.binding.root.setOnClickListener {
            onItemClick(item, holder.adapterPosition)
        }

        // This holder's isLive does nothing, so the call has no visible effect here.
        holder.isLive(false)
        holder.isCurrentVideo(item.isCurrentVideo)
        // Display data
        holder.setTitle(item.title)
        holder.setPlaybackTime(item.playbackTime)
        holder.setGameTitle(item.gameTextM)
        holder.setAirTime(item.startDate)
        holder.setThumbnail(item.pictureMUrl)
    }

    object ItemComparison : DiffUtil.ItemCallback<OlympicVod>() {
        override fun areItemsTheSame(oldItem: OlympicVod, newItem: OlympicVod): Boolean =
            oldItem.videoId == newItem.videoId

        /**
         * Changes to title, time or thumbnail alone do not mark a row as changed.
         */
        override fun areContentsTheSame(oldItem: OlympicVod, newItem: OlympicVod): Boolean =
            oldItem.isCurrentVideo == newItem.isCurrentVideo
    }

    class ProgramViewHolder(val binding: ListItemOlympicVodProgramBinding) :
        OlympicProgramViewHolder<OlympicVod>(binding) {
        override fun isLive(live: Boolean) {}

        override fun isCurrentVideo(current: Boolean) {
            // The current video gets the gold background, and every other row is reset to the
            // normal color, so a recycled view keeps no old highlight.
            binding.root.setBackgroundColor(
                itemView.resources.getColor(
                    if (current) R.color.gold_opacity_40
                    else R.color.olympic_background_color, null
                )
            )
        }

        override fun setThumbnail(url: String) {
            // Both the memory and the disk cache are skipped, so each bind loads the image again.
            // The no-image drawable is shown while loading and on failure.
            GlideApp.with(binding.thumbnail.context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage_medium)
                .error(R.mipmap.img_episode_noimage_medium)
                .into(binding.thumbnail)
        }

        override fun setPlaybackTime(playbackTime: String) {
            binding.playbackTime.apply {
                // The view is set visible on every bind, even when the text is empty.
                visibility = View.VISIBLE
                text = playbackTime
            }
        }

        override fun setTitle(title: String) {
            binding.title.text = title
        }

        override fun setGameTitle(gameTitle: String) {
            binding.program.apply {
                text = gameTitle
                // The game label collapses with GONE when the text is empty.
                visibility = if (gameTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        override fun setAirTime(dateTime: String) {
            binding.datetime.text = dateTime
        }
    }
}
