/*
 * Receives either the parsed home topics entity or the error from a topics request.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeTopicsResponseEntity

interface ApiHomeTopicsPresenterListener {
    fun onApiHomeTopicsResponse(response: ApiHomeTopicsResponseEntity)
    fun onApiHomeTopicsError(error: ApiServiceError)
}
