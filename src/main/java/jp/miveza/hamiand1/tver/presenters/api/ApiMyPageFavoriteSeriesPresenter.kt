/*
 * Fetches the user's favorite series through the TVerApp SDK and reports the result to a listener
 * set with setListener. getMyPageFavoriteSeries calls parseCancel first, then starts
 * callFavoriteSeries with this presenter as callback. parseResponse logs the JSON and decodes it,
 * and the success and error overrides log the outcome and forward it to mListener, which may be
 * null.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteSeriesResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiMyPageFavoriteSeriesPresenter : BaseApiPresenter<ApiMyPageFavoriteSeriesResponseEntity>() {

  private var mListener: ApiMyPageFavoriteSeriesPresenterListener? = null

  /**
   * Replacing the listener redirects the results of any request still in flight.
   */
  fun setListener(listener: ApiMyPageFavoriteSeriesPresenterListener?) {
    mListener = listener
  }

  fun getMyPageFavoriteSeries() {
    Timber.d("getMyPageFavoriteSeries")
    parseCancel()
    TVerApp.callFavoriteSeries(this)
  }

  override fun parseResponse(response: String): ApiMyPageFavoriteSeriesResponseEntity? {
    Timber.d("Response $response")
    return mJsonConverter.adapter(ApiMyPageFavoriteSeriesResponseEntity::class.java).fromJson(response)
  }

  override fun onSuccessResponse(response: ApiMyPageFavoriteSeriesResponseEntity) {
    Timber.d("onSuccessResponse $response")
    mListener?.onApiMyPageFavoriteSeriesResponse(response)
  }

  override fun onErrorResponse(error: ApiServiceError) {
    Timber.d("onErrorResponse $error")
    mListener?.onApiMyPageFavoriteSeriesError(error)
  }
}
