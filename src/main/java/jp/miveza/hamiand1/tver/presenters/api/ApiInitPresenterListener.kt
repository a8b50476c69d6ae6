/*
 * Receives either the parsed init entity or the error from the init request.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiInitResponseEntity

interface ApiInitPresenterListener {
    fun onApiInitResponse(response: ApiInitResponseEntity)
    fun onApiInitError(error: ApiServiceError)
}
