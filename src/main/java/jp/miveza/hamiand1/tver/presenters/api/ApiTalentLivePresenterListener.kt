package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentLiveResponseEntity

/**
 * Receives either the parsed talent live response or the request's error.
 */
interface ApiTalentLivePresenterListener {

    fun onApiTalentLiveResponse(response: ApiTalentLiveResponseEntity)
    fun onApiTalentLiveError(error: ApiServiceError)
}
