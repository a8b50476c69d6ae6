/*
 * Fetches the detail for one tag id. getNewerDetail calls parseCancel and then passes the id and
 * this presenter to TVerApp.callNewerDetail. parseResponse decodes the reply text into
 * ApiNewerDetailEntity, and the result or the error is handed to the single listener set through
 * setListener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewerDetailEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * When the api response is received, it will notify the implemented listener.
 */
class ApiNewerDetailPresenter : BaseApiPresenter<ApiNewerDetailEntity>() {

    /**
     * Holds at most one listener, and each setListener call replaces it. While it is null, results
     * are dropped.
     */
    private var mListener: ApiNewerDetailPresenterListener? = null

    fun setListener(listener: ApiNewerDetailPresenterListener?) {
        this.mListener = listener
    }

    fun getNewerDetail(tagId: String?) {
        Timber.d("getNewerDetail tagId: %s", tagId)
        parseCancel()
        // A null tag id is sent as an empty string instead of null, and no other check is made on
        // the id.
        TVerApp.callNewerDetail(tagId ?: "", this)
    }

    /**
     * Decoding may produce null, and the declared IOException propagates.
     */
    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiNewerDetailEntity? {
        Timber.d("Response %s", response)
        return mJsonConverter.adapter(ApiNewerDetailEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiNewerDetailEntity) {
        Timber.d("onApiNewerDetailResponse %s", response)
        mListener?.onApiNewerDetailResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse %s", error)
        mListener?.onApiNewerDetailError(error)
    }
}
