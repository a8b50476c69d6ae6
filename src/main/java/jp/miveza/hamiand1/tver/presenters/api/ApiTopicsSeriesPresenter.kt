/*
 * Fetches topics for a series by ID through TVerApp.callTopicsSeries, decodes the JSON reply into
 * ApiTopicsSeriesResponseEntity, and forwards the entity or ApiServiceError to the single listener
 * set through setListener. With no listener set, both outcomes are only logged.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTopicsSeriesResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiTopicsSeriesPresenter : BaseApiPresenter<ApiTopicsSeriesResponseEntity>() {

    private var mListener: ApiTopicsSeriesPresenterListener? = null

    fun setListener(listener: ApiTopicsSeriesPresenterListener?) {
        mListener = listener
    }

    fun getTopicsSeries(seriesID: String) {
        Timber.d("getTopicsSeries id: $seriesID")
        parseCancel()
        // The series ID is non-null, so unlike the episode presenters there is no empty-string
        // substitution.
        TVerApp.callTopicsSeries(seriesID, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiTopicsSeriesResponseEntity? {
        Timber.d("parseResponse $response")
        // A nullable result or an IOException from decoding goes back to the caller of this
        // override.
        return mJsonConverter.adapter(ApiTopicsSeriesResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiTopicsSeriesResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiTopicsSeriesResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiTopicsSeriesError(error)
    }
}
