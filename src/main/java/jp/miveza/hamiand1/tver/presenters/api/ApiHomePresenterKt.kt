/*
 * Wraps ApiHomePresenter in a suspend function that returns the outcome as a Response instead of
 * through callbacks. The JvmName annotation fixes the class name under which Java code sees
 * home().
 */
@file:JvmName("ApiHomePresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Replaces any listener already set on the presenter, and this listener stays installed after the
 * coroutine resumes.
 */
suspend fun ApiHomePresenter.home() = suspendCancellableCoroutine<Response<ApiHomeResponseEntity, ApiServiceError>> { continuation ->
    setListener(object : ApiHomePresenterListener {
        override fun onApiHomeResponse(response: ApiHomeResponseEntity) {
            // Skips the resume if the coroutine is cancelled or already resumed, because resuming
            // it twice would throw.
            if (continuation.isActive) {
                continuation.resume(Response.success(response))
            }
        }

        override fun onApiHomeError(error: ApiServiceError) {
            if (continuation.isActive) {
                continuation.resume(Response.failure(error))
            }
        }

    })
    // The request is made only after the listener is in place, so no reply can arrive unobserved.
    getHome()
}
