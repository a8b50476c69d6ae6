/*
 * Fetches an episode's talents list through the SDK and delivers the parsed
 * ApiEpisodeTalentsResponseEntity or an ApiServiceError to one listener. The presenter passes
 * itself to the SDK as the callback.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.renmeto.appsdk.TVerApp
import timber.log.Timber

/**
 * エピソードの出演者一覧SDKAPIプレゼンター
 */
class ApiEpisodeTalentsPresenter : BaseApiPresenter<ApiEpisodeTalentsResponseEntity>() {

    /**
     * Each setListener call replaces this listener; while it is null, responses and errors are
     * silently discarded.
     */
    private var mListener: ApiEpisodeTalentsPresenterListener? = null

    fun setListener(listener: ApiEpisodeTalentsPresenterListener?) {
        mListener = listener
    }

    /**
     * 出演者一覧SDKAPIコール
     *
     * @param episodeId エピソードID
     */
    fun getEpisodeTalents(episodeId: String?) {
        Timber.d("getEpisodeTalents: $episodeId")
        parseCancel()
        // A null episodeId is sent as an empty string, so the SDK never receives null.
        TVerApp.callEpisodeTalent(episodeId ?: "", this)
    }

    /**
     * 出演者一覧APIレスポンスのパース
     */
    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiEpisodeTalentsResponseEntity? {
        Timber.d("parseResponse $response")
        // The adapter result is returned unchanged and can be null.
        return mJsonConverter.adapter(ApiEpisodeTalentsResponseEntity::class.java).fromJson(response)
    }

    /**
     * 出演者一覧APIレスポンスのハンドリング
     */
    override fun onSuccessResponse(response: ApiEpisodeTalentsResponseEntity) {
        Timber.d("onSuccessResponse $response")
        mListener?.onApiEpisodeTalentsResponse(response)
    }

    /**
     * 出演者一覧APIエラーのハンドリング
     */
    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiEpisodeTalentsError(error)
    }


}
