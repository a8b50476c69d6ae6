package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity

/**
 * Receives the live-episode recommendation outcome. Its response type is shared with
 * ApiRecommendEpisodePresenterListener, but its method names are its own.
 */
interface ApiRecommendLiveEpisodePresenterListener {
    fun onApiRecommendLiveEpisodeResponse(response: ApiRecommendEpisodeResponseEntity)
    fun onApiRecommendLiveEpisodeError(error: ApiServiceError)
}
