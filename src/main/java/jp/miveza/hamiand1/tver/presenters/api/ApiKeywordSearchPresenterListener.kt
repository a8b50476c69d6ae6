package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiKeywordSearchResponseEntity

/**
 * Receives either the parsed keyword search entity or the error from a search request.
 */
interface ApiKeywordSearchPresenterListener {
    fun onApiKeywordSearchResponse(response: ApiKeywordSearchResponseEntity)
    fun onApiKeywordSearchError(error: ApiServiceError)
}
