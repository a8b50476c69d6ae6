/*
 * Turns the callback-based category home request into a suspend call that resumes with a success
 * or failure Response. It installs its own listener, replacing any set before. It starts the
 * request only after that, so a result cannot arrive before the listener is in place.
 */
@file:JvmName("ApiCategoryHomePresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiCategoryHomeResponseEntity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ApiCategoryHomePresenter.categoryHome(tabId: String): Response<ApiCategoryHomeResponseEntity, ApiServiceError> =
    suspendCancellableCoroutine { coroutine ->
        setListener(object : ApiCategoryHomePresenterListener {
            override fun onApiCategoryHomeResponse(response: ApiCategoryHomeResponseEntity) {
                // The isActive check stops a cancelled or already resumed coroutine from being
                // resumed again.
                if (coroutine.isActive) {
                    coroutine.resume(Response.success(response))
                }
            }

            override fun onApiCategoryHomeError(error: ApiServiceError) {
                if (coroutine.isActive) {
                    coroutine.resume(Response.failure(error))
                }
            }
        })
        getCategoryHome(tabId = tabId)
    }
