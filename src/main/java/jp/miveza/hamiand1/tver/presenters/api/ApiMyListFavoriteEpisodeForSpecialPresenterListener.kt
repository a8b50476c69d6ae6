package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteAssociatedEpisodesResponseEntity

/**
 * スペシャルのお気に入りを取得
 */
interface ApiMyListFavoriteEpisodeForSpecialPresenterListener {

    /**
     * response受信
     */
    fun onApiMyListFavoriteEpisodeForSpecialResponse(response: ApiMyPageFavoriteAssociatedEpisodesResponseEntity)

    /**
     * error
     */
    fun onApiMyListFavoriteEpisodeForSpecialError(error: ApiServiceError)
}
