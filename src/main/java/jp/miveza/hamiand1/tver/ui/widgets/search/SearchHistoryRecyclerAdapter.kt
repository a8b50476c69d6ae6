/*
 * Lists search history strings with one header row at position 0 and one row per entry after it.
 * The header's delete-all button calls onDeleteHistoryALL. Each entry row shows its title and
 * picks its dividers from its position. Tapping the row's delete icon removes that single entry
 * through DataRepository and logs two analytics events, and tapping the row itself calls
 * onClickHistoryItem. update replaces the whole list and redraws every row.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemSearchHistoryContentBinding
import jp.miveza.hamiand1.databinding.ListItemSearchHistoryHeaderBinding
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.logEvent.TverLog

internal class SearchHistoryRecyclerAdapter(
    private var items: List<String> = emptyList(),
    private val onDeleteHistoryALL: () -> Unit = {},
    private val onClickHistoryItem: (String) -> Unit = {}
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // With an empty list the header is hidden too, because zero rows are reported; three
        // entries give 4 rows.
        return if (items.isEmpty()) {
            0
        } else {
            // ヘッダー分を足す
            items.size + 1
        }
    }

    // Only position 0 is the header; onBindViewHolder reads every other position at position - 1.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> RecyclerViewType.HEADER.type
            else -> RecyclerViewType.ITEM.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RecyclerViewType.HEADER.type -> {
                RecentListHeaderViewHolder(parent)
            }
            RecyclerViewType.ITEM.type -> {
                RecentItemViewHolder(parent)
            }
            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecentListHeaderViewHolder -> {
                // The listener is reattached on each bind and ignores the clicked View, calling
                // only the constructor callback.
                holder.setOnDeleteClickListener { onDeleteHistoryALL() }
            }
            is RecentItemViewHolder -> {
                // Shifted by one for the header, so position 1 shows items[0].
                holder.refresh(items[position - 1])
            }
        }
    }

    fun update(newItems: List<String>) {
        items = newItems
        // Redraws all rows without an item-level diff, which also recomputes each row's dividers
        // because they depend on itemCount.
        notifyDataSetChanged()
    }

    // The numbers are only tags passed from getItemViewType to onCreateViewHolder.
    private enum class RecyclerViewType constructor(val type: Int) {
        HEADER(0),
        ITEM(1);
    }

    inner class RecentListHeaderViewHolder(private val binding: ListItemSearchHistoryHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ListItemSearchHistoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        fun setOnDeleteClickListener(listener: View.OnClickListener) {
            binding.allHistoryDelete.setOnClickListener(listener)
        }
    }

    // Inner so that refresh can read the adapter's itemCount and onClickHistoryItem.
    inner class RecentItemViewHolder(private val binding: ListItemSearchHistoryContentBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ListItemSearchHistoryContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        init {
            // Forced visible once when the holder is created; refresh never hides it.
            binding.historyDelete.visibility = View.VISIBLE
        }

        fun refresh(title: String) {
            binding.title.text = title

            // itemCount includes the header, so > 2 means at least two entries. With 3 entries
            // (itemCount 4), position 1 gets the top and short bottom dividers, position 3 the
            // long bottom one, and position 2 only the short bottom one.
            if (itemCount > 2) {
                when (adapterPosition) {
                    1 -> {
                        binding.topDivider.visibility = View.VISIBLE
                        binding.bottomDivider.visibility = View.VISIBLE
                        binding.bottomDividerLong.visibility = View.GONE
                    }
                    itemCount - 1 -> {
                        binding.topDivider.visibility = View.GONE
                        binding.bottomDivider.visibility = View.GONE
                        binding.bottomDividerLong.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.topDivider.visibility = View.GONE
                        binding.bottomDivider.visibility = View.VISIBLE
                        binding.bottomDividerLong.visibility = View.GONE
                    }

                }
            } else {
                // 履歴が1件のときの仕切り
                binding.topDivider.visibility = View.VISIBLE
                // A single entry is both first and last, so it gets the top divider and the long
                // bottom one.
                binding.bottomDivider.visibility = View.GONE
                binding.bottomDividerLong.visibility = View.VISIBLE
            }

            // Deletion goes straight to DataRepository. This adapter's items change only when
            // update is called again.
            binding.historyDelete.setOnClickListener {
                // delete単体でデリートして更新
                DataRepository.deleteSearchHistoryAndRefresh(title)
                // Both log calls share the screen path, category and action, and their label
                // carries the deleted title.
                TverLog.sendEvent(
                    config = true,
                    scroll = false,
                    launchApp = false,
                    activity = "/search",
                    type = TverLog.GAType.EVENT,
                    category = "app",
                    action = "history/clear",
                    label = "/history/$title"
                )
                TverLog.sendTVerTagEvent(
                    activityName = "/search",
                    category = "app",
                    action = "history/clear",
                    label = "/history/$title"
                )
            }

            // Tapping elsewhere on the row hands the title to the constructor's
            // onClickHistoryItem.
            binding.root.setOnClickListener {
                onClickHistoryItem(title)
            }
        }
    }
}
