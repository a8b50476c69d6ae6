/*
 * Enables or disables the fragment's favorite button to match each Boolean the collected flow
 * emits.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import kotlinx.coroutines.flow.FlowCollector

class FavoriteEnabledCollector(
    private val fragment: LegacyStreaksEpisodeFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.mBinding.episodeTopDetail.favoriteButton.isEnabled = value
    }
}
