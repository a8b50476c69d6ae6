/*
 * Callback contract for a live-episode topics request, taking the shared topics-episode entity on
 * success or the service error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsEpisodeResponseEntity

interface ApiTopicsLiveEpisodePresenterListener {

    fun onApiTopicsLiveEpisodeResponse(response: ApiTopicsEpisodeResponseEntity)
    fun onApiTopicsLiveEpisodeError(error: ApiServiceError)
}
