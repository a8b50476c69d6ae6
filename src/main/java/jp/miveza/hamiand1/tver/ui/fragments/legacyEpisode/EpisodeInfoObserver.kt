/*
 * Feeds each episode info value from the view model into the fragment's episode info modal setup.
 * collectLatest drops handling of an older value when a newer one arrives.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

import jp.miveza.hamiand1.tver.ui.fragments.episode.EpisodeInfoComponent

internal class EpisodeInfoObserver(private val fragment: LegacyStreaksEpisodeFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.episodeInfoFlow.collectLatest { episodeInfoComponent ->
            if (episodeInfoComponent == EpisodeInfoComponent()) return@collectLatest
            fragment.setupEpisodeInfoModal(episodeInfoComponent)
        }
    }
}
