/*
 * Receives the parsed live episode entity on success, or an ApiServiceError on failure, from
 * ApiLiveEpisodePresenter.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity

interface ApiLiveEpisodePresenterListener {
    fun onApiLiveEpisodeResponse(response: ApiLiveEpisodeResponseEntity)

    fun onApiLiveEpisodeError(error: ApiServiceError)
}
