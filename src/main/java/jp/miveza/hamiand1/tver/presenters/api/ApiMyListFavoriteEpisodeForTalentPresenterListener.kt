package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteAssociatedEpisodesResponseEntity

/**
 * タレントのお気に入りを取得
 */
interface ApiMyListFavoriteEpisodeForTalentPresenterListener {

    /**
     * response受信
     */
    fun onApiMyListFavoriteEpisodeForTalentResponse(response: ApiMyPageFavoriteAssociatedEpisodesResponseEntity)

    /**
     * error
     */
    fun onApiMyListFavoriteEpisodeForTalentError(error: ApiServiceError)
}
