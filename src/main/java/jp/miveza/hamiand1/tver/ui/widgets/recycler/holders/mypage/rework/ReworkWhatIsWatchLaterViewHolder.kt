/*
 * Holds a static row whose content comes entirely from its inflated layout. It has no bind step,
 * so the same holder can be reused at any position without updating.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.mypage.rework

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.databinding.ListItemReworkMyPageWhatIsWatchLaterBinding

/**
 * ViewHolder for the "あとで見る" component description
 */
class ReworkWhatIsWatchLaterViewHolder(
    binding: ListItemReworkMyPageWhatIsWatchLaterBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passing false leaves attaching the view to RecyclerView while parent still supplies the
     * layout params.
     */
    constructor(parent: ViewGroup) : this(
        ListItemReworkMyPageWhatIsWatchLaterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
