/*
 * Turns the listener-based unregister call into a suspending one. It installs a listener that
 * resumes the coroutine with success or failure, and that listener stays on the presenter after
 * the call returns.
 */
@file:JvmName("V6HomeApiResumeRegistrationPresenterKt")

package jp.miveza.hamiand1.feature.home.presenters.api

import jp.miveza.hamiand1.tver.core.network.data.Response
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun V6HomeApiResumeRegistrationPresenter.unregister(episodeID: String?): Response<Unit, V6HomeApiServiceError> {

    return suspendCancellableCoroutine { continuation ->
        setListener(object : V6HomeApiResumeRegistrationPresenterListener {
            override fun onApiResumeUnregistered() {
                // The isActive check stops a resume after the coroutine is cancelled or already
                // resumed.
                if (continuation.isActive) continuation.resume(Response.success(Unit))
            }

            override fun onApiResumeRegistrationError(error: V6HomeApiServiceError) {
                if (continuation.isActive) continuation.resume(Response.failure(error))
            }
        })
        // The request is sent only after the listener is in place, so a fast callback cannot be
        // missed.
        unregisterResume(episodeID)
    }
}
