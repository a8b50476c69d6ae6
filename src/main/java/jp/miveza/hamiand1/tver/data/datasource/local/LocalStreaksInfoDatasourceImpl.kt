/*
 * Keeps the streaks info JSON and the time it was saved in a Preferences DataStore. setStreaksInfo
 * writes both values in one edit. getStreaksInfo reads one snapshot and decodes it into a map
 * keyed by string, and getStreaksInfoJsonFetchedTime reads the saved time.
 */
package jp.miveza.hamiand1.tver.data.datasource.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.data.entity.StreaksInfoEntity
import jp.miveza.hamiand1.tver.data.repository.source.LocalStreaksInfoDatasource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

class LocalStreaksInfoDatasourceImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : LocalStreaksInfoDatasource {

    /**
     * Emits the stored JSON as a map once; nothing stored yet gives an empty map.
     */
    override fun getStreaksInfo(): Flow<Map<String, StreaksInfoEntity>> = flow {
        // first() takes a single snapshot, so the flow emits once and does not follow later edits.
        val json = dataStore.data.first()[STREAKS_INFO_JSON_KEY]
        // Stored text that does not decode as this map makes the flow throw.
        emit(json?.let { Json.decodeFromString<Map<String, StreaksInfoEntity>>(it) } ?: emptyMap())
    }

    /**
     * Stores the JSON with the server time of the save, which the repository compares to decide
     * when to fetch again.
     */
    override suspend fun setStreaksInfo(streaksInfoJson: String) {
        // One edit writes both keys together, so the JSON and its time stay paired.
        dataStore.edit { preferences ->
            preferences[STREAKS_INFO_JSON_KEY] = streaksInfoJson
            preferences[STREAKS_INFO_FETCHED_TIME_KEY] = TVer.getCurrentTime()
        }
    }

    override fun getStreaksInfoJsonFetchedTime(): Flow<Long> = flow {
        // Gives 0 when nothing has been saved yet.
        emit(dataStore.data.first()[STREAKS_INFO_FETCHED_TIME_KEY] ?: 0L)
    }

    companion object {
        private val STREAKS_INFO_JSON_KEY = stringPreferencesKey("STREAKS_INFO_JSON_KEY")
        private val STREAKS_INFO_FETCHED_TIME_KEY = longPreferencesKey("STREAKS_INFO_FETCHED_TIME_KEY")
    }
}
