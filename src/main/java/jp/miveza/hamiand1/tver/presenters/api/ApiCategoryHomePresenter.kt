/*
 * Requests category home data for a tab id through TVerApp and hands the outcome to one optional
 * listener. getCategoryHome calls parseCancel, then passes the presenter itself as the TVerApp
 * callback. parseResponse converts the raw JSON string into the entity, and the success and error
 * hooks forward to the listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiCategoryHomeResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiCategoryHomePresenter: BaseApiPresenter<ApiCategoryHomeResponseEntity>() {
    private var listener: ApiCategoryHomePresenterListener? = null

    /**
     * Replaces any earlier listener, so only the latest one receives results.
     */
    fun setListener(listener: ApiCategoryHomePresenterListener) {
        this.listener = listener
    }

    fun getCategoryHome(tabId: String) {
        Timber.d("callCategoryHome $tabId")
        parseCancel()
        TVerApp.callCategoryHome(tabId, this)
    }

    override fun parseResponse(response: String): ApiCategoryHomeResponseEntity? {
        Timber.d("parseResponse $response")
        // Returns whatever the converter's adapter yields for the string, null included.
        return mJsonConverter
            .adapter(ApiCategoryHomeResponseEntity::class.java)
            .fromJson(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        listener?.onApiCategoryHomeError(error = error)
    }

    override fun onSuccessResponse(response: ApiCategoryHomeResponseEntity) {
        Timber.d("onSuccessResponse $response")
        listener?.onApiCategoryHomeResponse(response = response)
    }
}
