/*
 * Fetches a series' episodes from the TVerApp SDK with the presenter itself as the callback. It
 * forwards either the parsed entity or the error to the listener given at construction.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesEpisodesResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

// シリーズのエピソードを取得するAPI
class ApiSeriesEpisodesPresenter(
    private val listener: ApiSeriesEpisodesPresenterListener
): BaseApiPresenter<ApiSeriesEpisodesResponseEntity>() {

    fun getSeriesEpisodes(seriesID: String) {
        TVerApp.callSeriesEpisodes(seriesID, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiSeriesEpisodesResponseEntity? {
        Timber.d("Response $response")
        return mJsonConverter
            .adapter(ApiSeriesEpisodesResponseEntity::class.java)
            .fromJson(response)
    }

    override fun onSuccessResponse(response: ApiSeriesEpisodesResponseEntity) {
        listener.onApiSeriesEpisodesResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        listener.onApiSeriesEpisodesError(error)
    }
}
