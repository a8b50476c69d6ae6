/*
 * Receives the outcome of ApiHomeSpecialPresenter: either a decoded, non-null special entity on
 * success or an ApiServiceError on failure.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeSpecialResponseEntity

interface ApiHomeSpecialPresenterListener {
    fun onApiHomeSpecialResponse(response: ApiHomeSpecialResponseEntity)
    fun onApiHomeSpecialError(error: ApiServiceError)
}
