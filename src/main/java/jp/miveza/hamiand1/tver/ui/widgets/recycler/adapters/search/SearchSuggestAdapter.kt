/*
 * Lists search suggestion entries, each with a thumbnail chosen by its type, followed by one
 * spacer row. A tap passes the entry and its position to the listener. update swaps in a new list
 * and redraws every row.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.search

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.domainModel.entities.cdn.CdnSuggestDictionaryEntry
import jp.miveza.hamiand1.tver.extension.InvalidViewTypeException
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.DividerSpaceViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.search.SearchKeywordItemViewHolder
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class SearchSuggestAdapter(
        private var items: List<CdnSuggestDictionaryEntry> = emptyList(),
        private val listener: OnClickSuggestListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickSuggestListener {
        fun onClickSuggest(entry: CdnSuggestDictionaryEntry, position: Int)
    }

    /**
     * The spacer is always counted, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = items.size + 1 // 末尾の余白

    /**
     * Example with 3 entries: positions 0 to 2 are entries and position 3 is the spacer.
     */
    override fun getItemViewType(position: Int) = if (position < items.size) R.layout.list_item_search_history_content else R.layout.list_item_divider_space

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.list_item_search_history_content -> SearchKeywordItemViewHolder(parent).apply {
            setOnClickListener {
                val position = adapterPosition
                // Ignores taps while the holder has no position, or when the position now falls at
                // or past the end of items.
                if (position == RecyclerView.NO_POSITION || position >= items.size) return@setOnClickListener
                listener.onClickSuggest(items[position], position)
            }
        }
        // Unlike the history spacer, no background colour is set here.
        R.layout.list_item_divider_space -> DividerSpaceViewHolder(parent).apply {
            spaceHeight = itemView.resources.getDimensionPixelSize(R.dimen.search_history_list_bottom_padding)
            topDividerVisible = false
            bottomDividerVisible = false
            shiftDivider = false
        }

        else -> throw InvalidViewTypeException(viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchKeywordItemViewHolder -> {
                // There is no header, so the position indexes items directly.
                val item = items[position]
                holder.apply {
                    text = item.name
                    // Series and talent entries build a small thumbnail URL from id and v. DEFAULT
                    // uses the generic thumbnail.
                    when (item.type) {
                        CdnSuggestDictionaryEntry.Type.SERIES -> setSeriesThumbnail(TVerApp.getSeriesThumbnailURL(item.id, item.v, TVerApp.ThumbnailSize.SMALL), item.isShowThumbnail())
                        CdnSuggestDictionaryEntry.Type.TALENT -> setTalentThumbnail(TVerApp.getTalentThumbnailURL(item.id, item.v, TVerApp.ThumbnailSize.SMALL), item.isShowThumbnail())
                        CdnSuggestDictionaryEntry.Type.DEFAULT -> setDefaultThumbnail()
                    }
                }
            }
            is DividerSpaceViewHolder -> { // nop
            }
            else -> Timber.w("Undefined ViewHolder type: ${holder.javaClass.simpleName}")
        }
    }

    fun update(newItems: List<CdnSuggestDictionaryEntry>) {
        items = newItems
        // Every row is redrawn, because nothing tracks which entries changed.
        notifyDataSetChanged()
    }
}
