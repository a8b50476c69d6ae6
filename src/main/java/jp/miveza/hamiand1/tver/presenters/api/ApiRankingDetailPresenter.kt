/*
 * Loads one ranking's detail by id and passes the parsed result or the error to a listener.
 * getRankingDetail logs the id, calls parseCancel, and passes the id with this presenter to
 * TVerApp.callRankingDetail. parseResponse builds an ApiRankingDetailResponseEntity from JSON, and
 * the success and error overrides log, then notify the listener set through setListener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRankingDetailResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiRankingDetailPresenter : BaseApiPresenter<ApiRankingDetailResponseEntity>() {
    private var mListener: ApiRankingDetailPresenterListener? = null

    fun setListener(listener: ApiRankingDetailPresenterListener?) {
        this.mListener = listener
    }

    fun getRankingDetail(rankingId: String?) {
        Timber.d("rankingId id: " + rankingId)
        parseCancel()
        // A null rankingId is not rejected: it is replaced by an empty string, so TVerApp is still
        // called.
        TVerApp.callRankingDetail(rankingId ?: "", this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiRankingDetailResponseEntity? {
        Timber.d("Response " + response)
        return mJsonConverter.adapter(ApiRankingDetailResponseEntity::class.java)
                .fromJson(response)
    }

    override fun onSuccessResponse(response: ApiRankingDetailResponseEntity) {
        Timber.d("onSuccessRankingDetailResponse " + response)
        mListener?.onApiRankingDetailResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse " + error)
        mListener?.onApiRankingDetailError(error)
    }
}
