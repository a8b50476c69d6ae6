/*
 * Room database, version 1, whose one entity is the sports description table, reached through the
 * DAO that sportsDescriptionDao returns.
 */
package jp.miveza.hamiand1.tver.olympic.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import jp.miveza.hamiand1.tver.olympic.data.source.local.entity.LocalOlympicSportsDescription

@Database(
    entities = [LocalOlympicSportsDescription::class],
    version = 1,
)
abstract class OlympicDataBase : RoomDatabase() {
    abstract fun sportsDescriptionDao(): SportsDescriptionDao
}
