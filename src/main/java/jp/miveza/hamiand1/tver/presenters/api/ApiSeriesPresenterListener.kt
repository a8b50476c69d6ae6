/*
 * Callback contract for a series request: one method for the parsed entity, one for the error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesResponseEntity

interface ApiSeriesPresenterListener {
    fun onApiSeriesResponse(response: ApiSeriesResponseEntity)
    fun onApiSeriesError(error: ApiServiceError)
}
