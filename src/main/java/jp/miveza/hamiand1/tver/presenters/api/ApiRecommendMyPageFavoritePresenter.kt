/*
 * Requests the favorite recommendations for My Page and reports them to a listener.
 * callRecommendMyPageFavorite logs, calls parseCancel, and hands this presenter to
 * TVerApp.callRecommendMyPage. parseResponse builds an ApiMyPageRecommendResponseEntity from JSON,
 * and the overrides pass the result on. The recommendMyPage extension drives this same listener
 * slot.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiRecommendMyPageFavoritePresenter : BaseApiPresenter<ApiMyPageRecommendResponseEntity>() {

    /**
     * recommendMyPage overwrites this field and leaves its own listener in place afterwards, so a
     * listener set earlier stops being called.
     */
    private var mListener: ApiRecommendMyPageFavoritePresenterListener? = null

    fun setListener(listener: ApiRecommendMyPageFavoritePresenterListener?) {
        this.mListener = listener
    }

    fun callRecommendMyPageFavorite() {
        Timber.d("callRecommendMyPageFavorite")
        parseCancel()
        TVerApp.callRecommendMyPage(this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyPageRecommendResponseEntity? {
        Timber.d("Response " + response)
        return mJsonConverter.adapter(ApiMyPageRecommendResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyPageRecommendResponseEntity) {
        // Success is passed on without logging.
        this.mListener?.onApiRecommendMyPageResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse " + error)
        this.mListener?.onApiRecommendMyPageError(error)
    }
}
