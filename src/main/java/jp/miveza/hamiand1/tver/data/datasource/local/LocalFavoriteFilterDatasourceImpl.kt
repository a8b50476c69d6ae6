/*
 * Stores the chosen favorites filter as one string preference. Reading takes a single snapshot of
 * the store and falls back to the series filter label when nothing is saved. Saving overwrites
 * that key.
 */
package jp.miveza.hamiand1.tver.data.datasource.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import jp.miveza.hamiand1.tver.data.repository.source.LocalFavoriteFilterDatasource
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.mypage.rework.ReworkFilterType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class LocalFavoriteFilterDatasourceImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : LocalFavoriteFilterDatasource {


    /**
     * Emits exactly once per collection and then completes, so an existing collector never sees
     * later saves. Collect again to get a fresh value.
     */
    override fun getFavoriteFilterType():Flow<String> = flow {
        val filter = (dataStore.data.first()[FAVORITE_FILTER_TYPE_KEY])
        Timber.d("LocalFavoriteFilterDatasource getFavoriteFilterType: $filter")
        emit(filter ?: ReworkFilterType.SERIES.logLabel)
    }

    override suspend fun saveFavoriteFilterType(type: String) {
        Timber.d("LocalFavoriteFilterDatasource saveFavoriteFilterType: $type")
        // Any string is stored as given, with no check that it matches a known filter label.
        dataStore.edit { it[FAVORITE_FILTER_TYPE_KEY] = type }
    }

    companion object {
        private val FAVORITE_FILTER_TYPE_KEY = stringPreferencesKey("FAVORITE_FILTER_TYPE_KEY")
    }
}
