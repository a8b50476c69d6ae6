/*
 * Fetches the latest news through TVerApp, parses the JSON reply into ApiNewsLatestResponseEntity,
 * and reports success or error to an optional listener registered with setListener. callNewsLatest
 * starts the request. The base presenter then calls parseResponse followed by onSuccessResponse or
 * onErrorResponse.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsLatestResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiNewsLatestPresenter : BaseApiPresenter<ApiNewsLatestResponseEntity>() {

    private var mListener: ApiNewsLatestPresenterListener? = null

    fun setListener(listener: ApiNewsLatestPresenterListener?) {
        mListener = listener
    }

    /**
     * Unlike the other request methods, this one logs nothing itself; parseCancel still runs
     * before the call.
     */
    fun callNewsLatest() {
        parseCancel()
        TVerApp.callNewsLatest(this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiNewsLatestResponseEntity? {
        Timber.d("Response $response")

        val adapter = mJsonConverter.adapter(ApiNewsLatestResponseEntity::class.java)
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiNewsLatestResponseEntity) {
        Timber.d("onSuccessResponse $response")

        // Results are dropped when no listener is set.
        if (mListener != null) {
            mListener!!.onApiNewsLatestResponse(response)
        }
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")

        if (mListener != null) {
            mListener!!.onApiNewsLatestError(error)
        }
    }
}
