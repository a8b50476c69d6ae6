/*
 * Wraps the status check as a suspend call that resumes once, with either Response.success or
 * Response.failure.
 */
@file:JvmName("ApiEpisodeStatusCheckPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiEpisodeStatusCheckPresenter.checkStatus(episodeID: String, type: String): Response<ApiContentAndTypeEntity, ApiServiceError> = suspendCancellableCoroutine { continuation ->
    setListener(object : ApiEpisodeStatusCheckListener {
        override fun onApiEpisodeStatusCheckResponse(response: ApiContentAndTypeEntity) {
            // The isActive check ignores a callback that comes after cancellation or after an
            // earlier resume, since resuming twice would throw.
            if (continuation.isActive) continuation.resume(Response.success(response))
        }

        override fun onApiEpisodeStatusCheckError(error: ApiServiceError) {
            if (continuation.isActive) continuation.resume(Response.failure(error))
        }
    })
    callEpisodeStatusCheck(episodeID, type)
}
