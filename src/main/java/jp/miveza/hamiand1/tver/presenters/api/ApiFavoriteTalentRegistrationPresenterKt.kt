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
    // failure(error). It overwrites the presenter's listener, so run one call per presenter at a
    // time. The lambda overloads are not used here.
    return suspendCancellableCoroutine { continuation ->
        this.setListener(object : ApiFavoriteTalentRegistrationPresenterListener {
            override fun onApiFavoriteTalentRegistered() {
                // A cancelled or already resumed continuation would throw on resume, hence the
                // guard.
                if (continuation.isActive) continuation.resume(Response.success(true))
            }

            override fun onApiFavoriteTalentUnregistered() {
                if (continuation.isActive) continuation.resume(Response.success(false))
            }

            override fun onApiFavoriteTalentRegistrationError(error: ApiServiceError) {
                if (continuation.isActive) continuation.resume(Response.failure(error))
            }
        })
        if (isRegister) {
            this.registerFavoriteTalent(talentID)
        } else {
            this.unregisterFavoriteTalent(talentID)
        }
    }
}
