/*
 * Adds a suspending wrapper to ApiEpisodeGenresPresenter. It installs a one-shot listener, starts
 * the request, and suspends until a callback resumes it with Response.success or Response.failure.
 * JvmName fixes the Java facade class name as ApiEpisodeGenresPresenterKt.
 */
@file:JvmName("ApiEpisodeGenresPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.core.network.data.Response
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiEpisodeGenresPresenter.episodeGenres(episodeId: String): Response<ApiEpisodeGenresResponseEntity, ApiServiceError> {
    return suspendCancellableCoroutine { continuation ->
        setListener(object : ApiEpisodeGenresPresenterListener {
            override fun onApiEpisodeGenresResponse(response: ApiEpisodeGenresResponseEntity) {
                if (continuation.isActive) {
                    continuation.resume(Response.success(response))
                }
            }

            override fun onApiEpisodeGenresError(error: ApiServiceError) {
                continuation.resume(Response.failure(error))
            }
        })
        // The request starts only after the listener is installed, so the reply cannot reach an
        // earlier listener.
        getEpisodeGenres(episodeId)
    }
}
