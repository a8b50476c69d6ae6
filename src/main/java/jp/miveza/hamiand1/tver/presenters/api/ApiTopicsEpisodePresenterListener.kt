/*
 * Callback contract for a topics-episode request: one method for the decoded entity, one for the
 * service error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsEpisodeResponseEntity

interface ApiTopicsEpisodePresenterListener {

    fun onApiTopicsEpisodeResponse(response: ApiTopicsEpisodeResponseEntity)
    fun onApiTopicsEpisodeError(error: ApiServiceError)
}
