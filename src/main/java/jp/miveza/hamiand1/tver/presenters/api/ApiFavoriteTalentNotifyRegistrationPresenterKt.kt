/*
 * Wraps the listener-based notification presenter in a suspend call that resolves to success(true)
 * after registering, success(false) after unregistering, or failure(error).
 */
@file:JvmName("ApiFavoriteTalentNotifyRegistrationPresenterKt")

package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiFavoriteTalentNotifyRegistrationPresenter.setNotify(
    talentID: String?,
    isRegister: Boolean
): Response<Boolean, ApiServiceError> {
    return suspendCancellableCoroutine { continuation ->
        this.setListener(object : ApiFavoriteTalentNotifyRegistrationPresenterListener {
            override fun onApiFavoriteTalentNotifyRegistered() {
                // The isActive check keeps a late reply from resuming a continuation that was
                // already cancelled or resumed.
                if (continuation.isActive) continuation.resume(Response.success(true))
            }

            override fun onApiFavoriteTalentNotifyUnregistered() {
                if (continuation.isActive) continuation.resume(Response.success(false))
            }

            override fun onApiFavoriteTalentNotifyRegistrationError(error: ApiServiceError) {
                if (continuation.isActive) continuation.resume(Response.failure(error))
            }
        })
        if (isRegister) {
            this.registerFavoriteTalentNotify(talentID)
        } else {
            this.unregisterFavoriteTalentNotify(talentID)
        }
    }
}
