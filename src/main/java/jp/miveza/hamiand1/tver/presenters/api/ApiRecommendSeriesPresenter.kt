/*
 * Requests series recommendations for one series ID through the app SDK and forwards the outcome
 * to an optional listener. Each getRecommendSeries call runs parseCancel first and passes this
 * presenter as the SDK callback. parseResponse decodes the JSON reply, and onSuccessResponse or
 * onErrorResponse then notify the listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendSeriesResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiRecommendSeriesPresenter : BaseApiPresenter<ApiRecommendSeriesResponseEntity>() {
	
	/**
	 * Only one listener is held, so each setListener call replaces the previous one; while it is
	 * null, outcomes are dropped without notice.
	 */
	private var mListener: ApiRecommendSeriesPresenterListener? = null
	
	// ***************************************************
	// region public Methods
	// ***************************************************
	
	fun setListener(listener: ApiRecommendSeriesPresenterListener?) {
		mListener = listener
	}
	
	/**
	 * The seriesID is only logged and passed through, not stored, so the response callback does
	 * not carry it back to the listener.
	 */
	fun getRecommendSeries(seriesID: String) {
		Timber.d("getRecommendSeries seriesID: $seriesID")
		parseCancel()
		TVerApp.callRecommendSeries(seriesID, this)
	}
	
	// endregion
	
	// ***************************************************
	// region override Methods
	// ***************************************************
	
	override fun parseResponse(response: String): ApiRecommendSeriesResponseEntity? {
		Timber.d("Response $response")
		return mJsonConverter.adapter(ApiRecommendSeriesResponseEntity::class.java).fromJson(response)
	}
	
	override fun onSuccessResponse(response: ApiRecommendSeriesResponseEntity) {
		mListener?.onApiRecommendSeriesResponse(response)
	}
	
	override fun onErrorResponse(error: ApiServiceError) {
		Timber.d("onErrorResponse $error")
		mListener?.onApiRecommendSeriesError(error)
	}
	
	// endregion
}
