/*
 * Resumes a coroutine waiting on the SDK's episode good-unregistration call, with
 * Response.success(false) on success or the wrapped SDK error on failure. On success,
 * GoodRegistrationChangedEvent(episodeId, false) is published before the caller is resumed.
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.CancellableContinuation

class TVerApiDatasourceImplGoodUnregisterEpisodeCallback internal constructor(
    private val continuation: CancellableContinuation<Response<Boolean, ApiServiceError>>,
    private val episodeId: String
) : TVerAppCallback<TVerAppResponse, TVerAppError> {
    override fun onFailure(error: TVerAppError) {
        // If the continuation is inactive (cancelled or already resumed), both handlers return
        // early, skipping both the event and the resume.
        if (!continuation.isActive) return
        continuation.resumeWith(Result.success(Response.failure(ApiServiceError(error))))
    }

    override fun onSuccess(response: TVerAppResponse?) {
        if (!continuation.isActive) return
        EventBus.publish(GoodRegistrationChangedEvent(episodeId, false))
        continuation.resumeWith(Result.success(Response.success(false)))
    }
}
