package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity

/**
 * Receives the outcome of ApiRecommendEpisodePresenter's request: the recommendation entity, or
 * the ApiServiceError.
 */
interface ApiRecommendEpisodePresenterListener {
    fun onApiRecommendEpisodeResponse(response: ApiRecommendEpisodeResponseEntity)
    fun onApiRecommendEpisodeError(error: ApiServiceError)
}
