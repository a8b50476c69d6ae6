/*
 * Receives the result of an unregister-favourite request and resumes the waiting coroutine with
 * it. On success it first publishes a FavoriteSeriesRegistrationChangedEvent marking the series as
 * not favourite. It then resumes with success(false), the series' new favourite state. On failure
 * it wraps the SDK error in ApiServiceError.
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
import kotlin.coroutines.resume

internal class UnregisterFavoriteSeriesCallback(
    private val continuation: CancellableContinuation<Response<Boolean, ApiServiceError>>,
    private val seriesId: String
): TVerAppCallback<TVerAppResponse, TVerAppError> {
    override fun onSuccess(response: TVerAppResponse?) {
        // The event is published only while the continuation is active, so a cancelled request
        // sends no event.
        if (continuation.isActive) {
            EventBus.publish(
                FavoriteSeriesRegistrationChangedEvent(
                    seriesId = seriesId,
                    isFavorite = false
                )
            )
            continuation.resume(Response.success(false))
        }
    }

    override fun onFailure(error: TVerAppError?) {
        if (continuation.isActive) {
            continuation.resume(Response.failure(ApiServiceError(error)))
        }
    }
}
