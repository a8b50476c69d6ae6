/*
 * Callbacks for favorite-special register and unregister results. Both operations share one error
 * method.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiFavoriteSpecialRegistrationPresenterListener {

    fun onApiFavoriteSpecialRegistered()
    fun onApiFavoriteSpecialUnregistered()
    fun onApiFavoriteSpecialRegistrationError(error: ApiServiceError)
}
