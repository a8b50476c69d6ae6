/*
 * Drives the outer vertical list of filtered favorites, with one parent holder per item. Every
 * holder gets the shared item click listener and the horizontal scroll touch listener when it is
 * created. On bind, each holder receives its item, the adapter-wide filterType and its row index.
 * The diff keys on the nested favorite content id rather than on the item's own content.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.miveza.hamiand1.databinding.ListItemMypageFavoriteFilteredParentBinding
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework.MyPageFavoriteFilteredParentViewHolder

/**
 * フィルタリング済みお気に入り一覧（親）アダプタ
 */
class MyPageFavoriteFilteredParentAdapter(
    private val itemClickListener: ReworkMyPageFavoriteFragment.OnFavoriteItemClickListener,
    private val myPageFavoriteHorizontalScrollTouchListener: MyPageFavoriteHorizontalScrollTouchListener
) : ListAdapter<FavoriteItem, MyPageFavoriteFilteredParentViewHolder>(diffCallback) {

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<FavoriteItem>() {

            // Identity goes through item.favorite.content, not item.content as in the child
            // adapters. A null anywhere in either chain makes both sides null and therefore equal.
            override fun areItemsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
                return oldItem.favorite?.content?.id == newItem.favorite?.content?.id
            }

            override fun areContentsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /** フィルター種別 */
    var filterType = ReworkFilterType.SERIES

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MyPageFavoriteFilteredParentViewHolder {
        val viewBinding = ListItemMypageFavoriteFilteredParentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every parent holder receives the same two listener instances.
        return MyPageFavoriteFilteredParentViewHolder(
            viewBinding, itemClickListener, myPageFavoriteHorizontalScrollTouchListener
        )
    }

    override fun onBindViewHolder(holder: MyPageFavoriteFilteredParentViewHolder, position: Int) {
        val item = getItem(position)
        // The bind-time index is handed to the holder as this row's position.
        holder.bind(item, filterType, position)
    }
}
