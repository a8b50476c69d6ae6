/*
 * Runs a keyword search through the app SDK and passes the decoded result or the error to an
 * optional listener. getSearch runs parseCancel before it starts the request and uses this
 * presenter as the SDK callback.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiSearchPresenter : BaseApiPresenter<ApiSearchResponseEntity>() {
	
	/**
	 * Set through setListener, which returns this presenter so calls can be chained, for example
	 * setListener(l).getSearch(keyword); while this is null, all outcomes are dropped.
	 */
	private var mListener: ApiSearchPresenterListener? = null
	
	// ***************************************************
	// region public Methods
	// ***************************************************
	
	fun setListener(listener: ApiSearchPresenterListener?) = apply { mListener = listener }
	
	fun getSearch(keyword: String) {
		Timber.d("getSearch keyword: $keyword")
		parseCancel()
		TVerApp.callSearch(keyword, this)
	}
	
	// endregion
	
	// ***************************************************
	// region override Methods
	// ***************************************************
	
	override fun parseResponse(response: String): ApiSearchResponseEntity? {
		Timber.d("Response $response")
		return mJsonConverter.adapter(ApiSearchResponseEntity::class.java).fromJson(response)
	}
	
	override fun onSuccessResponse(response: ApiSearchResponseEntity) {
		mListener?.onApiSearchResponse(response)
	}
	
	override fun onErrorResponse(error: ApiServiceError) {
		Timber.d("onErrorResponse $error")
		mListener?.onApiSearchError(error)
	}
	
	// endregion
}
