package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeRankingResponseEntity

/**
 * The presenter passes the parsed response, never null.
 */
interface ApiHomeRankingPresenterListener {
    fun onApiHomeRankingResponse(response: ApiHomeRankingResponseEntity)
    fun onApiHomeRankingError(error: ApiServiceError)
}
