/*
 * Fetches one live episode by id from the TVerApp SDK and forwards the parsed
 * ApiLiveEpisodeResponseEntity or the error to a single listener. The presenter itself is the SDK
 * callback. parseResponse converts the JSON text using the inherited converter, and the success
 * and error hooks pass the result on.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveEpisodeResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * Live Episode API
 */
class ApiLiveEpisodePresenter : BaseApiPresenter<ApiLiveEpisodeResponseEntity>() {

    private var mListener: ApiLiveEpisodePresenterListener? = null

    fun setListener(listener: ApiLiveEpisodePresenterListener?) {
        mListener = listener
    }

    fun getLiveEpisode(liveEpisodeId: String?) {
        Timber.d("callLiveEpisode id: $liveEpisodeId")
        parseCancel()
        // A null id is sent as an empty string rather than skipping the call.
        TVerApp.callLiveEpisode(liveEpisodeId ?: "", this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiLiveEpisodeResponseEntity? {
        Timber.d("Response $response")
        return mJsonConverter.adapter(ApiLiveEpisodeResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiLiveEpisodeResponseEntity) {
        mListener?.onApiLiveEpisodeResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiLiveEpisodeError(error)
    }
}
