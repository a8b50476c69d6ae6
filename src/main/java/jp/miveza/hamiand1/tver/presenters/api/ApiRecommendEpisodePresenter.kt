/*
 * Fetches episode recommendations for a given episode id and reports them to a listener.
 * getRecommendEpisode logs the id, calls parseCancel, then hands the id and this presenter to
 * TVerApp.callRecommendEpisode. parseResponse maps JSON to ApiRecommendEpisodeResponseEntity, and
 * the overrides forward the entity or the ApiServiceError to the listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiRecommendEpisodeResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiRecommendEpisodePresenter : BaseApiPresenter<ApiRecommendEpisodeResponseEntity>() {

    private var mListener: ApiRecommendEpisodePresenterListener? = null

    fun setListener(listener: ApiRecommendEpisodePresenterListener?) {
        this.mListener = listener
    }

    fun getRecommendEpisode(episodeId: String?) {
        Timber.d("getRecommendEpisode episodeId: " + episodeId)
        parseCancel()
        // A null episodeId becomes an empty string here rather than stopping the request.
        TVerApp.callRecommendEpisode(episodeId ?: "", this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiRecommendEpisodeResponseEntity? {
        Timber.d("Response " + response)
        return mJsonConverter.adapter(ApiRecommendEpisodeResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiRecommendEpisodeResponseEntity) {
        // Success is forwarded without a log line; only errors are logged.
        mListener?.onApiRecommendEpisodeResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse " + error)
        mListener?.onApiRecommendEpisodeError(error)
    }
}
