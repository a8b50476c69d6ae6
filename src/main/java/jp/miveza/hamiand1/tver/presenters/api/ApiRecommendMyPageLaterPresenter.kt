/*
 * Requests the watch-later recommendations for My Page and reports them through a listener
 * interface nested in the class. callRecommendMyPageWatchLater logs, calls parseCancel, then hands
 * this presenter to TVerApp.callRecommendLater. parseResponse builds the same
 * ApiMyPageRecommendResponseEntity type as the favorite presenter, and the overrides forward the
 * result or the error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageRecommendResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiRecommendMyPageLaterPresenter : BaseApiPresenter<ApiMyPageRecommendResponseEntity>() {

    /**
     * The recommendMyPageWatchLater extension replaces this listener and leaves its own one set.
     */
    private var mListener: ApiRecommendMyPageLaterPresenterListener? = null

    fun setListener(listener: ApiRecommendMyPageLaterPresenterListener?) {
        this.mListener = listener
    }

    fun callRecommendMyPageWatchLater() {
        Timber.d("callRecommendMyPageWatchLater")
        parseCancel()
        TVerApp.callRecommendLater(this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiMyPageRecommendResponseEntity? {
        Timber.d("Response " + response)
        return mJsonConverter.adapter(ApiMyPageRecommendResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiMyPageRecommendResponseEntity) {
        // Success goes to the listener unlogged; a null listener drops it.
        this.mListener?.onApiRecommendMyPageResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse " + error)
        this.mListener?.onApiRecommendMyPageError(error)
    }

    /**
     * Its method names match the favorite listener's, but it is a separate nested type, so one
     * object can serve both presenters only by implementing both interfaces.
     */
    interface ApiRecommendMyPageLaterPresenterListener {
        fun onApiRecommendMyPageResponse(response: ApiMyPageRecommendResponseEntity)
        fun onApiRecommendMyPageError(error: ApiServiceError)
    }
}
