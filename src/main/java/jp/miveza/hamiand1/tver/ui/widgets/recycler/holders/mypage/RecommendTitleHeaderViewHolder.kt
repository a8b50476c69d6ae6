/*
 * Holds the section title row above recommended videos; its text is fixed when the holder is
 * created.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemMyPageComponentTitleBinding

class RecommendTitleHeaderViewHolder(binding: ListItemMyPageComponentTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        ListItemMyPageComponentTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    companion object {
        // The layout id serves as this holder's view type.
        const val VIEW_TYPE = R.layout.list_item_my_page_component_title
    }

    init {
        // Set once at construction, so binding a recycled holder needs no further text update.
        binding.componentTitle.setText(R.string.recommended_videos)
    }
}
