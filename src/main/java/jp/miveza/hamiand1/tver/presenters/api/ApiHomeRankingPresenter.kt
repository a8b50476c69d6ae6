/*
 * Fetches the home ranking. getHomeRanking calls parseCancel and passes this presenter to
 * TVerApp.callRanking. parseResponse turns the JSON string into ApiHomeRankingResponseEntity, and
 * the success or error override hands the outcome to the listener set through setListener.
 * ApiEpisodeRankingPresenter decodes into the same entity type from a different TVerApp call.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeRankingResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * When the api response is received, it will notify the implemented listener.
 */
class ApiHomeRankingPresenter : BaseApiPresenter<ApiHomeRankingResponseEntity>() {
    /**
     * Can be cleared with setListener(null). While it is null, results are ignored.
     */
    private var mListener: ApiHomeRankingPresenterListener? = null

    fun setListener(listener: ApiHomeRankingPresenterListener?) {
        this.mListener = listener
    }

    fun getHomeRanking() {
        Timber.d("getHomeRanking")
        parseCancel()
        TVerApp.callRanking(this)
    }

    /**
     * The signature allows a null return, and the IOException from decoding propagates to the
     * caller.
     */
    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiHomeRankingResponseEntity? {
        Timber.d("parseResponse %s", response)
        return mJsonConverter.adapter(ApiHomeRankingResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiHomeRankingResponseEntity) {
        Timber.d("onSuccessHomeRankingResponse %s",response)
        mListener?.onApiHomeRankingResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse %s",error)
        mListener?.onApiHomeRankingError(error)
    }
}
