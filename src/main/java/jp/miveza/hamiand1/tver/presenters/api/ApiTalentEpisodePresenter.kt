/*
 * Fetches the episodes linked to one talent through the TVerApp SDK. The result goes either to a
 * listener or, through talentEpisode, back to a suspended caller as a Response. talentEpisode
 * installs its own listener, replacing any earlier one, and then issues the request. On each error
 * it re-issues the same request until retryCount retries are used up, and only then resumes with
 * the last error. The isActive checks stop a cancelled or already resumed coroutine from being
 * resumed again.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTalentEpisodeResponseEntity
import jp.renmeto.appsdk.TVerApp

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

class ApiTalentEpisodePresenter : BaseApiPresenter<ApiTalentEpisodeResponseEntity>() {

    private var mListener: ApiTalentEpisodePresenterListener? = null

    fun setListener(listener: ApiTalentEpisodePresenterListener?) {
        mListener = listener
    }

    fun getTalentEpisode(talentID: String) {
        Timber.d("talentID: $talentID")

        parseCancel()
        TVerApp.callTalentEpisode(talentID, this)
    }

    override fun parseResponse(response: String): ApiTalentEpisodeResponseEntity? {
        Timber.d("parseResponse $response")
        val adapter = mJsonConverter.adapter(ApiTalentEpisodeResponseEntity::class.java)
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiTalentEpisodeResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiTalentEpisodeResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiTalentEpisodeError(error)
    }

    /**
     * タレント関連エピソードList(APIからデータ取得)のHttpClient/Dataインテグレーション
     */
    suspend fun talentEpisode(
        talentID: String,
        retryCount: Int
    ): Response<ApiTalentEpisodeResponseEntity, ApiServiceError> =
        suspendCancellableCoroutine { continuation ->

            var count: Int = 0

            val callApiTalentEpisodePresenterListener =
                object : ApiTalentEpisodePresenterListener {
                    override fun onApiTalentEpisodeResponse(response: ApiTalentEpisodeResponseEntity) {
                        if (continuation.isActive) {
                            continuation.resume(
                                Response.success(response)
                            )
                        }
                    }

                    override fun onApiTalentEpisodeError(error: ApiServiceError) {
                        if (continuation.isActive) {
                            // count tracks retries, not attempts. With retryCount 2, the first two
                            // errors each start a new request and the third resumes with a
                            // failure, so at most three requests are made. A retryCount of 0 or
                            // less fails on the first error.
                            if (count < retryCount) {
                                count++
                                getTalentEpisode(talentID)
                            } else {
                                continuation.resume(
                                    Response.failure(error)
                                )
                            }
                        }
                    }
                }

            parseCancel()
            // The listener stays installed after the coroutine resumes. A later getTalentEpisode
            // call from elsewhere will still reach it, but will find the continuation inactive and
            // do nothing.
            setListener(callApiTalentEpisodePresenterListener)
            getTalentEpisode(talentID)
        }
}
