/*
 * Turns notifications for a special on or off through the TVerApp SDK. Results go to one stored
 * listener, or come back as a suspend result through setNotify, which installs that listener
 * itself. Unlike the series presenter, it publishes no EventBus event. Session errors log out
 * through TVer and set the changed-platform-UID flag before the listener is told. A null id is
 * sent as an empty string.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

class ApiFavoriteSpecialNotifyRegistrationPresenter {
    /**
     * Read when the SDK answers, so only the listener present at that time is notified; setNotify
     * overwrites it.
     */
    private var mListener: ApiFavoriteSpecialNotifyRegistrationPresenterListener? = null

    fun setListener(listener: ApiFavoriteSpecialNotifyRegistrationPresenterListener?) {
        mListener = listener
    }

    fun registerFavoriteSpecial(specialMainID: String?) {
        Timber.d("callFavoriteSpecialNotifyRegister id: $specialMainID")
        TVerApp.callFavoriteSpecialNotifyRegister(specialMainID ?: "", FavoriteSpecialNotifyRegisterCallback(specialMainID))
    }

    /**
     * Kept as an alias that forwards unchanged to registerFavoriteSpecial.
     */
    @Deprecated("Use registerFavoriteSpecial instead of registerFavoriteSeries")
    fun registerFavoriteSeries(specialMainID: String?) {
        registerFavoriteSpecial(specialMainID)
    }

    fun unregisterFavoriteSpecial(specialMainID: String?) {
        Timber.d("callFavoriteSpecialNotifyUnregister id: $specialMainID")
        TVerApp.callFavoriteSpecialNotifyUnregister(specialMainID ?: "", FavoriteSpecialNotifyUnregisterCallback(specialMainID))
    }

    @Deprecated("Use unregisterFavoriteSpecial instead of unregisterFavoriteSeries")
    fun unregisterFavoriteSeries(specialMainID: String?) {
        unregisterFavoriteSpecial(specialMainID)
    }


    /**
     * specialMainID is used only in the log line; success reaches the listener without any id.
     */
    inner class FavoriteSpecialNotifyRegisterCallback
        constructor(private val specialMainID:String?) : TVerAppCallback<TVerAppResponse, TVerAppError> {

        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("callFavoriteSpecialNotifyRegister onSuccess $specialMainID $response")
            mListener?.onApiFavoriteSpecialNotifyRegistered()
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callFavoriteSpecialNotifyRegister onFailure $error")
            error?.let {
                // アカウント連携エラー発生時
                if (it.isSessionError) {
                    // Logout is followed by setting the changed-platform-UID flag; a non-session
                    // or null error skips both.
                    TVer.logout()

                    // アカウント連携エラー発生時フラグをON
                    SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                }
            }

            // Reached for every failure, including a null error, after any logout has run.
            mListener?.onApiFavoriteSpecialNotifyRegistrationError(ApiServiceError(error))
        }
    }


    inner class FavoriteSpecialNotifyUnregisterCallback
        constructor(private val specialMainID:String?) : TVerAppCallback<TVerAppResponse, TVerAppError> {

        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("callFavoriteSpecialNotifyUnregister onSuccess $specialMainID $response")
            mListener?.onApiFavoriteSpecialNotifyUnregistered()
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callFavoriteSpecialNotifyUnregister onFailure $error")
            error?.let {
                // アカウント連携エラー発生時
                if (it.isSessionError) {
                    TVer.logout()

                    // アカウント連携エラー発生時フラグをON
                    SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                }
            }

            // Unregister failures use the same registration-error method as register failures.
            mListener?.onApiFavoriteSpecialNotifyRegistrationError(ApiServiceError(error))
        }

    }

}

/*********************** ext.coroutine ***********************/
suspend fun ApiFavoriteSpecialNotifyRegistrationPresenter.setNotify(
    specialID: String?,
    isRegister: Boolean
): Response<Boolean, ApiServiceError> = suspendCancellableCoroutine { continuation ->

    setListener(
        object : ApiFavoriteSpecialNotifyRegistrationPresenterListener {
            // Registration success maps to Response.success(true).
            override fun onApiFavoriteSpecialNotifyRegistered() {
                if (continuation.isActive) continuation.resume(Response.success(true))
            }

            // Unregistration success maps to Response.success(false), so the Boolean gives the new
            // notify state, not whether the call worked.
            override fun onApiFavoriteSpecialNotifyUnregistered() {
                if (continuation.isActive) continuation.resume(Response.success(false))
            }

            // The isActive check keeps a cancelled or already-resumed continuation from being
            // resumed again.
            override fun onApiFavoriteSpecialNotifyRegistrationError(error: ApiServiceError) {
                if (continuation.isActive) continuation.resume(Response.failure(error))
            }
        }
    )

    // The request goes out only after the listener is set, so a callback that arrives right away
    // still resumes the coroutine. The listener stays installed afterwards and replaces any
    // listener set earlier.
    if (isRegister) registerFavoriteSpecial(specialID)
    else unregisterFavoriteSpecial(specialID)
}
