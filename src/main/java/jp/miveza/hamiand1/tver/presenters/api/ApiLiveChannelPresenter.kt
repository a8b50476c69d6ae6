/*
 * Requests the live channel list from the TVerApp SDK and hands the parsed result or the error to
 * a single listener. The presenter passes itself to the SDK call. parseResponse converts the raw
 * JSON text into ApiLiveChannelResponseEntity with the inherited converter, and the two response
 * hooks forward the result to whichever listener is set.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveChannelResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * Live Channel API
 */
class ApiLiveChannelPresenter : BaseApiPresenter<ApiLiveChannelResponseEntity>() {

    private var mListener: ApiLiveChannelPresenterListener? = null

    fun setListener(listener: ApiLiveChannelPresenterListener?) {
        mListener = listener
    }

    fun getLiveChannel() {
        Timber.d("callLiveChannel")
        parseCancel()
        TVerApp.callLiveChannel(this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiLiveChannelResponseEntity? {
        Timber.d("Response $response")
        return mJsonConverter.adapter(ApiLiveChannelResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiLiveChannelResponseEntity) {
        mListener?.onApiLiveChannelResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiLiveChannelError(error)
    }
}
