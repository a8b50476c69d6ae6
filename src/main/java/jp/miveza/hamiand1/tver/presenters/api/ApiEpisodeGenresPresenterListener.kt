/*
 * Callbacks for ApiEpisodeGenresPresenter: one receives the decoded genres response and the other
 * the ApiServiceError of a failed request.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeGenresResponseEntity

interface ApiEpisodeGenresPresenterListener {
    fun onApiEpisodeGenresError(error: ApiServiceError)
    fun onApiEpisodeGenresResponse(response: ApiEpisodeGenresResponseEntity)
}
