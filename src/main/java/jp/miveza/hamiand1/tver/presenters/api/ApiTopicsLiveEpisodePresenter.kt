/*
 * Fetches topics for a live episode through TVerApp.callTopicsLiveEpisode. It decodes into the
 * same ApiTopicsEpisodeResponseEntity as ApiTopicsEpisodePresenter but reports through its own
 * listener interface, so one class can implement both listeners without clashing method names.
 * Results reach only the listener set through setListener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsEpisodeResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiTopicsLiveEpisodePresenter : BaseApiPresenter<ApiTopicsEpisodeResponseEntity>() {

    private var mListener: ApiTopicsLiveEpisodePresenterListener? = null

    fun setListener(listener: ApiTopicsLiveEpisodePresenterListener?) {
        mListener = listener
    }

    fun getTopicsLiveEpisode(liveEpisodeId: String?) {
        Timber.d("callTopicsLiveEpisode id: $liveEpisodeId")
        parseCancel()
        // A null ID is sent as an empty string rather than rejected.
        TVerApp.callTopicsLiveEpisode(liveEpisodeId ?: "", this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiTopicsEpisodeResponseEntity? {
        Timber.d("parseResponse $response")
        // Uses the same entity type as the topics-episode presenter; only the request call and the
        // listener differ.
        return mJsonConverter.adapter(ApiTopicsEpisodeResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiTopicsEpisodeResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiTopicsLiveEpisodeResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiTopicsLiveEpisodeError(error)
    }
}
