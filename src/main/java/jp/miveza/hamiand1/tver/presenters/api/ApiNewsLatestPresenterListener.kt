package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsLatestResponseEntity

/**
 * ニュース最新 API呼び出しリスナー
 */
interface ApiNewsLatestPresenterListener {
    /**
     * API呼び出しエラー時に呼び出される
     * @param error ApiServiceError
     */
    fun onApiNewsLatestError(error: ApiServiceError)

    /**
     * API呼び出し成功時に呼び出される
     * @param response ApiNewsLatestResponseEntity
     */
    fun onApiNewsLatestResponse(response: ApiNewsLatestResponseEntity)
}
