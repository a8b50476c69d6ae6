/*
 * Binds an episode details row with broadcaster and on-air date labels and a deadline text built
 * from deadLineUTime. A subtitle marker shows only when supportedSubtitle is true. Every bind ends
 * with the rank icon and the separator hidden.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.view.View

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopRankingBinding
import jp.miveza.hamiand1.tver.util.DateUtil

class RankingComponent(
    private val broadcastProviderLabel: String,
    private val broadcastDateLabel: String,
    private val deadLineUTime: Long,
    private val supportedSubtitle: Boolean,
) : ComponentBinder<ListItemVideoTopRankingBinding>(
    R.layout.list_item_video_top_ranking,
    ListItemVideoTopRankingBinding::class
) {
    override fun onBind(binding: ListItemVideoTopRankingBinding) {
        binding.rankIcon.visibility = View.GONE
        binding.separator.visibility = View.VISIBLE
        binding.separator.visibility = View.GONE
        binding.separator.visibility = View.GONE
        binding.broadcaster.text = broadcastProviderLabel
        binding.onAirDate.text = broadcastDateLabel
        binding.subtitle.visibility = if (supportedSubtitle) View.VISIBLE else View.GONE
        // deadLineUTime is passed to DateUtil.getEndAtText unchanged, and its unit and text format
        // are decided there.
        binding.deadline.text = DateUtil.getEndAtText(deadLineUTime)
    }
}
