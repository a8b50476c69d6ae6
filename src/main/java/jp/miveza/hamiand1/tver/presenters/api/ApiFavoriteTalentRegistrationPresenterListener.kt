/*
 * Receives results of favorite-talent register and unregister requests; both kinds of failure
 * share the one error method.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiFavoriteTalentRegistrationPresenterListener {

    fun onApiFavoriteTalentRegistered()

    fun onApiFavoriteTalentUnregistered()

    fun onApiFavoriteTalentRegistrationError(error : ApiServiceError)
}
