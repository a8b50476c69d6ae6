/*
 * Relays navigation requests from the ranking adapter's item listener to the home adapter, which
 * opens series or episode screens.
 */
package jp.miveza.hamiand1.feature.home.widgets.home.home

import jp.miveza.hamiand1.feature.home.widgets.home.item.ranking.V6HomeRankingAdapter

class SettingEpisodeRankingViewListener(
    private val adapter: V6HomeAdapter
) : V6HomeRankingAdapter.ItemSelectedListener {
    /**
     * The id and version are passed through unchanged; the same holds for the episode method
     * below.
     */
    override fun addSeriesFragment(seriesId: String, version: Int) {
        adapter.addSeriesFragment(seriesId, version)
    }

    override fun addEpisodeFragment(episodeId: String, version: Int) {
        adapter.addEpisodeFragment(episodeId, version)
    }
}
