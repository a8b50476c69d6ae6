/*
 * Fetches one episode's data through the TVer SDK. The decoded entity or the error goes to the
 * listener set through setListener. getEpisode hands the presenter itself to TVerApp.callEpisode.
 * The reply comes back through parseResponse and the overridden success and error methods.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * エピソード データ取得プレゼンター
 */
class ApiEpisodePresenter : BaseApiPresenter<ApiEpisodeResponseEntity>() {
    private var mListener: ApiEpisodePresenterListener? = null

    /**
     * Accepts null, which detaches the listener so that later results are dropped.
     */
    fun setListener(listener: ApiEpisodePresenterListener?) {
        mListener = listener
    }

    fun getEpisode(episodeId: String?) {
        Timber.d("getEpisode id: $episodeId")
        parseCancel()
        // A null id is sent as an empty string instead of skipping the call.
        TVerApp.callEpisode(episodeId ?: "", this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiEpisodeResponseEntity? {
        Timber.d("Response $response")
        return mJsonConverter.adapter(ApiEpisodeResponseEntity::class.java)
            .fromJson(response)
    }

    override fun onSuccessResponse(response: ApiEpisodeResponseEntity) {
        if (mListener != null) {
            mListener?.onApiEpisodeResponse(response)
        }
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiEpisodeError(error)
    }
}
