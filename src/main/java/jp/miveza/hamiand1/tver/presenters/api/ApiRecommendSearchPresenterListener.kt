/*
 * Callback contract for the recommend-search presenter: one method receives the decoded entity and
 * the other the wrapped service error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSearchResponseEntity

interface ApiRecommendSearchPresenterListener {
	fun onApiRecommendSearchResponse(response: ApiRecommendSearchResponseEntity)
	fun onApiRecommendSearchError(error: ApiServiceError)
}
