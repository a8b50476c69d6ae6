package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity

/**
 * マイページのおすすめ取得
 */
interface ApiRecommendMyPageLaterPresenterListener {

    /**
     * response受信
     */
    fun onApiRecommendMyPageResponse(response: ApiMyPageRecommendResponseEntity)

    /**
     * error
     */
    fun onApiRecommendMyPageError(error: ApiServiceError)
}
