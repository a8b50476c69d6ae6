/*
 * Fetches the newer listing. getNewer calls parseCancel and then TVerApp.callNewer with this
 * presenter. The JSON reply is decoded into ApiNewerEntity by parseResponse. The entity, or an
 * ApiServiceError, then goes to the listener registered through setListener, if there is one.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewerEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * When the api response is received, it will notify the implemented listener.
 */
class ApiNewerPresenter : BaseApiPresenter<ApiNewerEntity>() {

    /**
     * Replaced on each setListener call. While it is null, callbacks are silently skipped.
     */
    private var mListener: ApiNewerPresenterListener? = null

    fun setListener(listener: ApiNewerPresenterListener?) {
        this.mListener = listener
    }

    fun getNewer() {
        Timber.d("getNewer")
        parseCancel()
        TVerApp.callNewer(this)
    }

    /**
     * The result may be null, and the declared IOException from the adapter propagates.
     */
    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiNewerEntity? {
        Timber.d("parseResponse %s", response)
        return mJsonConverter.adapter(ApiNewerEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiNewerEntity) {
        Timber.d("onApiNewerResponse %s", response)
        mListener?.onApiNewerResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onApiNewerError %s", error)
        mListener?.onApiNewerError(error)
    }
}
