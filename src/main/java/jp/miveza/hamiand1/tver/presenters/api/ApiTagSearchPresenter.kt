/*
 * Runs a tag search through the TVerApp SDK with optional sort, filter and limit settings, using
 * the presenter itself as the SDK callback. The parsed entity or error is forwarded to an optional
 * listener. Because setListener returns the presenter, a caller can attach the listener and start
 * the search in one chained expression.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTagSearchResponseEntity
import jp.renmeto.appsdk.TVerApp
import jp.renmeto.appsdk.data.TVerAppSearchOptions

import timber.log.Timber

class ApiTagSearchPresenter : BaseApiPresenter<ApiTagSearchResponseEntity>() {

    private var mListener: ApiTagSearchPresenterListener? = null

    fun setListener(listener: ApiTagSearchPresenterListener?): ApiTagSearchPresenter {
        mListener = listener
        return this
    }

    /**
     * タグ検索APIコール
     */
    fun getTagSearch(
        tagId: String,
        sortKey: String? = null,
        filterKey: List<String>? = null,
        limit: Int? = null
    ) {
        Timber.d("getTagSearch tagId: $tagId, sortKey: $sortKey, filterKey: $filterKey, limit: $limit")

        parseCancel()
        // The three optional values are wrapped in a single TVerAppSearchOptions, and nulls pass
        // through unchanged. For example, getTagSearch(id) sends sortKey, filterKey and limit all
        // as null.
        TVerApp.callTagSearch(
            tagId,
            TVerAppSearchOptions(sortKey, filterKey, limit),
            this
        )
    }

    override fun parseResponse(response: String): ApiTagSearchResponseEntity? {
        Timber.d("Response $response")
        val adapter = mJsonConverter.adapter(ApiTagSearchResponseEntity::class.java)
        return adapter.fromJson(response)
    }

    override fun onSuccessResponse(response: ApiTagSearchResponseEntity) {
        Timber.d("onSuccessResponse:$response")
        mListener?.onApiTagSearchResponse(response)
    }

    override fun onErrorResponse(error: ApiServiceError) {
        Timber.d("onErrorResponse $error")
        mListener?.onApiTagSearchError(error)
    }
}
