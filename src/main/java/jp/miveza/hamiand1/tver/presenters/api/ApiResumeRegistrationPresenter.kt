/*
 * Registers or removes an episode's resume position through the app SDK and reports the outcome to
 * one optional listener. Unlike the other presenters here it has no base class; each call passes
 * one of two fixed callback objects, one for registration and one for unregistration. On failure,
 * both callbacks check for a session error before forwarding. Both failures reach the same error
 * method, so the listener cannot tell which operation failed.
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

class ApiResumeRegistrationPresenter {
	
	private var mListener: ApiResumeRegistrationPresenterListener? = null
	
	// ***************************************************
	// region public Methods
	// ***************************************************
	
	fun setListener(listener: ApiResumeRegistrationPresenterListener?) {
		mListener = listener
	}
	
	/**
	 * duration is sent as the resume position; a null episodeId is sent as an empty string, and
	 * the call is still made.
	 */
	fun registerResume(episodeId: String?, duration: Int) {
		Timber.d("callResumeRegister id:$episodeId resumePosition:$duration")
		TVerApp.callResumeRegister(episodeId.orEmpty(), duration, mRegisterCallback)
	}
	
	fun unregisterResume(episodeId: String?) {
		Timber.d("callResumeUnregister id: $episodeId")
		TVerApp.callResumeUnregister(episodeId.orEmpty(), mUnregisterCallback)
	}
	
	// endregion
	
	// ***************************************************
	// region private Methods
	// ***************************************************
	
	private val mRegisterCallback = object : TVerAppCallback<TVerAppResponse, TVerAppError> {
		override fun onSuccess(response: TVerAppResponse?) {
			Timber.d("callResumeRegister onSuccess $response")
			mListener?.onApiResumeRegistered()
		}
		
		// The session handling runs before the listener is told, so the logout and the flag write
		// have already happened when onApiResumeRegistrationError fires.
		override fun onFailure(error: TVerAppError?) {
			Timber.d("callResumeRegister onFailure $error")
			// Session expired: log out and flag the platform UID as changed
			if (error?.isSessionError == true) {
				TVer.logout()
				SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
			}
			mListener?.onApiResumeRegistrationError(ApiServiceError(error))
		}
	}
	
	private val mUnregisterCallback = object : TVerAppCallback<TVerAppResponse, TVerAppError> {
		override fun onSuccess(response: TVerAppResponse?) {
			Timber.d("callResumeUnregister onSuccess $response")
			mListener?.onApiResumeUnregistered()
		}
		
		override fun onFailure(error: TVerAppError?) {
			Timber.d("callResumeUnregister onFailure $error")
			// Session expired: log out and flag the platform UID as changed
			if (error?.isSessionError == true) {
				TVer.logout()
				SettingLocalStorageManager.getInstance().putChangedPlatformUidFlg(true)
			}
			mListener?.onApiResumeRegistrationError(ApiServiceError(error))
		}
	}
	// endregion
}
