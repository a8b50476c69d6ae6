/*
 * Loads the episode ranking list. It decodes into the same ApiHomeRankingResponseEntity type that
 * ApiHomeRankingPresenter uses, but through TVerApp.callEpisodeRanking. getEpisodeRanking runs
 * parseCancel before passing this presenter along. The decoded reply or the error then goes to the
 * one listener given to setListener.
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
class ApiEpisodeRankingPresenter : BaseApiPresenter<ApiHomeRankingResponseEntity>() {

    /**
     * Each setListener call replaces this value. While it is null, responses and errors are
     * dropped without notice.
     */
    private var mListener: ApiEpisodeRankingPresenterListener? = null

    fun setListener(listener: ApiEpisodeRankingPresenterListener?) {
        this.mListener = listener
    }

    fun getEpisodeRanking() {
        Timber.d("getEpisodeRanking")
        parseCancel()
        TVerApp.callEpisodeRanking(this)
    }

    /**
     * May return null, and may throw the declared IOException from the adapter.
     */
    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiHomeRankingResponseEntity? {
        Timber.d("parseResponse %s", response)
        return mJsonConverter.adapter(ApiHomeRankingResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiHomeRankingResponseEntity) {
        Timber.d("onApiEpisodeRankingResponse %s", response)
        mListener?.onApiEpisodeRankingResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onApiEpisodeRankingError %s", error)
        mListener?.onApiEpisodeRankingError(error)
    }
}
