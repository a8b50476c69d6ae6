/*
 * Requests the favorite-talent list through TVerApp, parses the JSON reply into a response entity,
 * and passes success or error to one optional listener. Callers set the listener first and then
 * call getMyPageFavoriteTalent. The base presenter then feeds the reply to parseResponse and calls
 * one of the two callbacks.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteTalentResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

class ApiMyPageFavoriteTalentPresenter : BaseApiPresenter<ApiMyPageFavoriteTalentResponseEntity>() {

    private var mListener: ApiMyPageFavoriteTalentPresenterListener? = null

    /**
     * Replaces any earlier listener; passing null means later results are dropped.
     */
    fun setListener(listener: ApiMyPageFavoriteTalentPresenterListener?) {
        mListener = listener
    }

    fun getMyPageFavoriteTalent() {
        Timber.d("getMyPageFavoriteTalent")

        parseCancel()
        TVerApp.callFavoriteTalent(this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyPageFavoriteTalentResponseEntity? {
        Timber.d("Response $response")

        val adapter = mJsonConverter.adapter(ApiMyPageFavoriteTalentResponseEntity::class.java)

        // The declared IOException from fromJson is passed up to the caller, and a null result is
        // returned as is, which the nullable return type allows.
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyPageFavoriteTalentResponseEntity) {
        Timber.d("onSuccessResponse $response")

        if (mListener != null) {
            mListener!!.onApiMyPageFavoriteTalentResponse(response)
        }
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")

        if (mListener != null) {
            mListener!!.onApiMyPageFavoriteTalentError(error)
        }
    }

}
