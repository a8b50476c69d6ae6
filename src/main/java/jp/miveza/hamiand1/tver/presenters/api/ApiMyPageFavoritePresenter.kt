/*
 * Requests the user's favorites, optionally narrowed by filter, through the TVerApp SDK, passing
 * this presenter as the callback. The raw JSON is logged and decoded into
 * ApiMyPageFavoriteSettingResponseEntity. The success and error overrides log the outcome and
 * forward it to the public listener, which may be null.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteSettingResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiMyPageFavoritePresenter : BaseApiPresenter<ApiMyPageFavoriteSettingResponseEntity>() {

  /**
   * This property is public and replaceable, and the favorite suspend wrapper overwrites it on
   * every call.
   */
  var listener: ApiMyPageFavoritePresenterListener? = null

  /**
   * filter is handed to the SDK unchanged, including when it is null.
   */
  fun getMyFavorite(filter:String?) {
    Timber.d("getMyFavorite")
    TVerApp.callMyFavorite(filter,this)
  }

  override fun parseResponse(response: String): ApiMyPageFavoriteSettingResponseEntity? {
    Timber.d("Response $response")
    return mJsonConverter.adapter(ApiMyPageFavoriteSettingResponseEntity::class.java).fromJson(response)
  }

  override fun onSuccessResponse(response: ApiMyPageFavoriteSettingResponseEntity) {
    Timber.d("onSuccessResponse $response")
    this.listener?.onApiMyPageFavoriteResponse(response)
  }

  override fun onErrorResponse(error: ApiServiceError) {
    Timber.d("onErrorResponse $error")
    this.listener?.onApiMyPageFavoriteError(error)
  }

  interface ApiMyPageFavoritePresenterListener {
    fun onApiMyPageFavoriteResponse(response: ApiMyPageFavoriteSettingResponseEntity)

    fun onApiMyPageFavoriteError(error: ApiServiceError)
  }
}
