/*
 * Registers several series as favorites in one SDK call and reports plain success or an
 * ApiServiceError to one listener. On a session error it also logs out through TVer and sets a
 * flag in SettingLocalStorageManager before the listener hears of the failure.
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

class ApiFavoriteSeriesBulkRegisterPresenter {
    private var mListener: ApiFavoriteSeriesBulkRegisterPresenterListener? = null

    fun setListener(listener: ApiFavoriteSeriesBulkRegisterPresenterListener?) {
        mListener = listener
    }

    fun registerFavoriteTag(seriesIds: Array<String  >) {
        // Every call shares the same callback instance, so overlapping calls report to whichever
        // listener is set when each result arrives.
        TVerApp.callFavoriteSeriesBulkRegister(seriesIds, mRegisterCallback)
    }

    private val mRegisterCallback = object : TVerAppCallback<TVerAppResponse, TVerAppError> {

        override fun onSuccess(response: TVerAppResponse?) {
            Timber.d("onApiFavoriteSeriesBulkRegistered onSuccess " + response)
            // The SDK response is only logged; the listener receives no data.
            mListener?.onApiFavoriteSeriesBulkRegistered()
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("onApiFavoriteSeriesBulkRegistrationError onFailure " + error)
            if (error != null && error.isSessionError) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }
            mListener?.onApiFavoriteSeriesBulkRegistrationError(ApiServiceError(error))
        }
    }
}
