/*
 * Requests ender detail data for a tag id through TVerApp and forwards the outcome to one optional
 * listener. getEnderDetail calls parseCancel, then passes the presenter itself as the callback.
 * parseResponse converts the raw JSON string with the converter's adapter, and the success and
 * error hooks relay to the listener. They only log when no listener is set.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEnderDetailEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiEnderDetailPresenter: BaseApiPresenter<ApiEnderDetailEntity>() {
    private var mListener: ApiEnderDetailPresenterListener? = null

    /**
     * Passing null detaches the listener, after which results are only logged.
     */
    fun setListener(listener: ApiEnderDetailPresenterListener?) {
        mListener = listener
    }

    fun getEnderDetail(tagId: String?) {
        Timber.d("getEnderDetail tagId: $tagId")
        parseCancel()
        // A null tagId is sent to TVerApp as an empty string.
        TVerApp.callEnderDetail(tagId ?: "", this)
    }

    override fun parseResponse(response: String): ApiEnderDetailEntity? {
        Timber.d("Response $response")
        return mJsonConverter
            .adapter(ApiEnderDetailEntity::class.java)
            .fromJson(response)
    }

    override fun onSuccessResponse(response: ApiEnderDetailEntity) {
        Timber.d("onApiEnderDetailResponse $response")
        mListener?.onApiEnderDetailResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onApiEnderDetailError $error")
        mListener?.onApiEnderDetailError(error)
    }
}
