/*
 * Resumes a coroutine waiting on the SDK's "later" registration call. A failure resumes it with
 * the SDK error wrapped in ApiServiceError. A success resumes it with Response.success(true) and
 * then publishes LaterRegistrationChangedEvent(episodeId, true).
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

class TVerApiDatasourceImplLaterRegisterCallback internal constructor(
    private val continuation: CancellableContinuation<Response<Boolean, ApiServiceError>>,
    private val episodeId: String
) : TVerAppCallback<TVerAppResponse, TVerAppError> {
    override fun onFailure(error: TVerAppError) {
        continuation.resumeWith(Result.success(Response.failure(ApiServiceError(error))))
    }

    override fun onSuccess(response: TVerAppResponse?) {
        // The response is only logged, never parsed. Neither handler checks continuation.isActive.
        Timber.d("callLaterRegister onSuccess $response")
        continuation.resumeWith(Result.success(Response.success(true)))
        // The event is published after the resume call, the reverse of the order used by the
        // good-registration callbacks.
        EventBus.publish(LaterRegistrationChangedEvent(episodeId, true))
    }
}
