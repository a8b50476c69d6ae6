/*
 * Shows watch-later items as a list of episode rows, diffs each submitted list by content id, and
 * passes row taps to the listener with the tapped item and its position. It uses the same episode
 * row layout as the resume adapter, but it binds through a watch-later holder and has no more-menu
 * callback.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.databinding.ListItemMyPageContentEpisodeBinding
import jp.miveza.hamiand1.tver.domain.model.mypage.WatchLaterItem
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.MyPageWatchLaterEpisodeViewHolder

class ReworkWatchLaterContentAdapter(
    private val itemClickListener: ReworkMyPageWatchLaterItemListener
) : ListAdapter<WatchLaterItem, RecyclerView.ViewHolder>(DiffCallback) {

    companion object {
        private const val VIEW_TYPE_EPISODE = 0

        /**
         * Rows with the same content id are the same row. Contents are compared with equals, so
         * any changed field causes the row to be rebound.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<WatchLaterItem>() {
            override fun areItemsTheSame(oldItem: WatchLaterItem, newItem: WatchLaterItem): Boolean {
                return oldItem.content.id == newItem.content.id
            }

            override fun areContentsTheSame(oldItem: WatchLaterItem, newItem: WatchLaterItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_EPISODE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_EPISODE -> {
                val binding = ListItemMyPageContentEpisodeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return MyPageWatchLaterEpisodeViewHolder(binding)
            }

            else -> {
                // getItemViewType always returns VIEW_TYPE_EPISODE, so this branch is reached only
                // when some other view type value is passed in.
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val episode = getItem(position)
        when (holder) {
            is MyPageWatchLaterEpisodeViewHolder -> {
                // The listener below is set again on each bind, so a recycled row reports the item
                // it now shows.
                holder.bind(episode)
            }
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not bind time, so it stays correct after earlier
            // rows move. NO_POSITION means the holder is no longer tied to a row, so the tap is
            // dropped.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            itemClickListener.onClickEpisode(episode, currentPosition)
        }
    }

    interface ReworkMyPageWatchLaterItemListener {
        fun onClickEpisode(episode: WatchLaterItem, index: Int)
    }
}
