/*
 * Fetches the home special content. getHomeSpecial calls parseCancel and then TVerApp.callSpecial
 * with this presenter. The JSON reply is decoded into ApiHomeSpecialResponseEntity by
 * parseResponse. That entity, or an ApiServiceError, is forwarded to the one listener registered
 * through setListener, and nothing is forwarded when no listener is set.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeSpecialResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * When the api response is received, it will notify the implemented listener.
 */
class ApiHomeSpecialPresenter : BaseApiPresenter<ApiHomeSpecialResponseEntity>() {
    /**
     * A new setListener call replaces the earlier listener. While this is null, callbacks are
     * dropped.
     */
    private var mListener: ApiHomeSpecialPresenterListener? = null

    fun setListener(listener: ApiHomeSpecialPresenterListener?) {
        this.mListener = listener
    }

    /**
     * Takes no parameters, so every call requests the same endpoint through TVerApp.callSpecial.
     */
    fun getHomeSpecial() {
        Timber.d("getHomeSpecial")
        parseCancel()
        TVerApp.callSpecial(this)
    }

    /**
     * May return null, and the declared IOException is not caught here.
     */
    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiHomeSpecialResponseEntity? {
        Timber.d("parseResponse %s", response)
        return mJsonConverter.adapter(ApiHomeSpecialResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiHomeSpecialResponseEntity) {
        Timber.d("onSuccessResponse %s",response)
        mListener?.onApiHomeSpecialResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse %s",error)
        mListener?.onApiHomeSpecialError(error)
    }
}
