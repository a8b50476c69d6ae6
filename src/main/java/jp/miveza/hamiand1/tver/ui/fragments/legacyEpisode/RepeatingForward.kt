/*
 * Passes the repeated right-seek hit count to the proxy's repeatingForward step.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel

internal suspend fun LegacyStreaksEpisodeFragment.seekRepeatingRight(it: PropagateKeyEventViewModel.RepeatedlyHitSeek) {
    // Does nothing while no proxy is set.
    viewModel.playerProxy?.repeatingForward(it.count)
}
