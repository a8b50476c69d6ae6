/*
 * Fetches one channel's live timeline from the TVerApp SDK and forwards the parsed
 * ApiLiveTimelineResponseEntity or the error to a single listener. The channel id is fixed at
 * construction and is sent with every request this presenter makes.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiLiveTimelineResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiLiveTimelinePresenter(private val channelId: String) : BaseApiPresenter<ApiLiveTimelineResponseEntity>() {

    private var mListener: ApiLiveTimelinePresenterListener? = null

    fun setListener(listener: ApiLiveTimelinePresenterListener?) {
        mListener = listener
    }

    fun getLiveTimeline() {
        Timber.d("callLiveTimeline channelId:${channelId}")
        parseCancel()
        TVerApp.callLiveTimeline(channelId, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiLiveTimelineResponseEntity? {
        Timber.d("Response $response")
        return mJsonConverter.adapter(ApiLiveTimelineResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiLiveTimelineResponseEntity) {
        // Passing channelId lets one listener that serves several presenters tell which channel
        // the timeline belongs to. The error callback carries no id.
        mListener?.onApiLiveTimelineResponse(channelId, response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiLiveTimelineError(error)
    }
}
