/*
 * Finishes a repeated right seek by passing the hit count to the proxy.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel

internal suspend fun LegacyStreaksEpisodeFragment.endSeekRight(it: PropagateKeyEventViewModel.RepeatedlyHitSeek) {
    // Does nothing while no proxy is set.
    viewModel.playerProxy?.repeatEndForward(it.count)
}
