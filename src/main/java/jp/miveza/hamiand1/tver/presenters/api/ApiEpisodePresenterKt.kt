/*
 * Suspending wrapper for ApiEpisodePresenter. It installs a listener, starts the episode request
 * and suspends until one callback resumes it. Both outcomes come back as a Response value, so a
 * failed request yields Response.failure rather than an exception.
 */
@file:JvmName("ApiEpisodePresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiEpisodePresenter.episode(episodeID: String?): Response<ApiEpisodeResponseEntity, ApiServiceError> {
    return suspendCancellableCoroutine { continuation ->
        setListener(object : ApiEpisodePresenterListener {
            override fun onApiEpisodeResponse(response: ApiEpisodeResponseEntity) {
                // Both callbacks check isActive, so a callback after cancellation or after a first
                // resume does nothing.
                if (continuation.isActive) {
                    continuation.resume(Response.success(response))
                }
            }

            override fun onApiEpisodeError(error: ApiServiceError) {
                if (continuation.isActive) {
                    continuation.resume(Response.failure(error))
                }
            }
        })
        getEpisode(episodeID)
    }
}
