/*
 * Keeps a listener for bulk favorite-tag registration results and one callback object that reports
 * to it. On success the callback calls onApiFavoriteTagBulkRegistered. On failure it handles
 * session errors and then reports an ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError

import timber.log.Timber

class ApiFavoriteTagBulkRegisterPresenter {

    private var mListener: ApiFavoriteTagBulkRegisterPresenterListener? = null

    /**
     * Made once per presenter and reused. It reads mListener when invoked, so whichever listener
     * is set at that moment is notified.
     */
    private val mRegisterCallback = object : TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse) {

            Timber.d("onApiFavoriteTagBulkRegistered onSuccess $response")
            mListener?.onApiFavoriteTagBulkRegistered()
        }

        override fun onFailure(error: TVerAppError?) {

            Timber.d("onApiFavoriteTagBulkRegistrationError onFailure $error")
            // A session error logs out of the TVer SDK and sets the changed-platform-uid flag
            // before the listener hears of it. A null error skips this step.
            if (error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }

            mListener?.onApiFavoriteTagBulkRegistrationError(ApiServiceError(error))
        }
    }

    fun setListener(listener: ApiFavoriteTagBulkRegisterPresenterListener?) {
        mListener = listener
    }

    fun registerFavoriteTag(tagIds: Array<String>) {
        // Intentionally does nothing; no request is sent.
    }

}
