/*
 * Fetches badge data from the TVerApp SDK for a given last-viewed time and forwards the parsed
 * ApiMyBadgeResponseEntity or the error to a listener. The listener type is nested in this class.
 * The listener is a public property, which the coroutine extension assigns directly.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyBadgeResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * Badge API
 */
class ApiMyBadgePresenter : BaseApiPresenter<ApiMyBadgeResponseEntity>() {

    /**
     * Public and settable, unlike the private listener fields of the other presenters. It stays
     * set until replaced, and while it is null, results are dropped silently.
     */
    var listener: ApiMyBadgePresenterListener? = null

    fun getBadge(lastViewedTime: Int) {
        parseCancel()
        Timber.d("getBadge lastViewedTime: $lastViewedTime")
        TVerApp.callMyBadge(lastViewedTime, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyBadgeResponseEntity? {
        Timber.d("Response $response")
        return mJsonConverter.adapter(ApiMyBadgeResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyBadgeResponseEntity) {
        listener?.let {
            it.onApiMyBadgeResponse(response)
        }
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        listener?.let {
            it.onApiMyBadgeError(error)
        }
    }

    interface ApiMyBadgePresenterListener {
        fun onApiMyBadgeResponse(response: ApiMyBadgeResponseEntity)

        fun onApiMyBadgeError(error: ApiServiceError)
    }

}
