/*
 * Turns notification on or off for one favorite series through the SDK and reports the result to a
 * single listener. Each request gets its own inner callback object, which keeps the series ID for
 * logging and reads mListener when the response arrives, not when the call is made. Both callbacks
 * handle a session error the same way: they log out through TVer and set the changed-platform-uid
 * flag before notifying the listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import timber.log.Timber

class ApiFavoriteSeriesNotifyRegistrationPresenter {

    private var mListener: ApiFavoriteSeriesNotifyRegistrationPresenterListener? = null

    fun setListener(listener: ApiFavoriteSeriesNotifyRegistrationPresenterListener?) {
        mListener = listener
    }

    fun registerFavoriteSeriesNotify(seriesId: String?) {
        Timber.d("callFavoriteSeriesNotifyRegister id: $seriesId")
        // A null seriesId is sent as an empty string, but the callback keeps the original null for
        // its log line.
        TVerApp.callFavoriteSeriesNotifyRegister(seriesId ?: "", FavoriteSeriesNotifyRegisterCallback(seriesId))
    }

    fun unregisterFavoriteSeriesNotify(seriesId: String?) {
        Timber.d("callFavoriteSeriesNotifyUnregister id: $seriesId")
        TVerApp.callFavoriteSeriesNotifyUnregister(seriesId ?: "", FavoriteSeriesNotifyUnregisterCallback(seriesId))
    }

    inner class FavoriteSeriesNotifyRegisterCallback(private val seriesId: String?):
        TVerAppCallback<TVerAppResponse, TVerAppError> {

        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("callFavoriteSeriesNotifyRegister onSuccess $seriesId $response")
            mListener?.onApiFavoriteSeriesNotifyRegistered()
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callFavoriteSeriesNotifyRegister onFailure $error")
            // When error is null the session check is skipped, but the listener is still notified.
            if (error != null && error.isSessionError) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }
            mListener?.onApiFavoriteSeriesNotifyRegistrationError(ApiServiceError(error))
        }
    }

    inner class FavoriteSeriesNotifyUnregisterCallback(private val seriesId: String?):
        TVerAppCallback<TVerAppResponse, TVerAppError> {

        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("unregisterFavoriteSeriesNotify onSuccess $seriesId $response")
            mListener?.onApiFavoriteSeriesNotifyUnregistered()
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("unregisterFavoriteSeriesNotify onFailure $error")
            if (error != null && error.isSessionError) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }
            // Unregister failures reuse the registration error callback, so the listener cannot
            // tell from the callback which operation failed.
            mListener?.onApiFavoriteSeriesNotifyRegistrationError(ApiServiceError(error))
        }
    }
}
