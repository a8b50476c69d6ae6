/*
 * Receives the outcome of ApiNewerPresenter: either a decoded, non-null newer entity or an
 * ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewerEntity

interface ApiNewerPresenterListener {
    fun onApiNewerResponse(response: ApiNewerEntity)
    fun onApiNewerError(error: ApiServiceError)
}
