/*
 * Passes onGet to DataRepository.getAllHistory, then posts the returned history to allHistory
 * sorted newest searchTime first.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

suspend fun loadAllSearchHistory(
    onGet: suspend (List<SearchHistory>) -> Unit
) {
    DataRepository.getAllHistory(onGet).also {
        DataRepository.allHistory.postValue(it.sortedByDescending { h -> h.searchTime })
    }
}
