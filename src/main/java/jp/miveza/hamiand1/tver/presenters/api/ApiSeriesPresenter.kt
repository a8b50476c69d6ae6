/*
 * Requests one series by ID from TVerApp, with this presenter as the callback, and passes the
 * outcome to a single optional listener. The raw JSON response becomes an ApiSeriesResponseEntity
 * through the inherited converter. The success and error hooks log first, then hand the entity or
 * the ApiServiceError to the listener, and the result is dropped when no listener is set.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiSeriesPresenter : BaseApiPresenter<ApiSeriesResponseEntity>() {
    /**
     * Only one listener is held, and passing null to setListener removes it.
     */
    private var mListener: ApiSeriesPresenterListener? = null

    fun setListener(listener: ApiSeriesPresenterListener?) {
        mListener = listener
    }

    fun getSeries(seriesID: String) {
        TVerApp.callSeries(seriesID,  this)
    }

    override fun parseResponse(response: String): ApiSeriesResponseEntity? {
        Timber.d("parseResponse $response")
        return mJsonConverter.adapter(ApiSeriesResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiSeriesResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiSeriesResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiSeriesError(error)
    }
}
