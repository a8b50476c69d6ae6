/*
 * Loads series data for a series id through SeriesContentsApi.callSeriesV2. It returns the entity
 * or throws TVerAppErrorException with the result's error when none came back. The constructor is
 * marked for javax.inject injection.
 */
package jp.miveza.hamiand1.feature.home.repository.impl

import javax.inject.Inject

import jp.miveza.hamiand1.feature.home.repository.SeriesContentsRepository
import jp.miveza.hamiand1.tver.core.network.api.TVerAppErrorException
import jp.miveza.hamiand1.tver.core.network.api.contents.SeriesContentsApi
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.SeriesV2Response

class SeriesContentsRepositoryImpl @Inject constructor(private val api: SeriesContentsApi) :
    SeriesContentsRepository {

    override suspend fun getSeries(seriesID: String): SeriesV2Response =
        api.callSeriesV2(seriesID).run {
            entity ?: throw TVerAppErrorException(error)
        }
}
