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
    // registering, false after unregistering.
    return suspendCancellableCoroutine { cont ->
        setListener(object : ApiFavoriteSpecialRegistrationPresenterListener {
            override fun onApiFavoriteSpecialRegistered() {
                // Cancelling leaves the request running, and this check drops any result that
                // comes after cancellation.
                if (cont.isActive) {
                    cont.resume(Response.success(true))
                }
            }

            override fun onApiFavoriteSpecialUnregistered() {
                if (cont.isActive) {
                    cont.resume(Response.success(false))
                }
            }

            override fun onApiFavoriteSpecialRegistrationError(error: ApiServiceError) {
                if (cont.isActive) {
                    cont.resume(Response.failure(error))
                }
            }
        })

        if (isFavorite) {
            registerFavoriteSpecial(specialMainID)
        } else {
            unregisterFavoriteSpecial(specialMainID)
        }
    }
}
