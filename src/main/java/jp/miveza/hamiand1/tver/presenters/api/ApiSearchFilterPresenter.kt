/*
 * Fetches search filter options through the app SDK and forwards the decoded entity or the error
 * to an optional listener. getSearchFilter runs parseCancel, then hands this presenter to the SDK
 * as its callback. parseResponse decodes the JSON reply, and the success and error overrides log
 * the result and notify the listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiSearchFilterPresenter : BaseApiPresenter<ApiSearchFilterResponseEntity>() {
	
	/**
	 * While this is null, responses and errors are dropped, because both overrides use a safe
	 * call.
	 */
	private var mListener: ApiSearchFilterPresenterListener? = null
	
	// ***************************************************
	// region public Methods
	// ***************************************************
	
	fun setListener(listener: ApiSearchFilterPresenterListener?) {
		mListener = listener
	}
	
	fun getSearchFilter() {
		Timber.d("callSearchFilter")
		parseCancel()
		TVerApp.callSearchFilter(this)
	}
	
	// endregion
	
	// ***************************************************
	// region override Methods
	// ***************************************************
	
	override fun parseResponse(response: String): ApiSearchFilterResponseEntity? {
		Timber.d("Response $response")
		return mJsonConverter.adapter(ApiSearchFilterResponseEntity::class.java).fromJson(response)
	}
	
	override fun onErrorResponse(error: ApiServiceError) {
		Timber.d("onErrorResponse $error")
		mListener?.onApiSearchFilterError(error)
	}
	
	override fun onSuccessResponse(response: ApiSearchFilterResponseEntity) {
		Timber.d("onSuccessResponse $response")
		mListener?.onApiSearchFilterResponse(response)
	}
	
	// endregion
}
