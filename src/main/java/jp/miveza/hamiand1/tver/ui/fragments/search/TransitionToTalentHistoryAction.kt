/*
 * Wraps a repository call as a no-argument function, and each invocation requests all search
 * history.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import jp.miveza.hamiand1.tver.database.base.DataRepository

internal class TransitionToTalentHistoryAction(private val repository: DataRepository): () -> Unit {
    override fun invoke() {
        repository.getAllSearchHistory()
    }
}
