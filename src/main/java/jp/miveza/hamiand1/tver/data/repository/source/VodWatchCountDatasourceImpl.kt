/*
 * Stores the watch count in Preferences DataStore under a single Long key.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class VodWatchCountDatasourceImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : VodWatchCountDatasource {

    /**
     * Each collection builds a new flow that emits one snapshot and then completes, so later
     * increments are not seen unless the flow is collected again.
     */
    override val vodWatchCount: Flow<Long>
        get() = flow {
            emit(dataStore.data.first()[VOD_WATCH_COUNT_KEY] ?: 0L)
        }

    override suspend fun incrementVodWatchCount() {
        // edit runs the read and the write as one atomic transaction, so concurrent increments are
        // not lost; an unset count becomes 1.
        dataStore.edit { preferences ->
            val current = preferences[VOD_WATCH_COUNT_KEY] ?: 0L
            preferences[VOD_WATCH_COUNT_KEY] = current + 1
        }
    }

    companion object {
        private val VOD_WATCH_COUNT_KEY = longPreferencesKey("VOD_WATCH_COUNT_KEY")
    }
}
