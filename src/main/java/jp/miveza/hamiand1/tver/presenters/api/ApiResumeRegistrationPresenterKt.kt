/*
 * Wraps unregisterResume as a suspend call that returns Response.success(Unit) or Response.failure
 * carrying the error.
 */
@file:JvmName("ApiResumeRegistrationPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ApiResumeRegistrationPresenter.unregister(episodeID: String?): Response<Unit, ApiServiceError> {
	return suspendCancellableCoroutine { continuation ->
		// Replaces the presenter's listener; resumes only while the coroutine is still active
		setListener(object : ApiResumeRegistrationPresenterListener {
			// Only unregistration success resumes the call; registration success falls to the
			// interface's empty default, while an error from either operation resumes with a
			// failure.
			override fun onApiResumeUnregistered() {
				if (continuation.isActive) continuation.resume(Response.success(Unit))
			}
			
			override fun onApiResumeRegistrationError(error: ApiServiceError) {
				if (continuation.isActive) continuation.resume(Response.failure(error))
			}
		})
		unregisterResume(episodeID)
	}
}
