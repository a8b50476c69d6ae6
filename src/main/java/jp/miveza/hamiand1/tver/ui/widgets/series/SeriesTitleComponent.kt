/*
 * Fills the series title header with the title and a broadcaster line, and hides the on-air date
 * view.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import android.view.View
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopTitleBinding
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder

class SeriesTitleComponent(
    private val title: String,
    private val broadcastProviderName: String,
    private val broadcastDateLabel: String
) : ComponentBinder<ListItemSeriesDetailsTopTitleBinding>(
    R.layout.list_item_series_details_top_title,
    ListItemSeriesDetailsTopTitleBinding::class
) {
    override fun onBind(binding: ListItemSeriesDetailsTopTitleBinding) {
        binding.seriesTitle.text = title
        // The provider name and date label are joined by one space, so an empty date label leaves
        // a trailing space.
        binding.broadcaster.text = "$broadcastProviderName $broadcastDateLabel"
        binding.onAirDate.visibility = View.GONE
    }
}
