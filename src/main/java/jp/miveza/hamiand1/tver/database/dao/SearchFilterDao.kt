/*
 * Room DAO for SearchFilter rows: plain insert, delete by id, clear all and read all.
 */
package jp.miveza.hamiand1.tver.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import jp.miveza.hamiand1.tver.database.entity.SearchFilter

@Dao
interface SearchFilterDao {
    /**
     * With no conflict strategy Room aborts, so inserting a SearchFilter whose key already exists
     * throws.
     */
    @Insert
    suspend fun insert(searchFilter: SearchFilter)

    @Query("DELETE FROM SearchFilter WHERE id = :id")
    suspend fun delete(id: String)

    @Query("DELETE FROM SearchFilter")
    suspend fun deleteAll()

    @Query("SELECT * FROM SearchFilter")
    suspend fun getAll(): List<SearchFilter>
}
