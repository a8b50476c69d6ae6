/*
 * Abstract Room database base class. Room generates the implementation, which supplies the
 * BrowserDao and ProfileDao returned by the two abstract getters.
 */
package jp.co.renmeto.sdk.core.database

import androidx.room.RoomDatabase
import app.database.BrowserDao
import app.database.ProfileDao

abstract class SDKDatabase : RoomDatabase() {

    abstract fun getLogDao(): BrowserDao

    abstract fun getDataDao(): ProfileDao

    companion object {
        private var instance: SDKDatabase? = null
    }
}
