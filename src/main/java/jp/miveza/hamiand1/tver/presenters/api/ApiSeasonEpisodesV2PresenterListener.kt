/*
 * Receives the results of a season-episodes request. Both methods echo back the season and
 * last-episode IDs the request was made with.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesV2ResponseEntity

interface ApiSeasonEpisodesV2PresenterListener {
    fun onApiSeasonEpisodesV2Response(seasonID: String, lastEpisodeID: String, response: ApiSeasonEpisodesV2ResponseEntity)
    fun onApiSeasonEpisodesV2Error(seasonID: String, lastEpisodeID: String, error: ApiServiceError)
}
