/*
 * Fetches genre data for one episode id through the TVer SDK. The decoded entity or the error goes
 * to the listener set through setListener. getEpisodeGenres passes the presenter itself to
 * TVerApp.callEpisodeGenres. The reply returns through the overridden parse and response methods.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiEpisodeGenresPresenter : BaseApiPresenter<ApiEpisodeGenresResponseEntity>() {
    /**
     * Each setListener call replaces it; until the first call, results are dropped.
     */
    private var listener: ApiEpisodeGenresPresenterListener? = null
    fun setListener(listener: ApiEpisodeGenresPresenterListener) {
        this.listener = listener
    }

    fun getEpisodeGenres(episodeId: String) {
        // parseCancel runs before each new request is started.
        parseCancel()
        TVerApp.callEpisodeGenres(episodeId, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiEpisodeGenresResponseEntity? {
        Timber.d("parseResponse: response: $response")
        return mJsonConverter.adapter(ApiEpisodeGenresResponseEntity::class.java)
            .fromJson(response)
    }

    override fun onSuccessResponse(response: ApiEpisodeGenresResponseEntity) {
        listener?.onApiEpisodeGenresResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        listener?.onApiEpisodeGenresError(error)
    }
}
