/*
 * Flattens favorites into rows: each favorite gives one label row (series or talent, chosen by
 * filterType), followed by one row per associated content, shown as a live or an episode item.
 * Item count and row lookup both walk mItems, so they agree as long as mItems and filterType
 * change only through update or onChangeExcludedWatch. Both of those rebuild mItems, tell the
 * listener when the result is empty, and then refresh every row. With watch exclusion on,
 * completed contents are removed, and favorites left with no contents are dropped. Episode and
 * live rows are bound through the base class's setup and setupLive.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteAssociatedEpisodesResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteEpisodesResponseEntity
import jp.miveza.hamiand1.tver.extension.InvalidPositionException
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.FavoriteFilteredLabelSeriesViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.FavoriteFilteredLabelTalentViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageEpisodeItemViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.MyPageLiveItemViewHolder
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class FavoriteAssociatedEpisodesAdapter(items: List<ApiMyPageFavoriteAssociatedEpisodesResponseEntity.AssociatedFavorite>, filterType: FilterType, private val listener: FavoriteItemListener):
    BaseFavoriteEpisodesAdapter<RecyclerView.ViewHolder>(listener) {

    /**
     * Full list as given; mItems is the list actually displayed.
     */
    private var items = items
    private var filterType = filterType
    /**
     * Starts as the unfiltered list and is rebuilt only by onChangeExcludedWatch or update.
     */
    private var mItems = items

    override fun getItemCount(): Int {
        // One label row per favorite plus every content row; e.g. two favorites with 3 and 0
        // contents give 2 + 3 = 5.
        var count = mItems.count()
        mItems.forEach { count += it.contents.count() }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the layout id carried by the resolved row, which onCreateViewHolder
        // maps back to a holder.
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.list_item_mypage_favorite_filter_label_series -> FavoriteFilteredLabelSeriesViewHolder(parent)
            R.layout.list_item_mypage_favorite_filter_label_talent -> FavoriteFilteredLabelTalentViewHolder(parent)
            R.layout.list_item_mypage_episode -> MyPageEpisodeItemViewHolder(parent)
            R.layout.list_item_mypage_live -> MyPageLiveItemViewHolder(parent)
            else -> throw InvalidViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType and getItem resolving the same position to the same
        // Item subclass.
        if (holder is FavoriteFilteredLabelSeriesViewHolder) {
            val item = getItem(position) as Item.SeriesLabel
            val series = item.series

            holder.title = series.content.title
            holder.setThumbnail(
                if (filterType == FilterType.SPECIAL) {
                    TVerApp.getSpecialMainThumbnailURL(series.content.id, series.content.version, TVerApp.ThumbnailSize.SMALL)
                } else {
                    TVerApp.getSeriesThumbnailURL(series.content.id, series.content.version, TVerApp.ThumbnailSize.SMALL)
                }
            )
        }

        else if (holder is FavoriteFilteredLabelTalentViewHolder) {
            val item = getItem(position) as Item.TalentLabel
            val talent = item.talent

            holder.setTitle(talent.content.name)
            holder.setThumbnail(talent.content)
        }

        else if (holder is MyPageEpisodeItemViewHolder) {
            val item = getItem(position) as Item.EpisodeContent
            // item.index counts content rows only, skipping label rows, across the whole list.
            setup(holder, item.content, item.index)
        }

        else if (holder is MyPageLiveItemViewHolder) {
            val item = getItem(position) as Item.LiveContent
            setupLive(holder, item.content, item.index)
        }

        else {
            // Unknown holders are only logged and left unbound.
            Timber.w("Undefined ViewHolder type: ${holder.javaClass.simpleName}")
        }
    }

    override fun onChangeExcludedWatch(isExcluded: Boolean) {
        super.onChangeExcludedWatch(isExcluded)

        // Rebuilds from the full list rather than from the current mItems, so turning exclusion
        // off restores the hidden contents.
        mItems = generateExcludedItems()
        if (mItems.isEmpty()) {
            listener.onExcludedNoData(this)
        }

        notifyDataSetChanged()
    }

    /**
     * filterType defaults to the current one, so callers may replace only the data.
     */
    fun update(newItems: List<ApiMyPageFavoriteAssociatedEpisodesResponseEntity.AssociatedFavorite>, filterType: FilterType = this.filterType) {
        this.filterType = filterType
        items = newItems
        mItems = generateExcludedItems()
        if (mItems.isEmpty()) {
            listener.onExcludedNoData(this)
        }

        notifyDataSetChanged()
    }

    // Each favorite takes one label row, followed by one row per content.
    private fun getItem(position: Int): Item {
        // pos counts down through each favorite's label row and then its contents until it lands
        // on the requested row.
        var pos = position

        mItems.forEachIndexed { idx, data ->
            if (pos-- == 0) {
                return when(filterType) {
                    FilterType.SERIES, FilterType.SPECIAL -> Item.SeriesLabel(data.favorite)
                    FilterType.TALENT -> Item.TalentLabel(data.favorite)
                }
            } else if (pos in 0 until data.contents.count()) {
                // Subtracts the idx + 1 label rows seen so far; e.g. A with 2 contents and B with
                // 3: position 4 misses A (pos 4→3→1), then B's label (pos 1→0), giving
                // B.contents[0] with index 4 − 2 = 2.
                val index = position - (idx + 1)
                val content = data.contents[pos]
                return if (content.type_2 == ApiContentEntity.Type.LIVE) Item.LiveContent(content, index) else Item.EpisodeContent(content, index)
            } else {
                // Skips this favorite's content rows before trying the next favorite.
                pos -= data.contents.count()
            }
        }

        // Reached only when position is past the last row.
        throw InvalidPositionException(position)
    }

    private fun generateExcludedItems(): List<ApiMyPageFavoriteAssociatedEpisodesResponseEntity.AssociatedFavorite> {
        // With exclusion off, mItems is the same list as items.
        val excluded = if (isExcludeWatched()) {
            val arrayList = ArrayList<ApiMyPageFavoriteAssociatedEpisodesResponseEntity.AssociatedFavorite>(items.count())
            items.forEach { data ->
                val list = data.contents.filter { it.resume?.completed != true }.toMutableList()
                // Favorites with nothing left are dropped entirely, so they get no label row
                // either.
                if (list.isNotEmpty()) {
                    arrayList.add(ApiMyPageFavoriteAssociatedEpisodesResponseEntity.AssociatedFavorite(data.favorite, list))
                }
            }
            arrayList
        } else {
            items
        }

        return excluded
    }

    /**
     * Each row carries its layout id, which doubles as the view type.
     */
    private sealed class Item(val viewType: Int) {

        class SeriesLabel(val series: ApiContentAndTypeEntity): Item(R.layout.list_item_mypage_favorite_filter_label_series)
        class TalentLabel(val talent: ApiContentAndTypeEntity): Item(R.layout.list_item_mypage_favorite_filter_label_talent)
        class EpisodeContent(val content: ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent, val index: Int): Item(R.layout.list_item_mypage_episode)
        class LiveContent(val content: ApiMyPageFavoriteEpisodesResponseEntity.FavoriteContent, val index: Int): Item(R.layout.list_item_mypage_live)
    }

    /**
     * Each filter carries a string resource and a log label.
     */
    enum class FilterType(val resId: Int, val logLabel: String) {
        SERIES(R.string.my_page_setting_pager_tag_programs, "series"),
        TALENT(R.string.my_page_setting_pager_tag_casts, "talent"),
        SPECIAL(R.string.my_page_setting_pager_tag_feature_topics, "special");

        companion object {
            /**
             * Returns null for any ordinal outside the declared values, e.g. -1 or 3.
             */
            fun fromOrdinal(ordinal: Int): FilterType? {
                FilterType.values().forEach {
                    if (it.ordinal == ordinal) return it
                }
                return null
            }
        }
    }
}
