/*
 * Receives the outcome of ApiHomePresenter: the decoded home entity or an ApiServiceError. home()
 * implements it to resume a coroutine.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity

interface ApiHomePresenterListener {
    fun onApiHomeResponse(response: ApiHomeResponseEntity)
    fun onApiHomeError(error: ApiServiceError)
}
