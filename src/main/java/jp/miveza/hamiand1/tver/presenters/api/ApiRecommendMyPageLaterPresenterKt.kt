/*
 * Wraps the watch-later recommendation callbacks in a suspending call. recommendMyPageWatchLater
 * sets a listener that resumes the coroutine with Response.success or Response.failure. It then
 * starts the request and returns the first outcome to the caller.
 */
@file:JvmName("ApiRecommendMyPageLaterPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiRecommendMyPageLaterPresenter.recommendMyPageWatchLater() = suspendCancellableCoroutine<Response<ApiMyPageRecommendResponseEntity, ApiServiceError>> {
    setListener(object: ApiRecommendMyPageLaterPresenter.ApiRecommendMyPageLaterPresenterListener{
        override fun onApiRecommendMyPageResponse(response: ApiMyPageRecommendResponseEntity) {
            // The isActive check stops a second resume after the coroutine has already been
            // resumed or cancelled.
            if(it.isActive)
                it.resume(Response.success(response))
        }

        override fun onApiRecommendMyPageError(error: ApiServiceError) {
            if(it.isActive)
                it.resume(Response.failure(error))
        }

    })
    // This call comes after setListener, so a result delivered right away is not lost.
    callRecommendMyPageWatchLater()
}
