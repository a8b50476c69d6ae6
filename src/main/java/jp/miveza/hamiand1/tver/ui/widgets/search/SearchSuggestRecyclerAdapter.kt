/*
 * Shows search suggestion strings in a RecyclerView, reusing the search-history row layout with
 * its delete control hidden. The whole list is replaced through update, which rebinds every row.
 * For each row, refresh sets the text, chooses which dividers show from the row's position and the
 * item count, and sets a click handler that passes the row's title to onClickSuggestItem.
 */
package jp.miveza.hamiand1.tver.ui.widgets.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemSearchHistoryContentBinding

/**
 * items is only replaced through update, and the default callback does nothing when a row is
 * clicked.
 */
class SearchSuggestRecyclerAdapter(

    private var items: List<String> = listOf(),
    private val onClickSuggestItem: (String) -> Unit = { /* no-op */ }

) : RecyclerView.Adapter<SearchSuggestRecyclerAdapter.RecentItemViewHolder>() {

    // There is a single view type, and getItemViewType returns 1 for every position, so all rows
    // use the same holder.
    private enum class RecyclerViewType(val type: Int) {
        ITEM(1)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = RecyclerViewType.ITEM.type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentItemViewHolder {
        return RecentItemViewHolder(parent)
    }

    // The bound position indexes items directly, so items must only change through update, which
    // tells the adapter to rebind.
    override fun onBindViewHolder(holder: RecentItemViewHolder, position: Int) {
        holder.refresh(items[position])
    }

    // A full rebind is needed because dividers depend on both position and itemCount; going from 2
    // to 3 items, for example, moves the long divider from every row to only the last one.
    fun update(newItems: List<String>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    // The holder is inner so refresh can read the adapter's itemCount and onClickSuggestItem.
    inner class RecentItemViewHolder : RecyclerView.ViewHolder {
        private val binding: ListItemSearchHistoryContentBinding

        /**
         * The delete control is hidden once, when the holder is created, and refresh never touches
         * it, so it stays hidden when rows are reused.
         */
        constructor(binding: ListItemSearchHistoryContentBinding) : super(binding.root) {
            this.binding = binding
            // サジェストなのでX消す。コード再利用してるのでつどつどこのレイアウトでは入らない
            binding.historyDelete.visibility = View.GONE
        }

        constructor(parent: ViewGroup) : this(
            ListItemSearchHistoryContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun refresh(title: String) {

            binding.title.text = title

            // The top divider is always hidden. With 4 items, positions 0 to 2 get the short
            // bottom divider and position 3 gets the long one. With 1 or 2 items, every row gets
            // the long one.
            if (itemCount > 2) {
                if (adapterPosition == itemCount - 1) {
                    // 最下部の線
                    binding.topDivider.visibility = View.GONE
                    binding.bottomDivider.visibility = View.GONE
                    binding.bottomDividerLong.visibility = View.VISIBLE
                } else {
                    binding.topDivider.visibility = View.GONE
                    binding.bottomDivider.visibility = View.VISIBLE
                    binding.bottomDividerLong.visibility = View.GONE
                }
            } else {
                // サジェストが１か２個の場合は消しとく
                binding.topDivider.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
                binding.bottomDividerLong.visibility = View.VISIBLE
            }

            // クリック
            binding.root.setOnClickListener {
                onClickSuggestItem(title)
            }
        }
    }
}
