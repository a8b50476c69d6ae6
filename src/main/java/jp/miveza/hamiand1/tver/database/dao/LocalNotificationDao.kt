/*
 * Room DAO for the LocalNotificationModel table, used to store, remove and list episode
 * notification entries.
 */
package jp.miveza.hamiand1.tver.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import jp.miveza.hamiand1.tver.database.entity.LocalNotificationModel

@Dao
interface LocalNotificationDao {
    /**
     * REPLACE means inserting a model whose key already exists overwrites that row instead of
     * failing; the delete statement keys on episodeId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(localNotificationModel: LocalNotificationModel)

    @Delete
    suspend fun delete(localNotificationModel: LocalNotificationModel)

    /**
     * Removes the row with this episodeId; if none matches, nothing changes.
     */
    @Query("DELETE FROM LocalNotificationModel WHERE episodeId = :episodeId")
    suspend fun deleteById(episodeId: String)

    @Query("SELECT * FROM LocalNotificationModel")
    suspend fun getAll(): List<LocalNotificationModel>
}
