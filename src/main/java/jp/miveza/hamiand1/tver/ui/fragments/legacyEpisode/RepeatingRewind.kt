/*
 * Passes the repeated left-seek hit count to the proxy's repeatingRewind step.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel

internal suspend fun LegacyStreaksEpisodeFragment.seekRepeatingLeft(it: PropagateKeyEventViewModel.RepeatedlyHitSeek) {
    // Does nothing while no proxy is set.
    viewModel.playerProxy?.repeatingRewind(it.count)
}
