/*
 * Wraps getBadge in a suspend call that resumes with Response.success holding the badge entity, or
 * Response.failure holding the error.
 */
@file:JvmName("ApiMyBadgePresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyBadgeResponseEntity

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiMyBadgePresenter.badge(lastViewedTime: Int): Response<ApiMyBadgeResponseEntity, ApiServiceError> = suspendCancellableCoroutine { continuation ->
    listener = object : ApiMyBadgePresenter.ApiMyBadgePresenterListener {
        override fun onApiMyBadgeResponse(response: ApiMyBadgeResponseEntity) {
            // The isActive check stops a resume after cancellation or after a second callback.
            if (continuation.isActive) {
                continuation.resume(Response.success(response))
            }
        }

        override fun onApiMyBadgeError(error: ApiServiceError) {
            if (continuation.isActive) {
                continuation.resume(Response.failure(error))
            }
        }
    }
    getBadge(lastViewedTime)
}
