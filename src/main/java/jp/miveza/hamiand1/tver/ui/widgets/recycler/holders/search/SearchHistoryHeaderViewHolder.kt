/*
 * Shows the header row of the search history list and forwards taps on its delete-all control to
 * the listener passed in at construction. VIEW_TYPE is the layout resource id, which is unique
 * among the app's resources.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSearchHistoryHeaderBinding

class SearchHistoryHeaderViewHolder(
    private val binding: ListItemSearchHistoryHeaderBinding,
    private val listener: OnClickDeleteAllHistoryListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_search_history_header
    }

    constructor(parent: ViewGroup, listener: OnClickDeleteAllHistoryListener) : this(
        binding = ListItemSearchHistoryHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
        listener = listener
    )

    init {
        // Bound once here instead of on every bind, because the listener is fixed for the holder's
        // whole lifetime.
        binding.allHistoryDelete.setOnClickListener {
            listener.onClickDeleteAllHistory()
        }
    }

    interface OnClickDeleteAllHistoryListener {
        fun onClickDeleteAllHistory()
    }

}
