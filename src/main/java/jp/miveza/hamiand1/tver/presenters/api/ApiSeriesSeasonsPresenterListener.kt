/*
 * Receives the outcome of a series-seasons request: the parsed entity on success, otherwise the
 * error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesSeasonsResponseEntity

interface ApiSeriesSeasonsPresenterListener {
    fun onApiSeriesSeasonsResponse(response: ApiSeriesSeasonsResponseEntity)
    fun onApiSeriesSeasonsError(error: ApiServiceError)
}
