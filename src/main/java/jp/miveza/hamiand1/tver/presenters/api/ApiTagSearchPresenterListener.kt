/*
 * Callback contract for the tag search request. Neither method carries the tag ID, so one listener
 * cannot tell concurrent searches apart.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiTagSearchResponseEntity

interface ApiTagSearchPresenterListener {
    /**
     * タグ検索APIレスポンス通知
     */
    fun onApiTagSearchResponse(response: ApiTagSearchResponseEntity)

    /**
     * タグ検索APIエラー通知
     */
    fun onApiTagSearchError(error: ApiServiceError)
}
