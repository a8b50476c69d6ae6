/*
 * Fetches the talents of one live episode from the TVerApp SDK and forwards the parsed result or
 * the error to a single listener. The presenter passes itself as the SDK callback, and
 * parseResponse converts the JSON text into ApiEpisodeTalentsResponseEntity with the inherited
 * converter. Both hooks log before passing the result on to the listener.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.renmeto.appsdk.TVerApp

import timber.log.Timber

/**
 * Live Episode Talents API
 */
class ApiLiveEpisodeTalentsPresenter : BaseApiPresenter<ApiEpisodeTalentsResponseEntity>() {

    private var mListener: ApiLiveEpisodeTalentsPresenterListener? = null

    fun setListener(listener: ApiLiveEpisodeTalentsPresenterListener?) {
        mListener = listener
    }

    fun getLiveEpisodeTalents(liveEpisodeId: String?) {
        Timber.d("callLiveEpisodeTalent: $liveEpisodeId")
        parseCancel()
        // A null id is sent as an empty string rather than skipping the request.
        TVerApp.callLiveEpisodeTalent(liveEpisodeId ?: "", this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiEpisodeTalentsResponseEntity? {
        Timber.d("parseResponse $response")
        return mJsonConverter.adapter(ApiEpisodeTalentsResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiEpisodeTalentsResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiEpisodeTalentsResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiEpisodeTalentsError(error)
    }
}
