/*
 * Binds the title row of a live episode. It shows the episode title, with null clearing it, and
 * one line that joins the provider label and the stream period text with a space.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopLiveTitleBinding

class LiveEpisodeTitleComponent(
    private val title: String?,
    private val streamPeriodText: CharSequence,
    private val broadcastProviderLabel: String,
) : ComponentBinder<ListItemVideoTopLiveTitleBinding>(
    R.layout.list_item_video_top_live_title,
    ListItemVideoTopLiveTitleBinding::class
) {
    override fun onBind(binding: ListItemVideoTopLiveTitleBinding) {
        binding.episodeTitle.text = title
        binding.liveStreamingPeriod.text = "${broadcastProviderLabel} ${streamPeriodText}"
    }
}
