/*
 * Turns the favorite recommendation callbacks into one suspending call. recommendMyPage installs a
 * listener that resumes the coroutine with Response.success or Response.failure. It then starts
 * the request, so the caller receives a single Response instead of two callbacks.
 */
@file:JvmName("ApiRecommendMyPageFavoritePresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiRecommendMyPageFavoritePresenter.recommendMyPage() = suspendCancellableCoroutine<Response<ApiMyPageRecommendResponseEntity, ApiServiceError>> {
    setListener(object: ApiRecommendMyPageFavoritePresenterListener{
        override fun onApiRecommendMyPageResponse(response: ApiMyPageRecommendResponseEntity) {
            // isActive turns false after the first resume or on cancellation. A later callback is
            // then skipped, so the continuation is never resumed a second time.
            if(it.isActive)
                it.resume(Response.success(response))
        }

        override fun onApiRecommendMyPageError(error: ApiServiceError) {
            if(it.isActive)
                it.resume(Response.failure(error))
        }
    })
    // This runs after setListener, so a callback delivered during this call still finds the
    // listener.
    callRecommendMyPageFavorite()
}
