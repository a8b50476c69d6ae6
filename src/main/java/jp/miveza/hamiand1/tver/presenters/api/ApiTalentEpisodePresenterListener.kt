/*
 * Callback contract for a talent-episode request: one method receives the parsed response entity,
 * the other receives the ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentEpisodeResponseEntity

interface ApiTalentEpisodePresenterListener {

    fun onApiTalentEpisodeResponse(response: ApiTalentEpisodeResponseEntity)
    fun onApiTalentEpisodeError(error: ApiServiceError)
}
