/*
 * Suspends while reading every keyword search-history row through the keyword DAO.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

suspend fun fetchAllKeywordHistory(): List<SearchHistory.SearchKeywordHistory> {
    return DataRepository.database.searchKeywordHistoryDao().getAll()
}
