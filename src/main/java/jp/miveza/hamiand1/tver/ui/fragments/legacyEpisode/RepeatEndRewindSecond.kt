/*
 * Passes the left-seek hit count to the proxy's repeatEndRewind, the same call endSeekLeft makes.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel

internal suspend fun LegacyStreaksEpisodeFragment.seekSingleLeft(it: PropagateKeyEventViewModel.RepeatedlyHitSeek) {
    // Does nothing while no proxy is set.
    viewModel.playerProxy?.repeatEndRewind(it.count)
}
