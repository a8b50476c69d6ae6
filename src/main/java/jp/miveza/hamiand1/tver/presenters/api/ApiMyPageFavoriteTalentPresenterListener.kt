package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteTalentResponseEntity

/**
 * お気に入りタレントAPI呼び出しリスナー
 */
interface ApiMyPageFavoriteTalentPresenterListener {
    /**
     * API呼び出しエラー時に呼び出される
     * @param error ApiServiceError
     */
    fun onApiMyPageFavoriteTalentError(error: ApiServiceError)

    /**
     * API呼び出し成功時に呼び出される
     * @param response ApiMyPageFavoriteTalentResponseEntity
     */
    fun onApiMyPageFavoriteTalentResponse(response: ApiMyPageFavoriteTalentResponseEntity)
}
