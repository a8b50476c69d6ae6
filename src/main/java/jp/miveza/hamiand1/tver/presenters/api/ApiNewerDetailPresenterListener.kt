/*
 * Receives the outcome of ApiNewerDetailPresenter: either a decoded, non-null detail entity or an
 * ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewerDetailEntity

interface ApiNewerDetailPresenterListener {
    fun onApiNewerDetailResponse(response: ApiNewerDetailEntity)
    fun onApiNewerDetailError(error: ApiServiceError)
}
