package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageWatchLaterResponseEntity

/**
 * あとで見る一覧取得
 */
interface ApiMyPageWatchLaterPresenterListener {

    /**
     * response受信
     */
    fun onApiMyPageWatchLaterResponse(response: ApiMyPageWatchLaterResponseEntity)

    /**
     * error
     */
    fun onApiMyPageWatchLaterError(error: ApiServiceError)
}
