/*
 * Receives the parsed live channel entity on success, or an ApiServiceError on failure, from
 * ApiLiveChannelPresenter.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveChannelResponseEntity

interface ApiLiveChannelPresenterListener {
    fun onApiLiveChannelResponse(response: ApiLiveChannelResponseEntity)

    fun onApiLiveChannelError(error: ApiServiceError)
}
