package jp.miveza.hamiand1.tver.data.datasource.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.data.entity.AdTemplateEntity
import jp.miveza.hamiand1.tver.data.repository.source.LocalAdTemplateDatasource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

class LocalAdTemplateDatasourceImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : LocalAdTemplateDatasource {

    /**
     * Emits the stored JSON as a map once; nothing stored yet gives an empty map.
     */
    override fun getAdTemplate(): Flow<Map<String, AdTemplateEntity>> = flow {
        val json = dataStore.data.first()[AD_TEMPLATE_JSON_KEY]
        emit(json?.let { Json.decodeFromString<Map<String, AdTemplateEntity>>(it) } ?: emptyMap())
    }

    /**
     * Stores the JSON with the server time of the save, which the repository compares to decide
     * when to fetch again.
     */
    override suspend fun setAdTemplate(adTemplateJson: String) {
        dataStore.edit { preferences ->
            preferences[AD_TEMPLATE_JSON_KEY] = adTemplateJson
            preferences[AD_TEMPLATE_FETCHED_TIME_KEY] = TVer.getCurrentTime()
        }
    }

    override fun getAdTemplateJsonFetchedTime(): Flow<Long> = flow {
        emit(dataStore.data.first()[AD_TEMPLATE_FETCHED_TIME_KEY] ?: 0L)
    }

    companion object {
        private val AD_TEMPLATE_JSON_KEY = stringPreferencesKey("AD_TEMPLATE_JSON_KEY")
        private val AD_TEMPLATE_FETCHED_TIME_KEY = longPreferencesKey("AD_TEMPLATE_FETCHED_TIME_KEY")
    }
}
