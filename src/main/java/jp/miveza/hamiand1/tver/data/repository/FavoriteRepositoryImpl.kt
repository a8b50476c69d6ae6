/*
 * Implements the favorites repository by passing each call unchanged to one of two injected
 * sources. Registering and removing a favorite series goes to the API datasource, and the
 * favorites filter type is read and saved through the local filter datasource. Nothing is held
 * here, so the two sources can be called in any order.
 */
package jp.miveza.hamiand1.tver.data.repository

import javax.inject.Inject

import jp.miveza.hamiand1.tver.data.repository.source.LocalFavoriteFilterDatasource
import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource
import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.presenters.api.Response

import kotlinx.coroutines.flow.Flow

class FavoriteRepositoryImpl @Inject constructor(
    private val tVerApiDatasource: TVerApiDatasource,
    private val localFavoriteFilterDatasource: LocalFavoriteFilterDatasource
) : FavoriteRepository {

    override suspend fun registerFavoriteSeries(seriesId: String): Response<Boolean, ApiServiceError> {
        return tVerApiDatasource.registerFavoriteSeries(seriesId)
    }

    override suspend fun unregisterFavoriteSeries(seriesId: String): Response<Boolean, ApiServiceError> {
        return tVerApiDatasource.unregisterFavoriteSeries(seriesId)
    }

    /**
     * Returns the local datasource's Flow as it is, so collectors see whatever filter values that
     * source emits.
     */
    override fun getFavoriteFilterType(): Flow<String> {
        return localFavoriteFilterDatasource.getFavoriteFilterType()
    }

    override suspend fun saveFavoriteFilterType(type: String) {
        localFavoriteFilterDatasource.saveFavoriteFilterType(type)
    }
}
