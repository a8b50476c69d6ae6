/*
 * Wraps a search-history fetch in a no-argument function so it can be passed as a callback.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search

import jp.miveza.hamiand1.tver.database.base.DataRepository

internal class SearchKeywordHistoryReload(
    private val dataRepository: DataRepository
) : () -> Unit {
    override fun invoke() {
        // The fetched result is not kept.
        dataRepository.getAllSearchHistory()
    }

}
