/*
 * Shows a flat list of favorite items, using an episode row or a live row for each item according
 * to its content type. ListAdapter diffs each submitted list on the content id and on full
 * equality. onCreateViewHolder inflates the binding for the view type chosen in getItemViewType.
 * onBindViewHolder fills the holder and wires a click that reports the item and its current
 * position to the fragment's listener.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemMyPageContentEpisodeBinding
import jp.miveza.hamiand1.databinding.ListItemMyPageContentLiveBinding
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageContentType
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.MyPageFavoriteAllContentEpisodeViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.MyPageFavoriteAllContentLiveViewHolder

/** お気に入りの全コンテンツ一覧アダプタ（エピソード＋ライブ） */
class MyPageFavoriteAllContentAdapter(
    private val itemClickListener: ReworkMyPageFavoriteFragment.OnFavoriteItemClickListener,
) : ListAdapter<FavoriteItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The view type constants are used only between getItemViewType and onCreateViewHolder, so the
     * two must stay in step.
     */
    companion object {

        private const val VIEW_TYPE_EPISODE = 0
        private const val VIEW_TYPE_LIVE = 1

        private val diffCallback = object : DiffUtil.ItemCallback<FavoriteItem>() {

            // Rows match by their content id. Because of the safe calls, two items whose content
            // or id is null both compare as null == null and count as the same item.
            override fun areItemsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
                return oldItem.content?.id == newItem.content?.id
            }

            // Uses FavoriteItem's equals, so any difference it sees makes DiffUtil rebind the row.
            override fun areContentsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than EPISODE, including a missing one, falls through to the live layout.
        return if (getItem(position).type == MyPageContentType.EPISODE) {
            VIEW_TYPE_EPISODE
        } else {
            VIEW_TYPE_LIVE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EPISODE -> {
                val binding = ListItemMyPageContentEpisodeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyPageFavoriteAllContentEpisodeViewHolder(binding)
            }
            VIEW_TYPE_LIVE -> {
                val binding = ListItemMyPageContentLiveBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyPageFavoriteAllContentLiveViewHolder(binding)
            }
            else -> {
                // getItemViewType only returns the two constants, so this branch is reached only
                // by a view type from some other source.
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    /**
     * The holder is matched by class, so a holder of any other class is not filled but still gets
     * the click listener below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is MyPageFavoriteAllContentEpisodeViewHolder -> holder.bind(item)
            is MyPageFavoriteAllContentLiveViewHolder -> holder.bind(item)
        }
        // Reports the row's current position. The child position is null because this list has no
        // nested rows.
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so a row shifted by
            // later inserts reports its present index. NO_POSITION, for example during a removal,
            // drops the tap. The item itself is the one captured at bind.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                itemClickListener.onFavoriteItemClicked(item, it, null)
            }
        }
    }
}
