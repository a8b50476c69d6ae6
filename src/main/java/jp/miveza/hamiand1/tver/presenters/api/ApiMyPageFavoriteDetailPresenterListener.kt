/*
 * Receives the favorite detail presenter's decoded Favorite or its ApiServiceError, each through
 * its own method.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteResponseEntity

interface ApiMyPageFavoriteDetailPresenterListener {
    fun onApiMyPageFavoriteDetailResponse(response: ApiMyPageFavoriteResponseEntity.Favorite)
    fun onApiMyPageFavoriteDetailError(error: ApiServiceError)
}
