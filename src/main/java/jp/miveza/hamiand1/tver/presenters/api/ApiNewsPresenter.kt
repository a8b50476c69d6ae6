/*
 * Fetches the news container through TVerApp and turns the outcome into listener calls.
 * getNewsContainer calls parseCancel, then passes this presenter to TVerApp.callNews.
 * parseResponse converts a JSON string into ApiNewsResponseEntity, and the success and error
 * overrides forward the result to whichever listener was set last.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNewsResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiNewsPresenter : BaseApiPresenter<ApiNewsResponseEntity>() {

    /**
     * Kept until setListener replaces it; while it is null, each result is logged and then
     * dropped.
     */
    private var mListener: ApiNewsPresenterListener? = null

    fun setListener(listener: ApiNewsPresenterListener?) {
        this.mListener = listener
    }

    fun getNewsContainer() {
        parseCancel()
        TVerApp.callNews(this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiNewsResponseEntity? {
        Timber.d("Response " + response)
        // The adapter may return null, and it may throw the declared IOException on bad input.
        return mJsonConverter.adapter(ApiNewsResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiNewsResponseEntity) {
        Timber.d("ApiNewsPresenter onSuccessResponse" + response)
        this.mListener?.onApiNewsResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("ApiNewsPresenter onErrorResponse " + error)
        this.mListener?.onApiNewsError(error)
    }
}
