/*
 * Fetches search recommendations through the app SDK and forwards the outcome to one optional
 * listener. getSearchRecommend calls parseCancel before it starts the request and passes this
 * presenter as the SDK callback. parseResponse decodes the JSON reply into the entity, and
 * onSuccessResponse or onErrorResponse then pass the outcome to the listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSearchResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiRecommendSearchPresenter : BaseApiPresenter<ApiRecommendSearchResponseEntity>() {
	
	/**
	 * While this is null, responses and errors are dropped without notice, because both overrides
	 * use a safe call.
	 */
	private var mListener: ApiRecommendSearchPresenterListener? = null
	
	// ***************************************************
	// region public Methods
	// ***************************************************
	
	fun setListener(listener: ApiRecommendSearchPresenterListener?) {
		mListener = listener
	}
	
	fun getSearchRecommend() {
		Timber.d("callRecommendSearch")
		// parseCancel runs first, so it takes effect before the new request starts.
		parseCancel()
		TVerApp.callRecommendSearch(this)
	}
	
	// endregion
	
	// ***************************************************
	// region override Methods
	// ***************************************************
	
	override fun parseResponse(response: String): ApiRecommendSearchResponseEntity? {
		Timber.d("Response $response")
		// An adapter for the entity class is built on each call and decodes the whole reply
		// string; the return type allows a null result.
		return mJsonConverter.adapter(ApiRecommendSearchResponseEntity::class.java).fromJson(response)
	}
	
	override fun onSuccessResponse(response: ApiRecommendSearchResponseEntity) {
		mListener?.onApiRecommendSearchResponse(response)
	}
	
	override fun onErrorResponse(error: ApiServiceError) {
		Timber.d("onErrorResponse $error")
		mListener?.onApiRecommendSearchError(error)
	}
	
	// endregion
}
