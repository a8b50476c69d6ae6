/*
 * Fetches recommendations for a live episode. It parses them into the same
 * ApiRecommendEpisodeResponseEntity as the episode presenter, but uses
 * TVerApp.callRecommendLiveEpisode and its own listener type. getRecommendLiveEpisode calls
 * parseCancel before the request. The result overrides pass the entity or the ApiServiceError on
 * to that listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiRecommendLiveEpisodePresenter : BaseApiPresenter<ApiRecommendEpisodeResponseEntity>() {

    private var mListener: ApiRecommendLiveEpisodePresenterListener? = null

    fun setListener(listener: ApiRecommendLiveEpisodePresenterListener?) {
        this.mListener = listener
    }

    fun getRecommendLiveEpisode(liveEpisodeId: String?) {
        // The log text begins with getRecommendEpisode, so its lines share that prefix with the
        // episode presenter's log lines.
        Timber.d("getRecommendEpisode liveEpisodeId: " + liveEpisodeId)
        parseCancel()
        // A null id becomes an empty string, so the request is still made.
        TVerApp.callRecommendLiveEpisode(liveEpisodeId ?: "", this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiRecommendEpisodeResponseEntity? {
        Timber.d("Response " + response)
        return mJsonConverter.adapter(ApiRecommendEpisodeResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiRecommendEpisodeResponseEntity) {
        mListener?.onApiRecommendLiveEpisodeResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse " + error)
        mListener?.onApiRecommendLiveEpisodeError(error)
    }
}
