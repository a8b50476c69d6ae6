/*
 * Shows search history as a header row, one row per entry and a trailing spacer row, and shows
 * none of these when there is no history. Adapter positions run one ahead of indices into items
 * because of the header. An entry is deleted either by its delete button or by swiping it left.
 * Both paths remove it from items, pass it to onDeleteHistory and notify the removal. Taps pass
 * the entry and its index to the listener, and update replaces the whole list.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.search

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.database.entity.SearchHistory
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.DividerSpaceViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.search.SearchHistoryHeaderViewHolder
import jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.search.SearchKeywordItemViewHolder
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class SearchHistoryAdapter(private val listener: SearchHistoryListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Extends the header's delete-all listener so the same object can be handed to the header
     * holder.
     */
    interface SearchHistoryListener : SearchHistoryHeaderViewHolder.OnClickDeleteAllHistoryListener {
        fun onClickHistoryItem(item: SearchHistory, position: Int)
        fun onDeleteHistory(victim: SearchHistory)
    }

    private val items = mutableListOf<SearchHistory>()

    /**
     * Example: 3 entries give 5 rows. An empty list gives 0, so neither header nor spacer is
     * shown.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0
    else items.size + 2 // 検索履歴ヘッダと末尾の余白

    override fun getItemViewType(position: Int) = when (position) {
        0 -> R.layout.list_item_search_history_header
        // With 3 entries: position 0 is the header, 4 is the spacer, and 1 to 3 are entries.
        itemCount - 1 -> R.layout.list_item_divider_space // 2つ目はRVの余裕
        else -> R.layout.list_item_search_history_content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.list_item_search_history_header -> SearchHistoryHeaderViewHolder(parent, listener)
        R.layout.list_item_search_history_content -> SearchKeywordItemViewHolder(parent).apply {
            setOnClickListener {
                // Subtracting one turns the adapter position into an index. The range check
                // rejects the header, the spacer and NO_POSITION, which becomes -2.
                val index = adapterPosition - 1
                if (index >= 0 && index < items.size) {
                    listener.onClickHistoryItem(items[index], index)
                }
            }
            setOnDeleteClickListener {
                val position = adapterPosition
                val index = position - 1
                if (index >= 0 && index < items.size) {
                    val victim = items.removeAt(index)
                    listener.onDeleteHistory(victim)
                    // Removing the last entry drops itemCount from 3 to 0, so the header, the
                    // entry and the spacer are removed together.
                    if (items.isEmpty()) { // 履歴が空になる場合は他のViewHodlerも含めてすべて削除する
                        notifyItemRangeRemoved(0, 3)
                    } else {
                        // Uses the adapter position, not the index, because RecyclerView counts
                        // the header.
                        notifyItemRemoved(position)
                    }
                }
            }
        }
        R.layout.list_item_divider_space -> DividerSpaceViewHolder(parent).apply {
            spaceHeight = itemView.resources.getDimensionPixelSize(R.dimen.search_history_list_bottom_padding)
            setBackgroundResource(R.color.background_color)
            topDividerVisible = false
            bottomDividerVisible = false
            shiftDivider = false
        }

        else -> throw IllegalArgumentException("Invalid viewType: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchHistoryHeaderViewHolder -> { // nop
            }
            is SearchKeywordItemViewHolder -> {
                // Entry rows start at position 1, so position 1 reads items[0].
                val index = position - 1
                val item = items[index]
                holder.apply {
                    text = item.keyWord
                    when (item) {
                        is SearchHistory.SearchKeywordHistory -> setSearchThumbnail()
                        is SearchHistory.SearchSeriesHistory -> setSeriesThumbnail(TVerApp.getSeriesThumbnailURL(item.seriesId, item.version, TVerApp.ThumbnailSize.SMALL), item.isShowThumbnail)
                        is SearchHistory.SearchTalentHistory -> setTalentThumbnail(TVerApp.getTalentThumbnailURL(item.talentId, item.version, TVerApp.ThumbnailSize.SMALL), item.isShowThumbnail)
                    }
                    showDeleteAndSearchIconAlways()
                }
            }
            is DividerSpaceViewHolder -> { // nop
            }
            else -> Timber.w("Undefined ViewHolder type: ${holder.javaClass.simpleName}")
        }
    }

    /**
     * Replaces all entries.
     */
    fun update(newItems: List<SearchHistory>) {
        val oldSize = items.size
        items.clear()
        items.addAll(newItems)
        // With equal sizes only rows 1 to oldSize are rebound (for example rows 1 to 4 when 4
        // entries replace 4), leaving the header and spacer alone. With two empty lists this
        // notifies an empty range.
        if (oldSize == newItems.size) {
            // サイズが変わらない場合は履歴ヘッダの再描画をしない
            notifyItemRangeChanged(1, oldSize, false)
        } else {
            // A size change can add or remove the header and spacer as well, so every row is
            // refreshed.
            notifyDataSetChanged()
        }
    }

    /**
     * The returned helper still has to be attached to the RecyclerView before swiping works.
     */
    fun createSwipeDeleteHelper(context: Context) = ItemTouchHelper(SwipeDeleteCallback(context))

    /**
     * Zero drag directions and LEFT as the only swipe direction: rows can be swiped left but not
     * dragged.
     */
    private inner class SwipeDeleteCallback(context: Context): ItemTouchHelper.SimpleCallback(
            0, ItemTouchHelper.LEFT
    ) {
        // Either drawable may be null, so every use below is null-safe.
        private val swipeBackground = context.getDrawable(R.color.swipe_delete_button_background_color)
        private val swipeIcon = context.getDrawable(R.mipmap.search_flick_delete)

        override fun isLongPressDragEnabled() = false

        override fun isItemViewSwipeEnabled() = true

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

        // Follows the same removal and notification steps as the delete button.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.adapterPosition
            val index = position - 1
            if (index >= 0 && index < items.size) {
                val victim = items.removeAt(index)
                listener.onDeleteHistory(victim)
                if (items.isEmpty()) { // 履歴が空になる場合は他のViewHodlerも含めてすべて削除する
                    notifyItemRangeRemoved(0, 3)
                } else {
                    notifyItemRemoved(position)
                }
            }
        }

        override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
            // The threshold is a fraction of the row width. Example: a 120 px icon on a 1080 px
            // row gives about 0.11, so swiping past roughly 11% deletes. With no icon the default
            // threshold is used.
            return swipeIcon?.run { intrinsicWidth.toFloat() / viewHolder.itemView.width.toFloat() }
                    ?: super.getSwipeThreshold(viewHolder)
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Only entry rows get movement flags. The header and spacer return 0, so they cannot
            // be swiped.
            return if (viewHolder is SearchKeywordItemViewHolder) super.getMovementFlags(recyclerView, viewHolder) else 0
        }

        override fun onChildDraw(c: Canvas,
                                 recyclerView: RecyclerView,
                                 viewHolder: RecyclerView.ViewHolder,
                                 dX: Float,
                                 dY: Float,
                                 actionState: Int,
                                 isCurrentlyActive: Boolean
        ) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

            val itemView = viewHolder.itemView
            swipeBackground?.run {
                // dX is negative when swiping left, so the background fills the strip the row has
                // uncovered, from the right edge plus dX up to the right edge.
                setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                draw(c)
            }
            swipeIcon?.run {
                // Half the spare height, used to centre the icon vertically.
                val offset = (itemView.height - intrinsicHeight) / 2
                // Example with a 100 px icon: at dX -40, left is 60 and the icon spans right-40 to
                // right+60, so 40 px show and the icon follows the row's edge. From dX -100 on,
                // left clamps to 0 and the icon stays fully shown at the right edge.
                val left = (dX.toInt() + intrinsicWidth).coerceAtLeast(0)
                setBounds(itemView.right + left - intrinsicWidth,
                        itemView.top + offset,
                        itemView.right + left,
                        itemView.bottom - offset)
                draw(c)
            }
        }
    }
}
