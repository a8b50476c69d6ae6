/*
 * Receives the outcome of ApiEpisodeRankingPresenter: either a decoded, non-null ranking entity on
 * success or an ApiServiceError on failure.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeRankingResponseEntity

interface ApiEpisodeRankingPresenterListener {
    fun onApiEpisodeRankingResponse(response: ApiHomeRankingResponseEntity)
    fun onApiEpisodeRankingError(error: ApiServiceError)
}
