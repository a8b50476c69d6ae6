/*
 * Fetches topics-episode data for an episode ID through TVerApp.callTopicsEpisode, decodes the
 * JSON reply into ApiTopicsEpisodeResponseEntity, and relays success or ApiServiceError to the one
 * registered listener. It has no suspending wrapper, so callers must set a listener before calling
 * getTopicsEpisode to see the outcome.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsEpisodeResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiTopicsEpisodePresenter : BaseApiPresenter<ApiTopicsEpisodeResponseEntity>() {

    private var mListener: ApiTopicsEpisodePresenterListener? = null

    fun setListener(listener: ApiTopicsEpisodePresenterListener?) {
        mListener = listener
    }

    fun getTopicsEpisode(episodeId: String?) {
        Timber.d("getTopicsEpisode id: $episodeId")
        parseCancel()
        // A null ID is sent as an empty string instead of being rejected here.
        TVerApp.callTopicsEpisode(episodeId ?: "", this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiTopicsEpisodeResponseEntity? {
        Timber.d("parseResponse $response")
        return mJsonConverter.adapter(ApiTopicsEpisodeResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiTopicsEpisodeResponseEntity) {
        Timber.d("onSuccessResponse $response")
        // Nothing happens when no listener has been set.
        mListener?.onApiTopicsEpisodeResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiTopicsEpisodeError(error)
    }
}
