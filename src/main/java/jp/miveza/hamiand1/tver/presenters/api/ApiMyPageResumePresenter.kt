/*
 * Requests the resume list through TVerApp, parses the JSON reply into
 * ApiMyPageResumeResponseEntity, and reports the result through the public listener property.
 * Unlike the other presenters here, its listener contract is nested in the class and success is
 * not logged. Set listener before calling getMyPageResume, or the result is not delivered.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageResumeResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiMyPageResumePresenter: BaseApiPresenter<ApiMyPageResumeResponseEntity>() {

    /**
     * Public and nullable; the safe calls below skip delivery while it is null.
     */
    var listener: ApiMyPageResumePresenterListener? = null

    interface ApiMyPageResumePresenterListener {
        fun onApiMyPageResumeResponse(response: ApiMyPageResumeResponseEntity)
        fun onApiMyPageResumeError(error: ApiServiceError)
    }

    fun getMyPageResume() {
        Timber.d("getMyPageResume()")

        parseCancel()

        TVerApp.callMyResume(this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyPageResumeResponseEntity? {
        Timber.d("getMyPageResume response: $response")

        val adapter = mJsonConverter.adapter(ApiMyPageResumeResponseEntity::class.java)

        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyPageResumeResponseEntity) {
        listener?.onApiMyPageResumeResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("getMyPageResume error: $error")

        listener?.onApiMyPageResumeError(error)
    }
}
