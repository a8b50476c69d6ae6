/*
 * Shows a fixed empty-season placeholder row. It only inflates its layout and keeps no binding,
 * since nothing in it changes from item to item.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.series

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeasonEmptyBinding

class SeasonEmptyViewHolder(binding: ListItemSeasonEmptyBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_season_empty
    }

    constructor(parent: ViewGroup) : this(
        ListItemSeasonEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
