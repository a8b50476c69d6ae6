/*
 * Persists a favorite-filter type string, with a Flow to read it and a suspend save.
 */
package jp.miveza.hamiand1.tver.data.repository.source

import kotlinx.coroutines.flow.Flow

interface LocalFavoriteFilterDatasource {
    fun getFavoriteFilterType(): Flow<String>
    suspend fun saveFavoriteFilterType(type: String)
}
