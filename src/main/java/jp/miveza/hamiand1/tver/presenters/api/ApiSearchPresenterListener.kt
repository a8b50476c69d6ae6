package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchResponseEntity

/**
 * The presenter passes non-null values to both callbacks.
 */
interface ApiSearchPresenterListener {
	fun onApiSearchResponse(response: ApiSearchResponseEntity)
	fun onApiSearchError(error: ApiServiceError)
}
