/*
 * Room DAO for the SearchKeywordHistory table. It removes an entry by entity or by keyword, clears
 * everything, or lists all entries.
 */
package jp.miveza.hamiand1.tver.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import jp.miveza.hamiand1.tver.database.entity.SearchHistory

@Dao
interface SearchHistoryDao {
    /**
     * With no conflict strategy, inserting an entry whose key already exists throws.
     */
    @Insert
    suspend fun insert(searchHistory: SearchHistory.SearchKeywordHistory)

    @Delete
    suspend fun delete(searchHistory: SearchHistory.SearchKeywordHistory)

    /**
     * Deletes every row with this exact keyWord, so duplicate entries for one keyword go together.
     */
    @Query("DELETE FROM SearchKeywordHistory WHERE keyWord = :keyWord")
    suspend fun delete(keyWord: String)

    @Query("DELETE FROM SearchKeywordHistory")
    suspend fun deleteAll()

    @Query("SELECT * FROM SearchKeywordHistory")
    suspend fun getAll(): List<SearchHistory.SearchKeywordHistory>
}
