/*
 * Callback pair for an episode status check: success delivers an ApiContentAndTypeEntity and
 * failure an ApiServiceError, the same success and error split as the other listeners here.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity

interface ApiEpisodeStatusCheckListener {
    fun onApiEpisodeStatusCheckResponse(response: ApiContentAndTypeEntity)
    fun onApiEpisodeStatusCheckError(error: ApiServiceError)
}
