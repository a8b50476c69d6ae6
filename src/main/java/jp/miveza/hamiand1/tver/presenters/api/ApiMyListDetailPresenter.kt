/*
 * Requests the My list detail through the TVerApp SDK and hands the result to a single listener.
 * getMyListDetail passes this presenter to the SDK as its callback. parseResponse,
 * onSuccessResponse and onErrorResponse override BaseApiPresenter hooks: the first decodes the
 * JSON, and the other two forward the outcome to listener. While listener is null, the outcome is
 * dropped.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyListDetailResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * My リスト取得API
 *
 * */
class ApiMyListDetailPresenter : BaseApiPresenter<ApiMyListDetailResponseEntity>() {
    /**
     * Only one listener is held, so assigning a new one replaces the old. Results of an earlier
     * call go to whichever listener is set when they arrive.
     */
    internal var listener: ApiMyListDetailPresenterListener? = null

    /**
     * isStandard has a default but comes before required parameters, so a caller that leaves it
     * out must name sortKey and filter.
     */
    internal fun getMyListDetail(lastViewedTime: Int, isStandard: Boolean = false, sortKey: String, filter: String?) {
        TVerApp.callMylistDetailV2(lastViewedTime, isStandard, sortKey, filter, this)
    }

    override fun parseResponse(response: String): ApiMyListDetailResponseEntity? {
        Timber.d("getMyListDetail,response: $response")
        // The return type is nullable, so a null result from the adapter is passed back unchanged.
        return mJsonConverter.adapter(ApiMyListDetailResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyListDetailResponseEntity) {
        listener?.onSuccess(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        listener?.onError(error)
    }

    internal interface ApiMyListDetailPresenterListener {
        fun onSuccess(response: ApiMyListDetailResponseEntity)
        fun onError(error: ApiServiceError)
    }
}
