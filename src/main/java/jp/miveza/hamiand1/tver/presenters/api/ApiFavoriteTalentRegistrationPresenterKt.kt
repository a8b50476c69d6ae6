@file:JvmName("ApiFavoriteTalentRegistrationPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Set favorite talent.
 * @param talentID Talent ID（タレントID）.
 * @param isRegister If true then register, else then unregister.
 * @return Suspends until the registration or unregistration has finished.
 */
suspend fun ApiFavoriteTalentRegistrationPresenter.setFavorite(
    talentID: String?,
    isRegister: Boolean
): Response<Boolean, ApiServiceError> {
    // Suspends until success(true) after registering, success(false) after unregistering, or
    // failure(error). Each call gets its own callbacks through the lambda overloads, so the
    // presenter's listener is neither used nor replaced.
    return suspendCancellableCoroutine { continuation ->
        // A cancelled or already resumed continuation would throw on resume, hence the guard.
        val onError = { error: ApiServiceError ->
            if (continuation.isActive) continuation.resume(Response.failure(error))
        }
        if (isRegister) {
            this.registerFavoriteTalent(talentID, { if (continuation.isActive) continuation.resume(Response.success(true)) }, onError)
        } else {
            this.unregisterFavoriteTalent(talentID, { if (continuation.isActive) continuation.resume(Response.success(false)) }, onError)
        }
    }
}
