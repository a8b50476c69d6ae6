/*
 * Header row whose text comes from a string resource chosen by the caller.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import androidx.annotation.StringRes

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesTopRecommendHeaderBinding
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder

class SeriesRecommendHeaderComponent(
    @StringRes private val headerTitleStringResId: Int
) :
    ComponentBinder<ListItemSeriesTopRecommendHeaderBinding>(
        layoutId = R.layout.list_item_series_top_recommend_header,
        bindingType = ListItemSeriesTopRecommendHeaderBinding::class) {

    override fun onBind(binding: ListItemSeriesTopRecommendHeaderBinding) {
        // The resource id is resolved when the row binds, so the text follows the current
        // configuration's resources.
        binding.headerText.setText(headerTitleStringResId)
    }
}
