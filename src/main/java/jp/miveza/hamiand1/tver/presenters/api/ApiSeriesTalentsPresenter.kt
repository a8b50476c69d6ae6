/*
 * Loads the talents of a series via the TVerApp SDK, using the presenter as the callback. It hands
 * the parsed entity or the error to the listener from setListener. With no listener set, results
 * are logged and then dropped.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesTalentsResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiSeriesTalentsPresenter: BaseApiPresenter<ApiSeriesTalentsResponseEntity>() {
    private var mListener: ApiSeriesTalentsPresenterListener?=null

    fun setListener(listener: ApiSeriesTalentsPresenterListener?) {
        mListener = listener
    }

    fun getSeriesTalents(seriesID: String) {
        Timber.d("getEpisodeTalents: " + seriesID)
        parseCancel()
        // The series ID is passed through unchanged, including an empty one.
        TVerApp.callSeriesTalent(seriesID, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiSeriesTalentsResponseEntity? {
        Timber.d("parseResponse " + response)
        // Parsing uses the inherited converter. A JSON null body yields a null entity.
        return mJsonConverter
            .adapter(ApiSeriesTalentsResponseEntity::class.java)
            .fromJson(response)
    }

    override fun onSuccessResponse(response: ApiSeriesTalentsResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiSeriesTalentsResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiSeriesTalentsError(error)
    }
}
