/*
 * Turns the listener-based later registration into a suspend call that resumes once: with
 * Response.success(true) after registering, Response.success(false) after unregistering, or
 * Response.failure with the error.
 */
@file:JvmName("ApiLaterRegistrationPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiLaterRegistrationPresenter.setLater(episodeID: String?, isLater: Boolean): Response<Boolean, ApiServiceError> = suspendCancellableCoroutine { continuation ->
    setListener(object : ApiLaterRegistrationPresenterListener {
        override fun onApiLaterRegistered() {
            // The isActive check keeps a cancelled or already resumed continuation from being
            // resumed again.
            if (continuation.isActive) {
                continuation.resume(Response.success(true))
            }
        }

        override fun onApiLaterUnregistered() {
            if (continuation.isActive) {
                continuation.resume(Response.success(false))
            }
        }

        override fun onApiLaterRegistrationError(error: ApiServiceError) {
            if (continuation.isActive) {
                continuation.resume(Response.failure(error))
            }
        }
    })

    if (isLater) {
        registerEpisode(episodeID)
    } else {
        unregisterEpisode(episodeID)
    }
}
