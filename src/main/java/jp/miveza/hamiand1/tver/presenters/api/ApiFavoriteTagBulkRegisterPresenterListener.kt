/*
 * Receives the outcome of a bulk favorite-tag registration: success or an ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiFavoriteTagBulkRegisterPresenterListener {

    fun onApiFavoriteTagBulkRegistered()
    fun onApiFavoriteTagBulkRegistrationError(error: ApiServiceError)
}
