/*
 * Holds the top-details row of the live detail list. It only inflates its layout and binds no
 * data, and its layout resource ID serves as the row's view type.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.live

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemLiveDetailTopDetailsBinding

class LiveDetailTopDetailsViewHolder(private val binding: ListItemLiveDetailTopDetailsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ListItemLiveDetailTopDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_live_detail_top_details
    }
}
