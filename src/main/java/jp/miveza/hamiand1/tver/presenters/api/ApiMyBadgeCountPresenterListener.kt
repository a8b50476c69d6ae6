package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyBadgeCountResponseEntity

/**
 * ユーザ情報の新着情報取得イベントリスナー
 */
interface ApiMyBadgeCountPresenterListener {

    /**
     * response受信
     */
    fun onApiMyBadgeCountResponse(response: ApiMyBadgeCountResponseEntity)

    /**
     * error
     */
    fun onApiMyBadgeCountError(error: ApiServiceError)
}
