package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSeriesResponseEntity

/**
 * Both callbacks take nullable types, though the presenter only passes non-null values.
 */
interface ApiRecommendSeriesPresenterListener {
	fun onApiRecommendSeriesResponse(response: ApiRecommendSeriesResponseEntity)
	fun onApiRecommendSeriesError(error: ApiServiceError)
}
