/*
 * Fetches favorite detail data through the TVerApp SDK and reports it to a listener set with
 * setListener. getMyPageFavoriteDetail calls parseCancel before starting a new request and passes
 * this presenter as the SDK callback. parseResponse decodes the JSON into
 * ApiMyPageFavoriteResponseEntity.Favorite, and the success and error overrides forward to
 * mListener. Nothing happens while mListener is null.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiMyPageFavoriteDetailPresenter : BaseApiPresenter<ApiMyPageFavoriteResponseEntity.Favorite>() {
    private var mListener: ApiMyPageFavoriteDetailPresenterListener? = null

    /**
     * Passing null detaches the current listener, so later results are dropped.
     */
    fun setListener(listener: ApiMyPageFavoriteDetailPresenterListener?) {
        mListener = listener
    }

    fun getMyPageFavoriteDetail() {
        Timber.d("getMyPageFavoriteDetail")
        parseCancel()
        TVerApp.callMyListFavoriteDetail(0, this)
    }

    override fun parseResponse(response: String): ApiMyPageFavoriteResponseEntity.Favorite? {
        Timber.d("getMyPageFavoriteDetail,response: $response")
        return mJsonConverter.adapter(ApiMyPageFavoriteResponseEntity.Favorite::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyPageFavoriteResponseEntity.Favorite) {
        mListener?.onApiMyPageFavoriteDetailResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        mListener?.onApiMyPageFavoriteDetailError(error)
    }
}
