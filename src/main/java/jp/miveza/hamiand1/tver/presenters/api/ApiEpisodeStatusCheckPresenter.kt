/*
 * Requests an episode's status check from the SDK and hands the parsed ApiContentAndTypeEntity or
 * an ApiServiceError to a single listener. The presenter passes itself as the SDK callback, and
 * its overrides of the base-class hooks parse the raw string and forward each outcome.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiContentAndTypeEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiEpisodeStatusCheckPresenter: BaseApiPresenter<ApiContentAndTypeEntity>() {

    /**
     * Only one listener is held, and each setListener call replaces it; while it is null, results
     * are dropped.
     */
    private var mListener: ApiEpisodeStatusCheckListener? = null

    fun setListener(listener: ApiEpisodeStatusCheckListener?) {
        mListener = listener
    }

    fun callEpisodeStatusCheck(episodeId: String, type: String) {
        Timber.d("callEpisodeStatusCheck id: ${episodeId}, type: ${type}")
        parseCancel()
        TVerApp.callEpisodeStatusCheck(episodeId, type, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiContentAndTypeEntity? {
        Timber.d("Response " + response)
        // The adapter result is returned as is and may be null.
        return mJsonConverter.adapter(ApiContentAndTypeEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiContentAndTypeEntity) {
        Timber.d("onSuccessResponse " + response)
        mListener?.onApiEpisodeStatusCheckResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiEpisodeStatusCheckError(error)
    }

}
