/*
 * Wraps the listener-based special-contents request in a suspend function that resumes with a
 * success or failure Response.
 */
@file:JvmName("ApiSpecialContentsPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialContentsResponseEntity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Installs a new listener on the presenter, replacing any earlier one, then starts the request.
 * The coroutine resumes from whichever callback fires, and the listener stays installed
 * afterwards.
 */
suspend fun ApiSpecialContentsPresenter.specialContents(specialMainID: String): Response<ApiSpecialContentsResponseEntity, ApiServiceError> = suspendCoroutine { continuation ->
    setListener(object : ApiSpecialContentsPresenterListener {
        override fun onApiSpecialContentsResponse(response: ApiSpecialContentsResponseEntity) {
            continuation.resume(Response.success(response))
        }

        override fun onApiSpecialContentsError(error: ApiServiceError) {
            continuation.resume(Response.failure(error))
        }
    })

    getSpecialContents(specialMainID)
}
