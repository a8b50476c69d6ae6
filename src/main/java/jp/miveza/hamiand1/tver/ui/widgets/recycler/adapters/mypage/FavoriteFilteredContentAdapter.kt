/*
 * Flattens a list of favorites into RecyclerView rows: each favorite gives one label row, series
 * or talent depending on the current filter, followed by one row per content, and live contents
 * get their own row type. getItemCount and getItem walk the same list with the same rule that null
 * contents count as empty, so the two must change together. getItem drives both getItemViewType
 * and onBindViewHolder, which recomputes the row and casts it to the variant matching its holder.
 * Rows that cannot be derived become a zero-size hidden placeholder instead of crashing. update
 * swaps the list and filter, then redraws everything.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyListDetailResponseEntity
import jp.miveza.hamiand1.tver.extension.InvalidPositionException
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.FavoriteFilteredLabelSeriesViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.FavoriteFilteredLabelTalentViewHolder
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class FavoriteFilteredContentAdapter(
        private var items: List<ApiMyListDetailResponseEntity.FavoriteContent>,
        private var filterType: FilterType,
        private val listener: BaseFavoriteEpisodesAdapter.FavoriteItemListener
): BaseFavoriteEpisodesAdapter<RecyclerView.ViewHolder>(listener) {
    /**
     * Only holds the placeholder view; binding just hides it.
     */
    class BadDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each variant carries the view type that onCreateViewHolder maps to its holder.
     */
    private sealed class Item(val viewType: Int) {
        object BadDataContent : Item(VIEW_TYPE_BAD_DATA_CONTENT)
        class SeriesLabel(val series: ApiContentAndTypeEntity) : Item(VIEW_TYPE_SERIES_LABEL)
        class TalentLabel(val talent: ApiContentAndTypeEntity) : Item(VIEW_TYPE_TALENT_LABEL)
        /**
         * index counts contents across all favorites with label rows left out.
         */
        class EpisodeContent(val content: ApiMyListDetailResponseEntity.FavoriteContent, val index: Int) : Item(VIEW_TYPE_EPISODE_CONTENT)
        class LiveContent(val content: ApiMyListDetailResponseEntity.FavoriteContent, val index: Int) : Item(VIEW_TYPE_LIVE_CONTENT)
    }

    companion object {
        const val VIEW_TYPE_SERIES_LABEL = 1
        const val VIEW_TYPE_TALENT_LABEL = 2
        const val VIEW_TYPE_EPISODE_CONTENT = 3
        const val VIEW_TYPE_LIVE_CONTENT = 4
        const val VIEW_TYPE_BAD_DATA_CONTENT = 99
    }

    override fun getItemCount(): Int {
        // For example, favorites with 2 and 3 contents give 2 labels plus 5 contents, so 7 rows.
        return items.size + items.fold(0) { count, item -> count + (item.contents?.size ?: 0) }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SERIES_LABEL -> FavoriteFilteredLabelSeriesViewHolder(parent)
            VIEW_TYPE_TALENT_LABEL -> FavoriteFilteredLabelTalentViewHolder(parent)
            VIEW_TYPE_EPISODE_CONTENT -> MyPageEpisodeItemViewHolder(parent, listener)
            VIEW_TYPE_LIVE_CONTENT -> MyPageLiveItemViewHolder(parent, listener)
            // Zero-by-zero layout params keep the placeholder from taking space even before it is
            // bound.
            VIEW_TYPE_BAD_DATA_CONTENT -> BadDataViewHolder(
                View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(0, 0) }
            )
            else -> throw InvalidViewTypeException(viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FavoriteFilteredLabelSeriesViewHolder -> {
                // The cast holds because getItem returns the same variant here as it did in
                // getItemViewType for this position.
                val item = getItem(position) as Item.SeriesLabel
                val series = item.series
                holder.title = series.content.title
                when (filterType) {
                    FilterType.SPECIAL -> {
                        holder.setThumbnail(
                                TVerApp.getSpecialMainThumbnailURL(series.content.id, series.content.version, TVerApp.ThumbnailSize.SMALL)
                        )
                        // The favorite's position is looked up when the click happens, so it
                        // follows later updates; it is -1 if no favorite has this id.
                        holder.setOnClickListener { listener.onClickSpecialLabel(getPositionFromSameTypeListIndex(series), series.content.id, series.content.version) }
                    }
                    else -> {
                        holder.setThumbnail(
                                TVerApp.getSeriesThumbnailURL(series.content.id, series.content.version, TVerApp.ThumbnailSize.SMALL)
                        )
                        holder.setOnClickListener { listener.onClickSeriesLabel(getPositionFromSameTypeListIndex(series), series.content.id, series.content.version) }
                    }
                }
            }
            is FavoriteFilteredLabelTalentViewHolder -> {
                val item = getItem(position) as Item.TalentLabel
                val talent = item.talent
                holder.setTitle(talent.content.name)
                holder.setThumbnail(talent.content)
                holder.setOnClickListener { listener.onClickTalentLabel(getPositionFromSameTypeListIndex(talent), talent.content.id, talent.content.version) }
            }
            is MyPageEpisodeItemViewHolder -> {
                val item = getItem(position) as Item.EpisodeContent
                val content = item.content
                val index = item.index
                val hasDivider = item.content.isNew ?: false

                holder.onBind(content, index, hasDivider)

                // Runs after onBind, so under the series filter the content's own title replaces
                // what onBind set, and the subtitle is cleared.
                if (filterType == FilterType.SERIES) {
                    item.content.content?.let { episodeContent ->
                        holder.title = episodeContent.title
                        holder.subTitle = null
                    }
                }
            }
            is MyPageLiveItemViewHolder -> {
                val item = getItem(position) as Item.LiveContent
                val content = item.content
                val index = item.index
                val hasDivider = item.content.isNew ?: false

                holder.onBind(content, index, hasDivider)

                if (filterType == FilterType.SERIES) {
                    item.content.content?.let { episodeContent ->
                        holder.title = episodeContent.title
                        holder.subTitle = null
                    }
                }
            }
            is BadDataViewHolder -> {
                // GONE keeps the row out of layout even if the holder is recycled with a size.
                holder.itemView.visibility = View.GONE
            }
            else -> {
                Timber.w("Undefined ViewHolder type: ${holder.javaClass.simpleName}")
            }
        }
    }

    /**
     * Leaving filterType out keeps the current filter.
     */
    fun update(newItems: List<ApiMyListDetailResponseEntity.FavoriteContent>, filterType: FilterType = this.filterType) {
        this.filterType = filterType
        items = newItems
        notifyDataSetChanged()
    }

    // Each favorite takes one label row followed by its contents; malformed data maps to a hidden row.
    private fun getItem(position: Int): Item {
        try {
            var relativePosition = position

            for (index in items.indices) {
                val item = items[index]

                when {
                    // Zero means the position lands on this favorite's label row.
                    relativePosition == 0 -> return when (filterType) {
                        // A null favorite throws here and is caught below, which turns the row
                        // into the hidden placeholder.
                        FilterType.SERIES, FilterType.SPECIAL -> Item.SeriesLabel(item.favorite!!)
                        FilterType.TALENT -> Item.TalentLabel(item.favorite!!)
                    }
                    // The pre-decrement always consumes the label row, even when this branch is
                    // not taken, so the next branch indexes into contents. Every other branch
                    // keeps relativePosition at zero or above, so only a negative incoming
                    // position gets here; it stays negative, and the row ends as BadDataContent.
                    --relativePosition < 0 -> relativePosition -= item.contents!!.size
                    // Trace with favorites of 2 and 3 contents at position 5: on the first
                    // favorite, 5 becomes 4, which is not below 2, so it drops to 2. On the
                    // second, 2 becomes 1, which is below 3, so the result is its content 1.
                    relativePosition < (item.contents?.size ?: 0) -> {
                        return if (item.contents!!.get(relativePosition).contentType == ApiContentEntity.Type.LIVE) {
                            // Subtracting the index + 1 labels seen so far gives the content-only
                            // index, so 5 - 2 = 3 in the trace above.
                            Item.LiveContent(item.contents!!.get(relativePosition), position - (index + 1))
                        } else {
                            Item.EpisodeContent(item.contents!!.get(relativePosition), position - (index + 1))
                        }
                    }
                    else -> relativePosition -= (item.contents?.size ?: 0)
                }
            }

            // The position is past the last row.
            throw InvalidPositionException(position)
        } catch (e: Throwable) {
            // Any failure, such as a null favorite or an out-of-range position, maps to a hidden
            // row instead of an exception.
            Timber.d("bad data content")
            return Item.BadDataContent
        }
    }

    private fun getPositionFromSameTypeListIndex(entity: ApiContentAndTypeEntity): Int {
        for ((index, item) in items.withIndex()) {
            // Only the content id is compared, so with duplicate ids the first favorite wins.
            if (item.favorite?.content?.id == entity.content.id) return index
        }

        return -1
    }
}
