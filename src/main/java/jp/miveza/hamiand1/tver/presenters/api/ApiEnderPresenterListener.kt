/*
 * Callback contract for ender requests: receives either the parsed entity or an ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEnderEntity

interface ApiEnderPresenterListener {
    fun onApiEnderResponse(response: ApiEnderEntity)
    fun onApiEnderError(error: ApiServiceError)
}
