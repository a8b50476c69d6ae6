/*
 * Passes the repeated hit count to the player proxy's repeatEndForward; while no proxy exists, the
 * call is skipped.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import jp.miveza.hamiand1.tver.ui.activities.PropagateKeyEventViewModel

internal suspend fun LegacyStreaksEpisodeFragment.seekSingleRight(
    repeatedlyHitSeek: PropagateKeyEventViewModel.RepeatedlyHitSeek
) {
    viewModel.playerProxy?.repeatEndForward(
        repeatedlyHitSeek.count
    )
}
