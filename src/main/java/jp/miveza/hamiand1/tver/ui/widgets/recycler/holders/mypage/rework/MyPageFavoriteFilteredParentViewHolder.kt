/*
 * Binds one favorite entry, narrowed by a filter type, into a row made of a title, a more-vert tap
 * area and a nested horizontal list of child contents. The shared horizontal scroll touch listener
 * is attached to the nested RecyclerView once, when the holder is created. Each bind then sets the
 * title, routes more-vert taps to the shared click listener, and builds a new child adapter fed
 * with the item's contents. The child adapter receives filterType and parentPosition before the
 * list is submitted.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework

import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemMypageFavoriteFilteredParentBinding
import jp.miveza.hamiand1.tver.domain.model.mypage.FavoriteItem
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteFragment
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.MyPageFavoriteFilteredChildAdapter
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.MyPageFavoriteHorizontalScrollTouchListener
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType
import timber.log.Timber

// お気に入り一覧 TALENTあるいはCHANNELで絞り込まれた状態 の親の役割を持つViewHolder
class MyPageFavoriteFilteredParentViewHolder(
    private val binding: ListItemMypageFavoriteFilteredParentBinding,
    private val itemClickListener: ReworkMyPageFavoriteFragment.OnFavoriteItemClickListener,
    myPageFavoriteHorizontalScrollTouchListener: MyPageFavoriteHorizontalScrollTouchListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once per holder rather than per bind, so the listener is added a single time even when
     * the holder is rebound to other items.
     */
    init {
        // RecyclerViewに水平方向スクロールを処理するTouchListenerを設定
        binding.recyclerView.addOnItemTouchListener(
            myPageFavoriteHorizontalScrollTouchListener,
        )
    }

    fun bind(
        item: FavoriteItem,
        filterType: ReworkFilterType,
        position: Int, // item位置
    ) {
        Timber.d("MyPageFavoriteFilteredParentViewHolder bind item:$item")

        // Title
        binding.title.text =
            when (filterType) {
                // A null favorite, content or field yields an empty string, so a recycled row
                // never keeps the previous item's title.
                ReworkFilterType.TALENT -> item.favorite?.content?.name ?: "" // タレントは nameプロパティから取ってくる
                else -> item.favorite?.content?.title ?: "" // それ以外は titleプロパティから
            }

        // more_vertアイコンタップ
        binding.moreVertTapArea.setOnClickListener {
            // The listener is reassigned on every bind, so the lambda captures the current item,
            // filter type and position, and it passes the moreVert view itself as the last
            // argument.
            itemClickListener.onMoreClicked(item, filterType, position, binding.moreVert)
        }

        // A fresh child adapter is created on every bind, so no child list state carries over from
        // an item this holder showed before.
        val childAdapter = MyPageFavoriteFilteredChildAdapter(itemClickListener)
        binding.recyclerView.adapter = childAdapter

        // ParentのFilterTypeを見てCellの種類を切り替えるためにAdapterに渡す必要がある
        childAdapter.filterType = filterType
        // Parent Positionも渡しておく
        childAdapter.parentPosition = position

        // 子コンテンツのリストを渡す
        childAdapter.submitList(item.contents)
    }
}
