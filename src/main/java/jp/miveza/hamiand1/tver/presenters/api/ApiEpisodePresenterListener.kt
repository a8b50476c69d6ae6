/*
 * Callbacks for ApiEpisodePresenter: onApiEpisodeResponse receives the decoded episode, and
 * onApiEpisodeError receives the ApiServiceError of a failed request.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity

interface ApiEpisodePresenterListener {
    fun onApiEpisodeResponse(response: ApiEpisodeResponseEntity)
    fun onApiEpisodeError(error: ApiServiceError)
}
