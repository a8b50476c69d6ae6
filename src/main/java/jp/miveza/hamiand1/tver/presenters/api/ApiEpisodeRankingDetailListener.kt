/*
 * Callback contract for episode ranking detail results: one method receives the parsed ranking
 * detail entity, the other an ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRankingDetailResponseEntity

interface ApiEpisodeRankingDetailListener {
    fun onApiEpisodeRankingDetailResponse(response: ApiRankingDetailResponseEntity)
    fun onApiEpisodeRankingDetailError(error: ApiServiceError)
}
