@file:JvmName("ApiMyPageWatchLaterPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageWatchLaterResponseEntity

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Turns one watch-later request into a suspending call whose value is a Response of the entity or
 * an ApiServiceError, and forwards sortKey to getMyPageWatchLater. The presenter's current
 * listener is replaced until something sets another.
 */
suspend fun ApiMyPageWatchLaterPresenter.watchLater(sortKey: String) = suspendCancellableCoroutine<Response<ApiMyPageWatchLaterResponseEntity, ApiServiceError>> { cont ->
    setListener(object : ApiMyPageWatchLaterPresenter.ApiMyPageWatchLaterPresenterListener {
        override fun onApiMyPageWatchLaterResponse(response: ApiMyPageWatchLaterResponseEntity) {
            // Only the first callback while the coroutine is still active resumes it; later ones
            // are ignored.
            if (cont.isActive) cont.resume(Response.success(response))
        }

        override fun onApiMyPageWatchLaterError(error: ApiServiceError) {
            if (cont.isActive) cont.resume(Response.failure(error))
        }
    })

    getMyPageWatchLater(sortKey)
}
