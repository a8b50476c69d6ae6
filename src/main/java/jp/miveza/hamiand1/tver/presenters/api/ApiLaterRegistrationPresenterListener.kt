/*
 * Callbacks through which ApiLaterRegistrationPresenter reports a successful register, a
 * successful unregister, or a failure of either.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiLaterRegistrationPresenterListener {
    fun onApiLaterRegistered()

    fun onApiLaterUnregistered()

    fun onApiLaterRegistrationError(error: ApiServiceError)
}
