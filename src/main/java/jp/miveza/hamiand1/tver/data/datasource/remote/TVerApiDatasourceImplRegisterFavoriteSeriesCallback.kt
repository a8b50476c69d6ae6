/*
 * Resumes a coroutine waiting on the SDK's favorite-series registration call, with
 * Response.success(true) on success or the wrapped SDK error on failure. On success it also
 * publishes FavoriteSeriesRegistrationChangedEvent(seriesId, true).
 */
package jp.miveza.hamiand1.tver.data.datasource.remote

import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.presenters.api.Response
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.CancellableContinuation

class TVerApiDatasourceImplRegisterFavoriteSeriesCallback internal constructor(
    private val continuation: CancellableContinuation<Response<Boolean, ApiServiceError>>,
    private val seriesId: String
) : TVerAppCallback<TVerAppResponse, TVerAppError> {
    override fun onFailure(error: TVerAppError) {
        if (!continuation.isActive) return
        continuation.resumeWith(Result.success(Response.failure(ApiServiceError(error))))
    }

    override fun onSuccess(response: TVerAppResponse?) {
        // The event goes out before the isActive check, so listeners are told of the registration
        // even when the caller was cancelled. Only the resume is skipped in that case.
        EventBus.publish(FavoriteSeriesRegistrationChangedEvent(seriesId, true))
        if (!continuation.isActive) return
        continuation.resumeWith(Result.success(Response.success(true)))
    }
}
