/*
 * Receives the talents entity on success, or an ApiServiceError on failure, from
 * ApiLiveEpisodeTalentsPresenter. The method names leave out the word Live.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity

interface ApiLiveEpisodeTalentsPresenterListener {
    fun onApiEpisodeTalentsResponse(response: ApiEpisodeTalentsResponseEntity)

    fun onApiEpisodeTalentsError(error: ApiServiceError)
}
