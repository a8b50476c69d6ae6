/*
 * Wraps the top notification row of a recycler list: the text and the visibility of the bottom
 * space are read from and written straight to the bound views, and the adapter supplies the close
 * button's click handler. The holder stores no state of its own, so the views are the only record
 * of what was bound.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopNotificationBinding

class EpisodeInformationViewHolder(
    private val binding: ListItemSeriesDetailsTopNotificationBinding
) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(
        ListItemSeriesDetailsTopNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    var text: CharSequence?
        get() = binding.notificationText.text
        set(value) { binding.notificationText.text = value }

    /**
     * GONE is used rather than INVISIBLE, so a hidden space takes no room in the row.
     */
    var isShownBottomSpace: Boolean
        get() = binding.ltSpace.visibility == View.VISIBLE
        set(value) { binding.ltSpace.visibility = if (value) View.VISIBLE else View.GONE }

    fun setOnClickCloseListener(listener: View.OnClickListener?) {
        binding.notificationClose.setOnClickListener(listener)
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_series_details_top_notification
    }
}
