/*
 * Requests the home topics through TVerApp.callTopics, passing itself as the callback. The raw
 * JSON string is converted to ApiHomeTopicsResponseEntity by parseResponse, and the parsed entity
 * or an ApiServiceError is forwarded to the optional listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeTopicsResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiHomeTopicsPresenter: BaseApiPresenter<ApiHomeTopicsResponseEntity>() {

    private var mListener: ApiHomeTopicsPresenterListener? = null

    fun setListener(listener: ApiHomeTopicsPresenterListener?) {
        this.mListener = listener
    }

    fun getHomeTopicsChart() {
        // parseCancel runs before the new request is issued.
        parseCancel()
        TVerApp.callTopics(this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiHomeTopicsResponseEntity? {
        // JSONレスポンスを変換してEntityで返す
        Timber.d("parseResponse$response")
        // Uses the inherited mJsonConverter adapter; the result may be null, and the declared
        // IOException covers malformed JSON.
        return mJsonConverter.adapter(ApiHomeTopicsResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiHomeTopicsResponseEntity) {
        Timber.d("onSuccessResponse $response")
        // With no listener set, the result is only logged and then dropped.
        mListener?.onApiHomeTopicsResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiHomeTopicsError(error)
    }


}
