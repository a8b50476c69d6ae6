/*
 * Fetches favorite special data through the TVerApp SDK and reports it to a listener set with
 * setListener. The request method calls parseCancel, then callFavoriteSpecial with this presenter
 * as callback. parseResponse logs and decodes the JSON into
 * ApiMyPageFavoriteSpecialResponseEntity, and the success and error overrides log the outcome and
 * forward it to mListener when one is set.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteSpecialResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiMyPageFavoriteSpecialPresenter : BaseApiPresenter<ApiMyPageFavoriteSpecialResponseEntity>() {

  private var mListener: ApiMyPageFavoriteSpecialPresenterListener? = null

  fun setListener(listener: ApiMyPageFavoriteSpecialPresenterListener?) {
    mListener = listener
  }

  /**
   * This starts the callFavoriteSpecial request. favoriteSpecial calls it under this name.
   */
  fun getMyPageFavoriteSeries() {
    Timber.d("getMyPageFavoriteSpecial")
    parseCancel()
    TVerApp.callFavoriteSpecial(this)
  }

  override fun parseResponse(response: String): ApiMyPageFavoriteSpecialResponseEntity? {
    Timber.d("Response $response")
    return mJsonConverter.adapter(ApiMyPageFavoriteSpecialResponseEntity::class.java).fromJson(response)
  }

  override fun onSuccessResponse(response: ApiMyPageFavoriteSpecialResponseEntity) {
    Timber.d("onSuccessResponse $response")
    mListener?.onApiMyPageFavoriteSpecialResponse(response)
  }

  override fun onErrorResponse(error: ApiServiceError) {
    Timber.d("onErrorResponse $error")
    mListener?.onApiMyPageFavoriteSpecialError(error)
  }
}
