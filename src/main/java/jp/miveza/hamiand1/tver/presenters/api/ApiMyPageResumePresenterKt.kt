@file:JvmName("ApiMyPageResumePresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageResumeResponseEntity

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the resume request reports back and returns Response.success with the entity or
 * Response.failure with the error. The listener is assigned before getMyPageResume runs, so it is
 * already in place when a callback arrives.
 */
suspend fun ApiMyPageResumePresenter.resume() = suspendCancellableCoroutine<Response<ApiMyPageResumeResponseEntity, ApiServiceError>> { cont ->
    listener = object : ApiMyPageResumePresenter.ApiMyPageResumePresenterListener {
        override fun onApiMyPageResumeResponse(response: ApiMyPageResumeResponseEntity) {
            // Skips resuming once the coroutine is cancelled or already resumed.
            if (cont.isActive) cont.resume(Response.success(response))
        }

        override fun onApiMyPageResumeError(error: ApiServiceError) {
            if (cont.isActive) cont.resume(Response.failure(error))
        }
    }

    getMyPageResume()
}
