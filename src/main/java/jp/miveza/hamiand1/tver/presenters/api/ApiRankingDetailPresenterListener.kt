package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRankingDetailResponseEntity

/**
 * Callback pair for ApiRankingDetailPresenter: one method takes the parsed ranking detail, the
 * other takes the ApiServiceError.
 */
interface ApiRankingDetailPresenterListener {
    fun onApiRankingDetailResponse(response: ApiRankingDetailResponseEntity)
    fun onApiRankingDetailError(error: ApiServiceError)
}
