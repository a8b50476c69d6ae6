/*
 * Holds the static row shown when the favorites list has nothing in it. It needs no bind step
 * because the inflated layout already holds everything it displays.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemReworkMyPageNoFavoriteBinding

class ReworkFavoriteNoDataViewHolder(
    binding: ListItemReworkMyPageNoFavoriteBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Inflates into parent without attaching, which RecyclerView requires because it attaches the
     * holder's view itself.
     */
    constructor(parent: ViewGroup) : this(
        ListItemReworkMyPageNoFavoriteBinding.inflate(
            LayoutInflater.from(
                parent.context,
            ),
            parent,
            false,
        ),
    )
}
