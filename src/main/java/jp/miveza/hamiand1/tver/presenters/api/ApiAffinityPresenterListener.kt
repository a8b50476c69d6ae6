/*
 * Callbacks that receive ApiAffinityPresenter's outcome: either the decoded affinity entity or the
 * ApiServiceError from the request.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiAffinityEntity

interface ApiAffinityPresenterListener {
    fun onApiAffinityError(error: ApiServiceError)
    fun onApiAffinityResponse(response: ApiAffinityEntity)
}
