/*
 * Shows a series title and an episode title in one list row.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopTitleBinding

/**
 * エピソード：　タイトル表示
 */
class EpisodeTitleComponent(
    private val seriesTitle: String?,
    private val episodeTitle: String?
) : ComponentBinder<ListItemVideoTopTitleBinding>(
    R.layout.list_item_video_top_title,
    ListItemVideoTopTitleBinding::class
) {

    /**
     * Titles are set as given; a null title leaves its text view empty.
     */
    override fun onBind(binding: ListItemVideoTopTitleBinding) {
        binding.seriesTitle.text = seriesTitle
        binding.episodeTitle.text = episodeTitle
    }
}
