/*
 * Requests the watch-later list sorted by a caller-given key, parses the JSON reply into an
 * entity, and forwards it or the error to one optional listener. The caller sets the listener
 * through setListener and then calls getMyPageWatchLater. The base presenter drives parseResponse
 * and the callbacks.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageWatchLaterResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiMyPageWatchLaterPresenter : BaseApiPresenter<ApiMyPageWatchLaterResponseEntity>() {

    private var mListener: ApiMyPageWatchLaterPresenterListener? = null

    fun setListener(listener: ApiMyPageWatchLaterPresenterListener?) {
        mListener = listener
    }

    /**
     * sortKey is passed to TVerApp.callMyLater unchanged; its allowed values are not checked here.
     */
    fun getMyPageWatchLater(sortKey: String) {
        Timber.d("getMyPageWatchLater()")

        parseCancel()
        TVerApp.callMyLater(sortKey, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyPageWatchLaterResponseEntity? {
        Timber.d("getMyPageWatchLater response: $response")

        val adapter = mJsonConverter.adapter(ApiMyPageWatchLaterResponseEntity::class.java)

        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyPageWatchLaterResponseEntity) {
        // Without a listener, the parsed list is discarded without being logged.
        if (mListener != null) {
            mListener!!.onApiMyPageWatchLaterResponse(response)
        }
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("getMyPageWatchLater error: $error")

        if (mListener != null) {
            mListener!!.onApiMyPageWatchLaterError(error)
        }
    }

    /**
     * This nested listener contract is used by setListener and by the suspending watchLater
     * wrapper.
     */
    interface ApiMyPageWatchLaterPresenterListener {
        fun onApiMyPageWatchLaterResponse(response: ApiMyPageWatchLaterResponseEntity)
        fun onApiMyPageWatchLaterError(error: ApiServiceError)
    }
}
