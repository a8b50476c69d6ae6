/*
 * Shows resume items as a list of episode rows, diffs each submitted list by content id, and
 * passes row taps and more-menu taps to the listener. The list submitted to the adapter is the
 * data source. Each bind links the bound item and the row's current position to the listener
 * calls.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.databinding.ListItemMyPageContentEpisodeBinding
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageResumeItem
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.MyPageResumeEpisodeViewHolder

class ReworkMyPageResumeContentAdapter(
    private val itemClickListener: ReworkMyPageResumeItemListener
) : ListAdapter<MyPageResumeItem, RecyclerView.ViewHolder>(DiffCallback) {

    companion object {
        private const val VIEW_TYPE_EPISODE = 0

        /**
         * Items match when their content ids are equal, so a changed item with the same id is
         * rebound in place instead of being removed and inserted. When equals also holds, the
         * rebind is skipped.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<MyPageResumeItem>() {
            override fun areItemsTheSame(oldItem: MyPageResumeItem, newItem: MyPageResumeItem): Boolean {
                return oldItem.content.id == newItem.content.id
            }

            override fun areContentsTheSame(oldItem: MyPageResumeItem, newItem: MyPageResumeItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Every row uses one view type, so the else branch in onCreateViewHolder is hit only if some
     * other value is passed in.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_EPISODE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_EPISODE -> {
                val binding = ListItemMyPageContentEpisodeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return MyPageResumeEpisodeViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val episode = getItem(position)
        when (holder) {
            is MyPageResumeEpisodeViewHolder -> {
                // The item passed on is the one bound here, but the index is looked up when the
                // row is tapped. Taps are dropped while the holder has no position.
                holder.bind(episode) {
                    holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                        itemClickListener.onClickMoreVert(episode, it)
                    }
                }
            }
        }
        // The click listener is set again on each bind, so a recycled row reports the item it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                itemClickListener.onClickEpisode(episode, it)
            }
        }
    }

    interface ReworkMyPageResumeItemListener {
        fun onClickEpisode(episode: MyPageResumeItem, index: Int)

        fun onClickMoreVert(episode: MyPageResumeItem, index: Int)
    }
}
