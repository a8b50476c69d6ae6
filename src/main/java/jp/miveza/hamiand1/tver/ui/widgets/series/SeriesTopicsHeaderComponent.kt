/*
 * Header row for the series topics list: it only passes its layout and binding class to
 * ComponentBinder and binds no data.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesTopTopicHeaderBinding
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder

class SeriesTopicsHeaderComponent(
) : ComponentBinder<ListItemSeriesTopTopicHeaderBinding>(
    R.layout.list_item_series_top_topic_header, ListItemSeriesTopTopicHeaderBinding::class
)
