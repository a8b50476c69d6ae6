/*
 * Sends a list of talent ids to TVerApp in a single bulk favorite-registration request and reports
 * the result to an optional listener. Success calls onApiFavoriteTalentBulkRegistered. On failure
 * a session error logs out and sets the changed-platform-uid flag, and then the error is wrapped
 * in ApiServiceError.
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

class ApiFavoriteTalentBulkRegisterPresenter {

    private var mListener: ApiFavoriteTalentBulkRegisterPresenterListener? = null

    /**
     * One shared callback serves every request. It holds no per-request data and reads mListener
     * only when a result arrives.
     */
    private val mRegisterCallback = object : TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse) {

            Timber.d("onApiFavoriteTalentBulkRegistered onSuccess $response")
            mListener?.onApiFavoriteTalentBulkRegistered()
        }

        override fun onFailure(error: TVerAppError?) {

            Timber.d("onApiFavoriteTalentBulkRegistrationError onFailure $error")
            // A null error skips the logout but is still wrapped and reported to the listener.
            if (error?.isSessionError() == true) {
                TVer.logout()
                SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
            }

            mListener?.onApiFavoriteTalentBulkRegistrationError(ApiServiceError(error))
        }
    }

    fun setListener(listener: ApiFavoriteTalentBulkRegisterPresenterListener?) {
        mListener = listener
    }

    fun registerFavoriteTalent(talentIds: Array<String>) {
        // Each call sends all the given ids in one request, and every call reuses the same
        // callback.
        TVerApp.callFavoriteTalentBulkRegister(talentIds, mRegisterCallback)
    }
}
