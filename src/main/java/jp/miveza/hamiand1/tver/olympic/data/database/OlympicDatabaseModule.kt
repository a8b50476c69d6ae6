/*
 * Builds the Room database on the first request and caches it in this object, so every later call
 * returns that same instance whatever context it passes.
 */
package jp.miveza.hamiand1.tver.olympic.data.database

import android.content.Context
import androidx.room.Room

object OlympicDatabaseModule {
    private var olympicDataBase: OlympicDataBase? = null

    private const val DATABASE_NAME = "olympic_database"

    fun getOlympicDataBase(context: Context): OlympicDataBase {
        return olympicDataBase ?: run {
            // The application context is used so the cached database does not keep an Activity or
            // other short-lived context alive.
            val applicationContext = context.applicationContext
            val newOlympicDataBase = Room.databaseBuilder(
                applicationContext,
                OlympicDataBase::class.java,
                DATABASE_NAME,
            ).build()
            olympicDataBase = newOlympicDataBase
            newOlympicDataBase
        }
    }
}
