/*
 * Requests ender data through TVerApp with no arguments and forwards the outcome to one optional
 * listener. getEnder calls parseCancel, then passes the presenter itself as the callback.
 * parseResponse converts the raw JSON string into the entity, and the success and error hooks
 * relay to the listener, only logging when none is set.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEnderEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiEnderPresenter : BaseApiPresenter<ApiEnderEntity>() {
    private var mListener: ApiEnderPresenterListener? = null

    /**
     * Passing null detaches the listener, so later results are only logged.
     */
    fun setListener(listener: ApiEnderPresenterListener?) {
        mListener = listener
    }

    fun getEnder() {
        Timber.d("getEnder")
        parseCancel()
        TVerApp.callEnder(this)
    }

    override fun parseResponse(response: String): ApiEnderEntity? {
        Timber.d("parseResponse $response")
        return mJsonConverter
            .adapter(ApiEnderEntity::class.java)
            .fromJson(response)
    }

    override fun onSuccessResponse(response: ApiEnderEntity) {
        Timber.d("onApiEnderResponse $response")
        mListener?.onApiEnderResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onApiEnderError $error")
        mListener?.onApiEnderError(error)
    }
}
