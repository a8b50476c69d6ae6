/*
 * Receives the outcome of a series-talents request: the parsed entity on success, otherwise the
 * error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesTalentsResponseEntity

interface ApiSeriesTalentsPresenterListener {
    fun onApiSeriesTalentsResponse(response: ApiSeriesTalentsResponseEntity)
    fun onApiSeriesTalentsError(error: ApiServiceError)
}
