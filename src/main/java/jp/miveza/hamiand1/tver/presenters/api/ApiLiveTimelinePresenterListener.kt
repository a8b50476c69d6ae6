/*
 * Receives a channel's parsed timeline together with its channel id, or an ApiServiceError, from
 * ApiLiveTimelinePresenter.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity

interface ApiLiveTimelinePresenterListener {
    fun onApiLiveTimelineResponse(channelId: String, response: ApiLiveTimelineResponseEntity)

    fun onApiLiveTimelineError(error: ApiServiceError)
}
