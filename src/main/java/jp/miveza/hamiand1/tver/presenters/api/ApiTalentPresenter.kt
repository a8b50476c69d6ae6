/*
 * Fetches a talent's data by ID through TVerApp.callTalent and decodes the JSON reply into
 * ApiTalentResponseEntity. The success and error hooks log, then forward to the one listener in
 * mListener. talent wraps the same flow as a suspending call: it installs its own listener,
 * retries on error up to retryCount times, and resumes with a success or failure Response.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentResponseEntity
import jp.renmeto.appsdk.TVerApp

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

class ApiTalentPresenter : BaseApiPresenter<ApiTalentResponseEntity>() {

    private var mListener: ApiTalentPresenterListener? = null

    fun setListener(listener: ApiTalentPresenterListener?) {
        mListener = listener
    }

    fun getTalent(talentID: String) {
        Timber.d("talentID: $talentID")
        // parseCancel precedes each request, so it also runs before every retry.
        parseCancel()
        TVerApp.callTalent(talentID, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiTalentResponseEntity? {
        Timber.d("parseResponse $response")
        return mJsonConverter.adapter(ApiTalentResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiTalentResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiTalentResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiTalentError(error)
    }

    /** trick: wrapped presenter with coroutine */
    suspend fun talent(talentID: String, retryCount: Int): Response<ApiTalentResponseEntity, ApiServiceError> = suspendCancellableCoroutine { continuation ->
        parseCancel()

        var count = 0
        // This overwrites any listener set earlier and stays installed after the coroutine ends,
        // so later getTalent results reach it and are ignored by the isActive checks.
        setListener(object : ApiTalentPresenterListener {
            override fun onApiTalentResponse(response: ApiTalentResponseEntity) {
                if (continuation.isActive) {
                    continuation.resume(Response.success(response))
                }
            }

            override fun onApiTalentError(error: ApiServiceError) {
                if (continuation.isActive) {
                    // A retryCount of zero or less resumes with failure on the first error.
                    if (count < retryCount) {
                        count++
                        getTalent(talentID)
                    } else {
                        // Only the last error is reported; errors from earlier attempts are
                        // discarded.
                        continuation.resume(Response.failure(error))
                    }
                }
            }
        })

        // Sends the first attempt; each retry then re-enters getTalent with the same talentID.
        getTalent(talentID)
    }
}
