/*
 * Callback contract for the special feature item request. Each method also receives the request's
 * special ID, so a listener can ignore replies to other requests.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity

interface ApiSpecialFeatureDetailPresenterListener {
    /**
     * 特集アイテム表示APIレスポンス通知
     */
    fun onApiSpecialFeatureDetailResponse(response: ApiSpecialFeatureDetailResponseEntity, id: String)

    /**
     * 特集アイテム表示APIエラー通知
     */
    fun onApiSpecialFeatureDetailError(error: ApiServiceError, id: String)
}
