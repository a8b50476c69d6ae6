/*
 * Callback contract for a topics-series request: one method for the decoded series entity, one for
 * the service error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsSeriesResponseEntity

interface ApiTopicsSeriesPresenterListener {

    fun onApiTopicsSeriesResponse(response: ApiTopicsSeriesResponseEntity)
    fun onApiTopicsSeriesError(error: ApiServiceError)
}
