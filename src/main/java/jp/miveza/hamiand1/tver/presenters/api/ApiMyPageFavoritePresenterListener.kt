/*
 * Receives the MyPageFavorite request result, either as the response entity on success or as an
 * ApiServiceError on failure.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteResponseEntity

interface ApiMyPageFavoritePresenterListener {
    fun onApiMyPageFavoriteResponse(response: ApiMyPageFavoriteResponseEntity)

    fun onApiMyPageFavoriteError(error: ApiServiceError)
}
