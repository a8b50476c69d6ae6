/*
 * Fetches one news item by id through TVerApp, parses the JSON reply into
 * ApiNewsDetailResponseEntity, and hands success or error to an optional listener. Callers
 * implement ApiNewsDetailPresenterListener, register it with setListener, and then call
 * getNewsDetailContainer. The base presenter passes the reply through parseResponse to one of the
 * callbacks.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsDetailResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiNewsDetailPresenter : BaseApiPresenter<ApiNewsDetailResponseEntity>() {

    private var mListener: ApiNewsDetailPresenterListener? = null

    fun setListener(listener: ApiNewsDetailPresenterListener?) {
        mListener = listener
    }

    /**
     * newsId goes to TVerApp.callNewsDetail as given; no range check is done here.
     */
    fun getNewsDetailContainer(newsId: Int) {
        Timber.d("ApiNewsDetailPresenter getNewsDetailContainer$newsId")

        parseCancel()
        TVerApp.callNewsDetail(newsId, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiNewsDetailResponseEntity? {
        Timber.d("Response $response")

        val adapter = mJsonConverter.adapter(ApiNewsDetailResponseEntity::class.java)
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiNewsDetailResponseEntity) {
        Timber.d("ApiNewsDetailPresenter onSuccessResponse$response")

        // Without a listener, the response is only logged.
        if (mListener != null) {
            mListener!!.onApiNewsDetailResponse(response)
        }
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("ApiNewsDetailPresenter onErrorResponse $error")

        if (mListener != null) {
            mListener!!.onApiNewsDetailError(error)
        }
    }
}
