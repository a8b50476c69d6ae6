/*
 * Shows one notification message with a close button in a list row, and hands removal to the
 * owner.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopNotificationBinding
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder

class SeriesNotificationComponent(
    private val notification: String,
    private val notificationRemoveListener: (SeriesNotificationComponent) -> Unit
) :
    ComponentBinder<ListItemSeriesDetailsTopNotificationBinding>(
        layoutId = R.layout.list_item_series_details_top_notification,
        bindingType = ListItemSeriesDetailsTopNotificationBinding::class) {

    override fun onBind(binding: ListItemSeriesDetailsTopNotificationBinding) {
        binding.notificationText.text = notification
        // Passes this component itself so the owner can tell which row to remove; nothing is
        // removed here, and the listener is set again on each bind.
        binding.notificationClose.setOnClickListener { notificationRemoveListener(this@SeriesNotificationComponent) }
    }
}
