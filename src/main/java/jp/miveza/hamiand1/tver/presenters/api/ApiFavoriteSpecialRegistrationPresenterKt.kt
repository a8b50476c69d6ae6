@file:JvmName("ApiFavoriteSpecialRegistrationPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ApiFavoriteSpecialRegistrationPresenter.setFavorite(
    specialMainID: String?,
    isFavorite: Boolean
): Response<Boolean, ApiServiceError> {

    // Suspends until the result arrives. Success carries the new favorite state: true after
    // registering, false after unregistering. Each call gets its own callbacks through the lambda
    // overloads, so the presenter's listener is neither used nor replaced.
    return suspendCancellableCoroutine { cont ->
        // Cancelling leaves the request running, and this check drops any result that comes after
        // cancellation.
        val onError = { error: ApiServiceError ->
            if (cont.isActive) {
                cont.resume(Response.failure(error))
            }
        }
        if (isFavorite) {
            registerFavoriteSpecial(specialMainID, { if (cont.isActive) cont.resume(Response.success(true)) }, onError)
        } else {
            unregisterFavoriteSpecial(specialMainID, { if (cont.isActive) cont.resume(Response.success(false)) }, onError)
        }
    }
}
