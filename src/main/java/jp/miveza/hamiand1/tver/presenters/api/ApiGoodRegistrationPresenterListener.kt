/*
 * Callbacks for good registration results; both register and unregister failures share
 * onApiGoodRegistrationError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiGoodRegistrationPresenterListener {
    fun onApiGoodRegistered()
    fun onApiGoodRegistrationError(error: ApiServiceError)
    fun onApiGoodUnregistered()
}
