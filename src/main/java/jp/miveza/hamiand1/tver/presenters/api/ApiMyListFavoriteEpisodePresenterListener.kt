package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteEpisodesResponseEntity

/**
 * Leaf単位のお気に入りを取得
 */
interface ApiMyListFavoriteEpisodePresenterListener {

    /**
     * response受信
     */
    fun onApiMyListFavoriteEpisodeResponse(response: ApiMyPageFavoriteEpisodesResponseEntity)

    /**
     * error
     */
    fun onApiMyListFavoriteEpisodeError(error: ApiServiceError)
}
