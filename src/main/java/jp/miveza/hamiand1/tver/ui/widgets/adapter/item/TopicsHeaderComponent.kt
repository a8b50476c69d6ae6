/*
 * Header row for the topics list, binding a fixed layout with no data and no onBind override.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopTopicHeaderBinding

class TopicsHeaderComponent : ComponentBinder<ListItemVideoTopTopicHeaderBinding>(
    R.layout.list_item_video_top_topic_header,
    ListItemVideoTopTopicHeaderBinding::class
)
