/*
 * For each emitted string pair, logs a debug line and sets the fragment view model's
 * suspicion-user flag to true; the pair's contents are not read.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private class SuspicionUserCollector<T>(private val fragment: EpisodeFragment): FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        Timber.d("TVerApp.setSuspicionUser => true")
        fragment.viewModel.setSuspicionUser(true)
    }
}
