/*
 * Binds the recommendation list header row, setting its text from the string resource id given at
 * construction.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopRecommendHeaderBinding

class RecommendHeaderComponent(
    private val headerTitleStringResId: Int
) : ComponentBinder<ListItemVideoTopRecommendHeaderBinding>(
    R.layout.list_item_video_top_recommend_header,
    ListItemVideoTopRecommendHeaderBinding::class
) {

    override fun onBind(binding: ListItemVideoTopRecommendHeaderBinding) {
        binding.headerText.setText(headerTitleStringResId)
    }
}
