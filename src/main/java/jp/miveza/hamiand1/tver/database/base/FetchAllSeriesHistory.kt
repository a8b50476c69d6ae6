/*
 * Suspends while reading every series search-history row through the series DAO.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

suspend fun fetchAllSeriesHistory(): List<SearchHistory.SearchSeriesHistory> {
    return DataRepository.database.searchSeriesHistoryDao().getAll()
}
