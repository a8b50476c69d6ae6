/*
 * Callback contract for the special feature details request. Neither method receives a request ID,
 * so replies cannot be matched to individual calls.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailsResponseEntity

interface ApiSpecialFeatureDetailsPresenterListener {
    /**
     * 特集詳細APIレスポンス通知
     */
    fun onApiSpecialFeatureDetailsResponse(response: ApiSpecialFeatureDetailsResponseEntity)

    /**
     * 特集詳細APIエラー通知
     */
    fun onApiSpecialFeatureDetailsError(error: ApiServiceError)
}
