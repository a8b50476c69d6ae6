package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsDetailResponseEntity

/**
 * ニュースDetail API呼び出しリスナー
 */
interface ApiNewsDetailPresenterListener {
    /**
     * API呼び出しエラー時に呼び出される
     * @param error ApiServiceError
     */
    fun onApiNewsDetailError(error: ApiServiceError)

    /**
     * API呼び出し成功時に呼び出される
     * @param response ApiNewsDetailResponseEntity
     */
    fun onApiNewsDetailResponse(response: ApiNewsDetailResponseEntity)
}
