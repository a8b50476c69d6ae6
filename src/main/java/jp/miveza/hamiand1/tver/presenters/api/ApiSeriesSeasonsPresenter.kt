/*
 * Loads a series' seasons through the TVerApp SDK with the presenter as callback. It passes the
 * parsed entity or the error to an optional listener set by setListener. The listener is read only
 * when the result arrives, so changing or clearing it in between redirects or drops that result.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesSeasonsResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiSeriesSeasonsPresenter: BaseApiPresenter<ApiSeriesSeasonsResponseEntity>() {
    private var mListener: ApiSeriesSeasonsPresenterListener?=null

    fun setListener(listener: ApiSeriesSeasonsPresenterListener?) {
        mListener = listener
    }

    fun getSeriesSeasons(seriesId: String?) {
        Timber.d("getSeriesSeasons: " + seriesId)
        parseCancel()
        // A null ID is sent as an empty string rather than skipping the call.
        TVerApp.callSeriesSeasons(seriesId ?: "", this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiSeriesSeasonsResponseEntity? {
        Timber.d("parseResponse " + response)
        return mJsonConverter
            .adapter(ApiSeriesSeasonsResponseEntity::class.java)
            .fromJson(response)
    }

    override fun onSuccessResponse(response: ApiSeriesSeasonsResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiSeriesSeasonsResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiSeriesSeasonsError(error)
    }
}
