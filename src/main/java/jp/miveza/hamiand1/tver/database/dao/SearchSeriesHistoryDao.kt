/*
 * Declares the suspend insert, delete, bulk-delete and read operations for series-search history
 * entries.
 */
package jp.miveza.hamiand1.tver.database.dao

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

interface SearchSeriesHistoryDao {
    suspend fun insert(searchHistory: SearchHistory.SearchSeriesHistory)

    suspend fun delete(searchHistory: SearchHistory.SearchSeriesHistory)

    suspend fun delete(keyWord: String)

    suspend fun deleteAll()

    suspend fun getAll(): List<SearchHistory.SearchSeriesHistory>
}
