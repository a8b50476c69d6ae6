/*
 * Requests a talent's live data by ID through TVerApp.callTalentLive, passing itself as the
 * callback target, and overrides the base presenter's parseResponse, onSuccessResponse and
 * onErrorResponse hooks. Both result hooks log and forward to the single listener held in
 * mListener. talentLive turns this callback flow into one suspending call with retries by
 * installing its own listener through setListener, which replaces any listener stored before.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentLiveResponseEntity
import jp.renmeto.appsdk.TVerApp

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

class ApiTalentLivePresenter : BaseApiPresenter<ApiTalentLiveResponseEntity>() {

    /**
     * Only one listener is kept; while it is null the safe calls below drop results and errors
     * without notice.
     */
    private var mListener: ApiTalentLivePresenterListener? = null

    fun setListener(listener: ApiTalentLivePresenterListener?) {
        mListener = listener
    }

    fun getTalentLive(talentID: String) {
        Timber.d("talentID: $talentID")
        // parseCancel runs before every request, including each retry started from talentLive.
        parseCancel()
        TVerApp.callTalentLive(talentID, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiTalentLiveResponseEntity? {
        Timber.d("parseResponse $response")
        // Turns the raw JSON string into the entity; the nullable result and the declared
        // IOException pass straight back to whoever calls this override.
        return mJsonConverter.adapter(ApiTalentLiveResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiTalentLiveResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiTalentLiveResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiTalentLiveError(error)
    }

    /** trick: wrapped presenter with coroutine */
    suspend fun talentLive(talentID: String, retryCount: Int): Response<ApiTalentLiveResponseEntity, ApiServiceError> = suspendCancellableCoroutine { continuation ->
        parseCancel()

        // Retries used so far, captured and changed by the listener below. With retryCount 2 the
        // request can run three times: the first error sets count to 1, the second to 2, and the
        // third resumes with failure.
        var count = 0
        setListener(object : ApiTalentLivePresenterListener {
            override fun onApiTalentLiveResponse(response: ApiTalentLiveResponseEntity) {
                // isActive is false once the coroutine is cancelled or already resumed, so late
                // callbacks are ignored rather than resuming twice, which would throw.
                if (continuation.isActive) {
                    continuation.resume(Response.success(response))
                }
            }

            override fun onApiTalentLiveError(error: ApiServiceError) {
                if (continuation.isActive) {
                    if (count < retryCount) {
                        count++
                        getTalentLive(talentID)
                    } else {
                        continuation.resume(Response.failure(error))
                    }
                }
            }
        })

        // The first request goes out only after the coroutine listener is installed, so its reply
        // is routed to that listener.
        getTalentLive(talentID)
    }
}
