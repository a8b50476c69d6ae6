/*
 * Implements GetSeriesUseCase as a cold Flow that calls the repository with the series id on each
 * collection and emits its single response.
 */
package jp.miveza.hamiand1.feature.home.usecase.impl

import javax.inject.Inject

import jp.miveza.hamiand1.feature.home.repository.SeriesContentsRepository
import jp.miveza.hamiand1.feature.home.usecase.GetSeriesUseCase
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.SeriesV2Response

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSeriesUseCaseImpl @Inject constructor(
    private val seriesContentsRepository: SeriesContentsRepository
) : GetSeriesUseCase {


    /**
     * Nothing is fetched until the flow is collected. An exception from getSeries reaches the
     * collector.
     */
    override fun invoke(seriesID: String) : Flow<SeriesV2Response> = flow {

        val seriesResponse = seriesContentsRepository.getSeries(seriesID)
       
        emit(seriesResponse)
    }

}
