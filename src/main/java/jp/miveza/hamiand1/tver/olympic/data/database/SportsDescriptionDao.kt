/*
 * Room DAO for the sports description table: fetchAll gives a Flow that re-emits the rows whenever
 * the table changes, and deleteAll empties it.
 */
package jp.miveza.hamiand1.tver.olympic.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.miveza.hamiand1.tver.olympic.data.source.local.entity.LocalOlympicSportsDescription
import kotlinx.coroutines.flow.Flow

@Dao
interface SportsDescriptionDao {
    @Query("SELECT * FROM sports_description")
    fun fetchAll(): Flow<List<LocalOlympicSportsDescription>>

    /**
     * Rows whose primary key already exists are replaced rather than causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(sportsDescriptions: List<LocalOlympicSportsDescription>)

    @Query("DELETE FROM sports_description")
    suspend fun deleteAll()
}
