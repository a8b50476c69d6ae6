@file:JvmName("ApiSpecialFeatureDetailPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialFeatureDetailResponseEntity

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the presenter reports the result for this specialID; replies for other specials
 * are ignored. It replaces the presenter's listener, so any listener set earlier stops receiving
 * callbacks. A null orderKey is sent as an empty string.
 */
suspend fun ApiSpecialFeatureDetailPresenter.specialContentsDetail(
    specialID: String,
    orderKey: String?
): Response<ApiSpecialFeatureDetailResponseEntity, ApiServiceError> {
    return suspendCoroutine {
        setListener(object : ApiSpecialFeatureDetailPresenterListener {
            override fun onApiSpecialFeatureDetailResponse(
                response: ApiSpecialFeatureDetailResponseEntity,
                id: String
            ) {
                if (id == specialID) it.resume(Response.success(response))
            }

            override fun onApiSpecialFeatureDetailError(error: ApiServiceError, id: String) {
                if (id == specialID) it.resume(Response.failure(error))
            }
        })

        // The listener is installed first so the reply is routed to this continuation.
        getSpecialContentsDetail(specialID, orderKey ?: "")
    }
}
