/*
 * Sets the view model's suspicion-user flag whenever the collected flow emits, logging it first.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class LoginSuspicionCollector(
    private val fragment: LegacyStreaksEpisodeFragment
) : FlowCollector<Pair<String, String>> {

    /**
     * The pair's contents are ignored, so every emission sets the flag to true.
     */
    override suspend fun emit(value: Pair<String, String>) {
        Timber.d("TVerApp.setSuspicionUser => true")
        fragment.viewModel.suspicionUser = true
    }
}
