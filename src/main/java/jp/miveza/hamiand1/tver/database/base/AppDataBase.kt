/*
 * Room database type that hands out the five DAOs through abstract accessors; callers get a DAO
 * from one database instance, and a subclass or Room-generated code supplies each implementation.
 */
package jp.miveza.hamiand1.tver.database.base

import androidx.room.RoomDatabase
import jp.miveza.hamiand1.tver.database.dao.LocalNotificationDao
import jp.miveza.hamiand1.tver.database.dao.SearchFilterDao
import jp.miveza.hamiand1.tver.database.dao.SearchHistoryDao
import jp.miveza.hamiand1.tver.database.dao.SearchSeriesHistoryDao
import jp.miveza.hamiand1.tver.database.dao.SearchTalentHistoryDao

/**
 * DB
 */
abstract class AppDataBase: RoomDatabase() {
    /**
     * Keyword search history is reached through SearchHistoryDao, so this accessor's name and its
     * return type differ.
     */
    abstract fun searchKeywordHistoryDao(): SearchHistoryDao
    abstract fun localNotificationDao(): LocalNotificationDao
    abstract fun searchSeriesHistoryDao(): SearchSeriesHistoryDao
    abstract fun searchTalentHistoryDao(): SearchTalentHistoryDao
    abstract fun searchFilterDao(): SearchFilterDao
}
