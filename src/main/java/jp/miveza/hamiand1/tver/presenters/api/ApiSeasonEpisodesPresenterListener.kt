/*
 * Receives a season's episodes tagged with its season ID, or an error; the entity and error
 * parameters are nullable, so implementers must handle null.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeasonEpisodesResponseEntity

interface ApiSeasonEpisodesPresenterListener {
	fun onApiSeasonEpisodesResponse(seasonId: String, response: ApiSeasonEpisodesResponseEntity?)
	fun onApiSeasonEpisodesError(error: ApiServiceError?)
}
