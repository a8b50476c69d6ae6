/*
 * Shows a flat list of favorite contents, one row per content. Live contents use the live layout
 * and all other types use the episode layout. items keeps the full list and mItems the displayed
 * one; with watch exclusion on, completed contents are filtered out. updateItem and
 * onChangeExcludedWatch both rebuild mItems, tell the listener when it is empty, and refresh all
 * rows. Rows are bound through the base class's setup and setupLive.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteEpisodesResponseEntity
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageEpisodeItemViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageLiveItemViewHolder

import timber.log.Timber

open class FavoriteHasDataAdapter(items: List<ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent>, private val listener: FavoriteItemListener): BaseFavoriteEpisodesAdapter<RecyclerView.ViewHolder>(listener) {

    private var items = items
    /**
     * Starts unfiltered and is rebuilt only by onChangeExcludedWatch or updateItem.
     */
    private var mItems = items

    override fun getItemCount(): Int {
        return mItems.count()
    }

    override fun getItemViewType(position: Int): Int {
        // Only LIVE selects the live layout; every other type falls back to the episode layout.
        return when (mItems[position].type_2) {
            ApiContentEntity.Type.LIVE -> R.layout.list_item_mypage_live
            else -> R.layout.list_item_mypage_episode
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.list_item_mypage_episode -> MyPageEpisodeItemViewHolder(parent)
            R.layout.list_item_mypage_live -> MyPageLiveItemViewHolder(parent)
            else -> throw InvalidViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyPageEpisodeItemViewHolder) {
            // The position doubles as the index, since every row here is a content row.
            setup(holder, mItems[position], position)
        }

        else if (holder is MyPageLiveItemViewHolder) {
            setupLive(holder, mItems[position], position)
        }

        else {
            Timber.w("Undefined ViewHolder type: ${holder.javaClass.simpleName}")
        }
    }

    override fun onChangeExcludedWatch(isExcluded: Boolean) {
        super.onChangeExcludedWatch(isExcluded)

        // Rebuilds from the full list, so turning exclusion off brings the hidden contents back.
        mItems = generateExcludedItems()
        if (mItems.isEmpty()) {
            listener.onExcludedNoData(this)
        }

        notifyDataSetChanged()
    }

    fun updateItem(newItems: List<ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent>) {
        items = newItems
        mItems = generateExcludedItems()
        if (mItems.isEmpty()) {
            listener.onExcludedNoData(this)
        }

        notifyDataSetChanged()
    }

    private fun generateExcludedItems(): List<ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent> {
        val excluded = if (isExcludeWatched()) {
            // Contents with no resume data count as not completed and are kept.
            items.filter { it.resume?.completed != true }
        } else {
            // With exclusion off, mItems is the same list as items.
            items
        }

        return excluded
    }
}
