/*
 * Fetches the detail of one episode ranking. getEpisodeRankingDetail calls parseCancel and then
 * hands the ranking id and this presenter to TVerApp. parseResponse decodes the JSON reply text
 * into ApiRankingDetailResponseEntity, and the success or error override passes the outcome to the
 * single listener. Call setListener before requesting, because results that arrive with no
 * listener set are dropped.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRankingDetailResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * When the api response is received, it will notify the implemented listener.
 */
class ApiEpisodeRankingDetailPresenter : BaseApiPresenter<ApiRankingDetailResponseEntity>() {
    /**
     * Only one listener is held at a time. Each setListener call replaces it, and null makes the
     * presenter discard results.
     */
    private var mListener: ApiEpisodeRankingDetailListener? = null

    fun setListener(listener: ApiEpisodeRankingDetailListener?) {
        this.mListener = listener
    }

    fun getEpisodeRankingDetail(rankingId: String?) {
        Timber.d("getEpisodeRankingDetail rankingId id: %s", rankingId)
        parseCancel()
        // A null ranking id is sent as an empty string, so TVerApp never receives null here.
        TVerApp.callEpisodeRankingDetail(rankingId ?: "", this)
    }

    /**
     * Decoding may return null, which the signature allows. The declared IOException propagates
     * out of this method.
     */
    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiRankingDetailResponseEntity? {
        Timber.d("Response %s", response)
        return mJsonConverter.adapter(ApiRankingDetailResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiRankingDetailResponseEntity) {
        Timber.d("onApiEpisodeRankingDetailResponse %s", response)
        mListener?.onApiEpisodeRankingDetailResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onApiEpisodeRankingDetailError %s", error)
        mListener?.onApiEpisodeRankingDetailError(error)
    }
}
