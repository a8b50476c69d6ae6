/*
 * Fetches the home screen data. getHome calls parseCancel and then TVerApp.callHomeV2 with this
 * presenter. parseResponse decodes the reply into ApiHomeResponseEntity, and the two overrides
 * forward the result or the error to the listener. The home() suspend extension drives this class
 * by installing its own listener, which overwrites any listener set here.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * When the api response is received, it will notify the implemented listener.
 */
class ApiHomePresenter : BaseApiPresenter<ApiHomeResponseEntity>() {
    /**
     * Holds at most one listener. Both setListener and home() replace the previous one.
     */
    private var mListener: ApiHomePresenterListener? = null

    fun setListener(listener: ApiHomePresenterListener?) {
        this.mListener = listener
    }

    /**
     * Register a listener first, because without one the result of this request is discarded.
     */
    fun getHome() {
        Timber.d("callHome")
        parseCancel()
        TVerApp.callHomeV2(this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiHomeResponseEntity? {
        Timber.d("parseResponse %s", response)
        return mJsonConverter.adapter(ApiHomeResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiHomeResponseEntity) {
        Timber.d("onSuccessResponse %s",response)
        mListener?.onApiHomeResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse %s",error)
        mListener?.onApiHomeError(error)
    }
}
