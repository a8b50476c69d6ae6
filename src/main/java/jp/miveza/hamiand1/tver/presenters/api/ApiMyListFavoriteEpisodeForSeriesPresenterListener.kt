package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteAssociatedEpisodesResponseEntity

/**
 * 番組のお気に入りをLeaf単位で取得
 */
interface ApiMyListFavoriteEpisodeForSeriesPresenterListener {

    /**
     * response受信
     */
    fun onApiMyListFavoriteEpisodeForSeriesResponse(response: ApiMyPageFavoriteAssociatedEpisodesResponseEntity)

    /**
     * error
     */
    fun onApiMyListFavoriteEpisodeForSeriesError(error: ApiServiceError)
}
