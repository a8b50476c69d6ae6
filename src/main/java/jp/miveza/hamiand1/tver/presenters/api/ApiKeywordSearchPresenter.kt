/*
 * Runs a keyword search through TVerApp.callKeywordSearchV2, passing itself as the callback, and
 * hands the parsed ApiKeywordSearchResponseEntity or an ApiServiceError to the optional listener.
 * Sort, filter and limit travel together in one TVerAppSearchOptions.
 */
package jp.miveza.hamiand1.tver.presenters.api

import java.io.IOException
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiKeywordSearchResponseEntity
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppSearchOptions
import timber.log.Timber

class ApiKeywordSearchPresenter: BaseApiPresenter<ApiKeywordSearchResponseEntity>() {

    private var mListener: ApiKeywordSearchPresenterListener? = null

    /**
     * Returns this so a caller can chain setListener(listener).getKeywordSearch(keyword) in one
     * expression.
     */
    fun setListener(listener: ApiKeywordSearchPresenterListener?): ApiKeywordSearchPresenter {
        this.mListener = listener
        return this
    }

    /**
     * Only keyword is required; sortKey, filterKey and limit default to null, and a call with just
     * "news" sends TVerAppSearchOptions(null, null, null).
     */
    fun getKeywordSearch(
        keyword: String,
        sortKey: String? = null,
        filterKey: List<String>? = null,
        limit: Int? = null
    ) {
        Timber.d("getKeywordSearch keyword: $keyword, sortKey: $sortKey, filterKey: $filterKey, limit: $limit")

        // parseCancel runs before the new search is issued.
        parseCancel()
        TVerApp.callKeywordSearchV2(keyword, TVerAppSearchOptions(sortKey, filterKey, limit), this)
    }

    @Throws(IOException::class)
    override fun parseResponse(response: String): ApiKeywordSearchResponseEntity? {
        Timber.d("Response $response")
        // JSONレスポンスを変換してEntityで返す
        return mJsonConverter.adapter(ApiKeywordSearchResponseEntity::class.java).fromJson(response)
    }

    override fun onSuccessResponse(response: ApiKeywordSearchResponseEntity) {
        Timber.d("onSuccessResponse:$response")
        mListener?.onApiKeywordSearchResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiKeywordSearchError(error)
    }

}
