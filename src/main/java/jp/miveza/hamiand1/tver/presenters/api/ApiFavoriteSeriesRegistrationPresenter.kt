/*
 * Registers or unregisters a series as a favorite through the TVerApp SDK. The result reaches the
 * caller in one of three ways: a single stored listener, per-call lambdas, or the return value of
 * the suspend function setFavorite. Each success path publishes a
 * FavoriteSeriesRegistrationChangedEvent on the EventBus when the id is non-null. On a session
 * error, each path logs out through TVer, and the inner callback classes and setFavorite also set
 * the changed-platform-UID flag. A null id is sent to the SDK as an empty string.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

class ApiFavoriteSeriesRegistrationPresenter {
    /**
     * The inner callback classes read this when the SDK answers, not when the request starts, so
     * the listener set at that moment gets the result; while it is null, results are dropped.
     */
    private var mListener: ApiFavoriteSeriesRegistrationPresenterListener? = null

    fun setListener(listener: ApiFavoriteSeriesRegistrationPresenterListener?) {
        mListener = listener
    }

    fun registerFavoriteSeries(seriesId: String?) {
        Timber.d("callFavoriteSeriesRegister id: $seriesId")
        // The SDK receives an empty string for a null id, but the callback keeps the null, so
        // success publishes no event.
        TVerApp.callFavoriteSeriesRegister(seriesId ?: "", FavoriteSeriesRegisterCallback(seriesId))
    }

    /**
     * Only the given lambdas receive the result; mListener is neither read nor changed.
     */
    fun registerFavoriteSeries(seriesId: String?, onSuccess: () -> Unit, onError: (ApiServiceError) -> Unit) {
        Timber.d("callFavoriteSeriesRegister id: $seriesId")
        TVerApp.callFavoriteSeriesRegister(seriesId ?: "", object : TVerAppCallback<TVerAppResponse, TVerAppError> {
            override fun onSuccess(response: TVerAppResponse?) {
                Timber.d("callFavoriteSeriesRegister onSuccess $seriesId $response")
                // The caller's lambda runs before the event is published, so it sees its own
                // result before any EventBus subscriber does.
                onSuccess()
                seriesId?.let {
                    EventBus.publish(FavoriteSeriesRegistrationChangedEvent(it, true))
                }
            }

            override fun onFailure(error: TVerAppError?) {
                Timber.d("callFavoriteSeriesRegister onFailure $error")
                // アカウント連携エラー発生時
                error?.let { if (it.isSessionError) TVer.logout() }
                // Runs for every failure, including a null error, which is still wrapped in
                // ApiServiceError.
                onError(ApiServiceError(error))
            }
        })
    }


    /**
     * Mirrors registerFavoriteSeries with the unregister SDK call, and success publishes the event
     * with false.
     */
    fun unregisterFavoriteSeries(seriesId: String?) {
        Timber.d("callFavoriteSeriesUnregister id: $seriesId")
        TVerApp.callFavoriteSeriesUnregister(seriesId ?: "", FavoriteSeriesUnregisterCallback(seriesId))
    }

    fun unregisterFavoriteSeries(seriesId: String?, onSuccess: () -> Unit, onError: (ApiServiceError) -> Unit) {
        Timber.d("callFavoriteSeriesUnregister id: $seriesId")
        TVerApp.callFavoriteSeriesUnregister(seriesId ?: "", object : TVerAppCallback<TVerAppResponse, TVerAppError> {
            override fun onSuccess(response: TVerAppResponse?) {
                Timber.d("callFavoriteSeriesUnregister onSuccess $seriesId $response")
                onSuccess()
                seriesId?.let {
                    EventBus.publish(FavoriteSeriesRegistrationChangedEvent(it, false))
                }
            }

            override fun onFailure(error: TVerAppError?) {
                Timber.d("callFavoriteSeriesUnregister onFailure $error")
                // アカウント連携エラー発生時
                error?.let { if (it.isSessionError) TVer.logout() }
                onError(ApiServiceError(error))
            }
        })
    }


    /**
     * Keeps the requested id so the success event can name the series, because the SDK response
     * itself is not inspected.
     */
    inner class FavoriteSeriesRegisterCallback
        constructor(private val seriesId:String?) : TVerAppCallback<TVerAppResponse, TVerAppError> {

        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("callFavoriteSeriesRegister onSuccess $seriesId $response")

            mListener?.onApiFavoriteSeriesRegistered()
            seriesId?.let {
                EventBus.publish(FavoriteSeriesRegistrationChangedEvent(it, true))
            }
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callFavoriteSeriesRegister onFailure $error")
            error?.let {
                // アカウント連携エラー発生時
                if (it.isSessionError) {
                    // Logout is followed by setting the changed-platform-UID flag in
                    // SettingLocalStorageManager; a non-session or null error does neither.
                    TVer.logout()

                    // アカウント連携エラー発生時フラグをON
                    SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                }
            }

            // Called for every failure, after any logout and flag update have already run.
            mListener?.onApiFavoriteSeriesRegistrationError(ApiServiceError(error))
        }

    }


    inner class FavoriteSeriesUnregisterCallback
        constructor(private val seriesId:String?) : TVerAppCallback<TVerAppResponse, TVerAppError> {

        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("callFavoriteSeriesUnregister onSuccess $seriesId $response")

            mListener?.onApiFavoriteSeriesUnregistered()
            seriesId?.let {
                EventBus.publish(FavoriteSeriesRegistrationChangedEvent(it, false))
            }
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callFavoriteSeriesUnregister onFailure $error")
            error?.let {
                // アカウント連携エラー発生時
                if (it.isSessionError) {
                    TVer.logout()

                    // アカウント連携エラー発生時フラグをON
                    SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                }
            }

            // Unregister failures share the registration-error callback, so the listener cannot
            // tell from the call which direction failed.
            mListener?.onApiFavoriteSeriesRegistrationError(ApiServiceError(error))
        }

    }
}

/*********************** ext.coroutine ***********************/
suspend fun ApiFavoriteSeriesRegistrationPresenter.setFavorite(
    seriesID: String?,
    isRegister: Boolean
): Response<Boolean, ApiServiceError> = suspendCancellableCoroutine { continuation ->

    val callback = object : TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("setFavorite onSuccess $seriesID $response")
            // The isActive check skips resuming a cancelled or already-resumed continuation.
            // Success returns isRegister, so an unregister call yields Response.success(false).
            if (continuation.isActive) continuation.resume(Response.success(isRegister))
            seriesID?.let {
                EventBus.publish(FavoriteSeriesRegistrationChangedEvent(it, isRegister))
            }
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("setFavorite onFailure $error")
            error?.let {
                // アカウント連携エラー発生時
                if (it.isSessionError) {
                    TVer.logout()

                    // アカウント連携エラー発生時フラグをON
                    SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
                }
            }
            // Resumes only after the logout and flag steps, so the suspended caller continues with
            // them already done.
            if (continuation.isActive) continuation.resume(Response.failure(ApiServiceError(error)))
        }
    }

    // Each call gets its own callback, so the presenter's listener is neither used nor replaced.
    if (isRegister) TVerApp.callFavoriteSeriesRegister(seriesID ?: "", callback)
    else TVerApp.callFavoriteSeriesUnregister(seriesID ?: "", callback)
}
