/*
 * Callbacks for special notification results; unregister failures also use the registration-error
 * method, and setNotify installs one.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiFavoriteSpecialNotifyRegistrationPresenterListener {
    fun onApiFavoriteSpecialNotifyRegistered()
    fun onApiFavoriteSpecialNotifyUnregistered()
    fun onApiFavoriteSpecialNotifyRegistrationError(error: ApiServiceError)
}
