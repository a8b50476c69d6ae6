/*
 * Declares the Room DAO for talent search history, with suspend methods that insert rows, delete
 * them by entity or by keyWord, clear the SearchTalentHistory table and read all of its rows.
 */
package jp.miveza.hamiand1.tver.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.miveza.hamiand1.tver.database.entity.SearchHistory

@Dao
interface SearchTalentHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(searchHistory: SearchHistory.SearchTalentHistory)

    @Delete
    suspend fun delete(searchHistory: SearchHistory.SearchTalentHistory)


    /**
     * Removes every row whose keyWord matches, and does nothing when no row matches.
     */
    @Query("DELETE FROM SearchTalentHistory WHERE keyWord == :keyWord")
    suspend fun delete(keyWord: String)

    @Query("DELETE FROM SearchTalentHistory")
    suspend fun deleteAll()

    @Query("SELECT * FROM SearchTalentHistory")
    suspend fun getAll(): List<SearchHistory.SearchTalentHistory>
}
