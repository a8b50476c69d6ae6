package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteSpecialResponseEntity

/**
 * お気に入り特集API呼び出しリスナー
 */
interface ApiMyPageFavoriteSpecialPresenterListener {
    /**
     * API呼び出しエラー時に呼び出される
     * @param error ApiServiceError
     */
    fun onApiMyPageFavoriteSpecialError(error: ApiServiceError)

    /**
     * API呼び出し成功時に呼び出される
     * @param response ApiMyPageFavoriteSpecialResponseEntity
     */
    fun onApiMyPageFavoriteSpecialResponse(response: ApiMyPageFavoriteSpecialResponseEntity)
}
