/*
 * Callback contract for a talent request, with one method for the parsed entity and one for the
 * service error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentResponseEntity

interface ApiTalentPresenterListener {

    fun onApiTalentResponse(response: ApiTalentResponseEntity)
    fun onApiTalentError(error: ApiServiceError)
}
