/*
 * Sends resume register and unregister requests for an episode to the TVerApp SDK, and reports
 * each outcome to the single listener set through setListener. Each operation has one shared
 * callback object. On failure, a session error logs out of TVer and sets the changed-platform-uid
 * flag before the error is forwarded. Both operations report failure through
 * onApiResumeRegistrationError. Results that arrive with no listener set are dropped, and swapping
 * the listener redirects the results of requests still in flight.
 */
package jp.miveza.hamiand1.feature.home.presenters.api

import javax.inject.Inject
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import timber.log.Timber

/**
 * V6ホームApi再生登録PRSENTER.
 */
class V6HomeApiResumeRegistrationPresenter @Inject constructor(
    private val settingLocalStorageManager: CommonSettingLocalStorageManager,
) {

    // Listener
    private var mListener: V6HomeApiResumeRegistrationPresenterListener? = null

    // region Init

    /**
     * 各種ListenerをSet
     */
    fun setListener(listener: V6HomeApiResumeRegistrationPresenterListener?) {
        // Replaces any earlier listener. Only one listener receives results at a time.
        mListener = listener
    }

    // endregion

    // region Action
    /**
     * APIクライアント操作::再生中を登録
     *
     * @param episodeId エピソードID
     * @param duration 再生位置
     */
    fun registerResume(episodeId: String?, duration: Int) {
        Timber.d("callResumeRegister id:$episodeId resumePosition:$duration")
        // A null episode ID is sent as an empty string rather than being rejected.
        TVerApp.callResumeRegister(
            episodeId ?: "",
            duration,
            mRegisterCallback
        )
    }

    /**
     * APIクライアント操作::再生中を解除
     *
     * @param episodeId エピソードID
     */
    fun unregisterResume(episodeId: String?) {
        Timber.d("callResumeUnregister id: $episodeId")
        TVerApp.callResumeUnregister(episodeId ?: "", mUnregisterCallback)
    }

    // endregion

    //region Callback

    private val mRegisterCallback = object : TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse) {
            Timber.d("callResumeRegister onSuccess $response")

            mListener?.onApiResumeRegistered()
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callResumeRegister onFailure $error")

            // A null error compares as not true, so it skips the logout but is still forwarded
            // below.
            if (error?.isSessionError == true) {
                // TVerセッションエラーの場合、TVer SDKからログアウト
                TVer.logout()

                // プラットフォームユーザIDが変更された通知
                settingLocalStorageManager.putChangedPlatformUidFlg(true)
            }

            // The error is wrapped even when null, so the listener always gets a non-null
            // V6HomeApiServiceError.
            mListener?.onApiResumeRegistrationError(V6HomeApiServiceError(error))
        }
    }
    private val mUnregisterCallback = object : TVerAppCallback<TVerAppResponse, TVerAppError> {
        override fun onSuccess(response: TVerAppResponse) {
            Timber.d("callResumeUnregister onSuccess $response")

            mListener?.onApiResumeUnregistered()
        }

        override fun onFailure(error: TVerAppError?) {
            Timber.d("callResumeUnregister onFailure $error")

            if (error?.isSessionError == true) {
                // TVerセッションエラーの場合、TVer SDKからログアウト
                TVer.logout()

                // プラットフォームユーザIDが変更された通知
                settingLocalStorageManager.putChangedPlatformUidFlg(true)
            }

            // Unregister failures go to the same registration-error callback, so listeners cannot
            // tell which operation failed from the callback alone.
            mListener?.onApiResumeRegistrationError(V6HomeApiServiceError(error))
        }
    }

    //endregion
}
