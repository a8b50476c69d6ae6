/*
 * Receives the outcome of ApiHomeComponentsPresenter: either the decoded, non-null components for
 * the requested page or an ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeComponentsResponseEntity

interface ApiHomeComponentsPresenterListener {
    fun onApiHomeComponentsResponse(response: ApiHomeComponentsResponseEntity)
    fun onApiHomeComponentsError(error: ApiServiceError)
}
