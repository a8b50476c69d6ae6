/*
 * Requests the content that follows an episode and reports it through a listener interface
 * declared inside the class. getNextContent logs the id and calls parseCancel. It then hands the
 * id and this presenter to TVerApp.callEpisodeNextContent. parseResponse builds an
 * ApiNextContentEntity from JSON, and the two result overrides forward it to listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiNextContentEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

class ApiNextContentPresenter : BaseApiPresenter<ApiNextContentEntity>() {

    fun getNextContent(episodeId: String) {
        Timber.d("getNextEpisode id: " + episodeId)
        parseCancel()
        TVerApp.callEpisodeNextContent(episodeId, this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiNextContentEntity? {
        Timber.d("Response " + response)
        return mJsonConverter.adapter(ApiNextContentEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiNextContentEntity) {
        // Unlike the error path, success is not logged here.
        listener?.onApiNextContent(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse " + error)
        listener?.onApiNextContentError(error)
    }

    /**
     * A public property takes the place of a setListener method; while it is null, both outcomes
     * are silently discarded.
     */
    var listener: ApiNextContentPresenterListener? = null

    interface ApiNextContentPresenterListener {
        fun onApiNextContent(response: ApiNextContentEntity)
        fun onApiNextContentError(error: ApiServiceError)
    }
}
