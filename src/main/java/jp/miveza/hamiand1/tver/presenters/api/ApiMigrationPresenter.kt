/*
 * Sends the migration request using the stored UUID and access token, and forwards the result to
 * an optional listener. A single callback object receives both outcomes. Success is passed on
 * without data, and failure is wrapped in ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import timber.log.Timber

class ApiMigrationPresenter {
    /**
     * While this is null, any results that arrive are dropped.
     */
    private var mListener: ApiMigrationPresenterListener? = null

    fun setListener(listener: ApiMigrationPresenterListener?) {
        mListener = listener
    }

    /**
     * This callback is built once and reused for every callMigration request.
     */
    private val mMigrationCallback: TVerAppCallback<TVerAppResponse, TVerAppError> = object :
        TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse) {
            Timber.d("onApiFavoriteSeriesBulkRegistered onSuccess $response")
            mListener?.onApiMigrationResponse()

        }

        override fun onFailure(error: TVerAppError) {
            Timber.d("onApiFavoriteSeriesBulkRegistrationError onFailure $error")
            mListener?.onApiMigrationError(ApiServiceError(error))
        }
    }

    fun callMigration() {
        val uuid =
            SettingLocalStorageManager.getInstance().getTverApiUUID()
        val accessToken =
            SettingLocalStorageManager.getInstance().getTverApiAccessToken()
        // If no access token is stored, no request is sent and the listener is never called.
        accessToken?.let { TVerApp.callMigration(uuid, it, mMigrationCallback) }
    }
}
