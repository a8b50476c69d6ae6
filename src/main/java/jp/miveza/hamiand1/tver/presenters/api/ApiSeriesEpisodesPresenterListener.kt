/*
 * Receives the outcome of a series-episodes request: the parsed entity on success, otherwise the
 * error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesEpisodesResponseEntity

interface ApiSeriesEpisodesPresenterListener {
    fun onApiSeriesEpisodesResponse(response: ApiSeriesEpisodesResponseEntity)
    fun onApiSeriesEpisodesError(error: ApiServiceError)
}
