/*
 * Declares a use case that yields the series response for a series id as a Flow.
 */
package jp.miveza.hamiand1.feature.home.usecase

import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.SeriesV2Response

import kotlinx.coroutines.flow.Flow

interface GetSeriesUseCase {
    operator fun invoke(seriesID: String): Flow<SeriesV2Response>
}
