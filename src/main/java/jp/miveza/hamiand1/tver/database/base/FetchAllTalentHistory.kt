/*
 * Suspends while reading every talent search-history row through the talent DAO.
 */
package jp.miveza.hamiand1.tver.database.base

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

suspend fun fetchAllTalentHistory(): List<SearchHistory.SearchTalentHistory> {
    return DataRepository.database.searchTalentHistoryDao().getAll()
}
