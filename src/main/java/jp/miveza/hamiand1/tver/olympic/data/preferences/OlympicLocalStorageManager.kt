/*
 * Keeps the time sports descriptions were last fetched in the "tver.local.olympic" store, using
 * one shared instance. Callers reach that instance through getInstance, which also sets the
 * context the storage calls rely on.
 */
package jp.miveza.hamiand1.tver.olympic.data.preferences

import android.content.Context

import jp.miveza.hamiand1.tver.core.common.preferences.LocalStorageManager

class OlympicLocalStorageManager(fileName: String) : LocalStorageManager(fileName) {
    companion object {
        private const val FILE_NAME = "tver.local.olympic"

        /**
         * Built once with the companion, so every getInstance call returns this same object.
         */
        private val instance = OlympicLocalStorageManager(FILE_NAME)

        fun getInstance(context: Context): OlympicLocalStorageManager {
            // Using the application context means the shared instance never holds on to a passed
            // Activity or Service.
            instance.setApplicationContext(context.applicationContext)
            return instance
        }
    }

    enum class Key(val keyName: String) {
        // 競技説明の最新取得時刻
        SPORTS_DESCRIPTION_LATEST_FETCHED_TIME("SPORTS_DESCRIPTION_LATEST_FETCHED_TIME"),
        ;
    }

    fun putSportsDescriptionLatestFetchedTime(time: Long) {
        saveValue(Key.SPORTS_DESCRIPTION_LATEST_FETCHED_TIME.keyName, time)
    }
    fun getSportsDescriptionLatestFetchedTime(): Long {
        // Passes 0L as the default for a missing value.
        return getLongValue(Key.SPORTS_DESCRIPTION_LATEST_FETCHED_TIME.keyName, 0L)
    }
}
