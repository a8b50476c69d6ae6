/*
 * Backs one horizontal row of favorite cards nested inside the filtered parent list. Each item
 * becomes an episode card or a live card by its content type, and both kinds are bound with the
 * current filterType. The filterType and parentPosition fields are plain mutable values read
 * during binding. They have to be set before rows are bound, because assigning them does not
 * refresh rows already on screen. A click reports the item together with both the parent row index
 * and the child index.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemMypageFavoriteFilteredChildEpisodeBinding
import jp.miveza.hamiand1.databinding.ListItemMypageFavoriteFilteredChildLiveBinding
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.domain.model.mypage.MyPageContentType
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.MyPageFavoriteFilteredChildEpisodeViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.MyPageFavoriteFilteredChildLiveViewHolder

/**
 * フィルタリング済みお気に入り一覧（横スクロール子）アダプタ
 */
class MyPageFavoriteFilteredChildAdapter(
    private val itemClickListener: ReworkMyPageFavoriteFragment.OnFavoriteItemClickListener,
) : ListAdapter<FavoriteItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {

        // viewType

        /** エピソード */
        private const val VIEW_TYPE_EPISODE = 0

        /** ライブ */
        private const val VIEW_TYPE_LIVE = 1

        private val diffCallback = object : DiffUtil.ItemCallback<FavoriteItem>() {

            // Same identity rule as the flat list: the content id, with null ids counting as
            // equal.
            override fun areItemsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
                return oldItem.content?.id == newItem.content?.id
            }

            override fun areContentsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /** フィルター種別 */
    var filterType = ReworkFilterType.SERIES

    /** 横スクロール行の親アイテム位置 */
    var parentPosition = 0

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // An item with a null type is shown with the live layout instead of failing.
        val type = item.type ?: return VIEW_TYPE_LIVE

        return if (type == MyPageContentType.EPISODE) {
            VIEW_TYPE_EPISODE
        } else {
            VIEW_TYPE_LIVE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_EPISODE -> {
                val binding = ListItemMypageFavoriteFilteredChildEpisodeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyPageFavoriteFilteredChildEpisodeViewHolder(binding)
            }
            VIEW_TYPE_LIVE -> {
                val binding = ListItemMypageFavoriteFilteredChildLiveBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyPageFavoriteFilteredChildLiveViewHolder(binding)
            }
            else -> {
                // getItemViewType returns only the two constants, so this branch is hit only by an
                // outside view type.
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // filterType is passed on every bind so the same card layout can show different details
        // per filter.
        val item = getItem(position)

        when (holder) {
            is MyPageFavoriteFilteredChildEpisodeViewHolder -> {
                holder.bind(item, filterType)
            }
            is MyPageFavoriteFilteredChildLiveViewHolder -> {
                holder.bind(item, filterType)
            }
        }
        // The click sends parentPosition as the row index and the bind-time position as the child
        // index. For example, the third card in the second row reports (item, 1, 2), given that
        // parentPosition was set to 1.
        holder.itemView.setOnClickListener {
            itemClickListener.onFavoriteItemClicked(item, parentPosition, position)
        }
    }
}
