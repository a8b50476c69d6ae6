/*
 * Wraps turning series notification on or off as a suspend call. The Boolean is true after
 * registering and false after unregistering, and a failure in either direction comes back as
 * Response.failure.
 */
@file:JvmName("ApiFavoriteSeriesNotifyRegistrationPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiFavoriteSeriesNotifyRegistrationPresenter.setNotify(seriesID: String?, isRegister: Boolean): Response<Boolean, ApiServiceError> = suspendCancellableCoroutine { continuation ->
    setListener(object : ApiFavoriteSeriesNotifyRegistrationPresenterListener {
        override fun onApiFavoriteSeriesNotifyRegistered() {
            if (continuation.isActive) continuation.resume(Response.success(true))
        }

        override fun onApiFavoriteSeriesNotifyUnregistered() {
            if (continuation.isActive) continuation.resume(Response.success(false))
        }

        override fun onApiFavoriteSeriesNotifyRegistrationError(error: ApiServiceError) {
            // The isActive check stops a resume on a continuation that was cancelled or already
            // resumed.
            if (continuation.isActive) continuation.resume(Response.failure(error))
        }
    })

    if (isRegister) {
        registerFavoriteSeriesNotify(seriesID)
    } else {
        unregisterFavoriteSeriesNotify(seriesID)
    }
}
