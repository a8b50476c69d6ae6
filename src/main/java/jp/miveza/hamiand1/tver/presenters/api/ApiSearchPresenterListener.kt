package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchResponseEntity

/**
 * Both callbacks take nullable types, but the presenter only passes non-null values.
 */
interface ApiSearchPresenterListener {
	fun onApiSearchResponse(response: ApiSearchResponseEntity?)
	fun onApiSearchError(error: ApiServiceError?)
}
