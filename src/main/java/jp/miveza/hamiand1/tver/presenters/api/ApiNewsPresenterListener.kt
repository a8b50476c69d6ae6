/*
 * Receives the news outcome from ApiNewsPresenter: a parsed ApiNewsResponseEntity on success, or
 * an ApiServiceError on failure.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsResponseEntity

interface ApiNewsPresenterListener {
    fun onApiNewsResponse(response: ApiNewsResponseEntity)
    fun onApiNewsError(error: ApiServiceError)
}
