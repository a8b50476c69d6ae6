package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity

/**
 * Callback pair for ApiRecommendMyPageFavoritePresenter: one method takes the My Page
 * recommendation entity, the other takes the ApiServiceError.
 */
interface ApiRecommendMyPageFavoritePresenterListener {
    fun onApiRecommendMyPageResponse(response: ApiMyPageRecommendResponseEntity)
    fun onApiRecommendMyPageError(error: ApiServiceError)
}
