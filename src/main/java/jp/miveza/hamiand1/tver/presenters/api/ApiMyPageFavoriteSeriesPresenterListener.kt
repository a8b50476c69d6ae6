/*
 * Receives either the decoded favorite series response or the ApiServiceError from
 * ApiMyPageFavoriteSeriesPresenter, with one method per outcome.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiMyPageFavoriteSeriesResponseEntity

interface ApiMyPageFavoriteSeriesPresenterListener {
  fun onApiMyPageFavoriteSeriesResponse(response: ApiMyPageFavoriteSeriesResponseEntity)
  fun onApiMyPageFavoriteSeriesError(error: ApiServiceError)
}
