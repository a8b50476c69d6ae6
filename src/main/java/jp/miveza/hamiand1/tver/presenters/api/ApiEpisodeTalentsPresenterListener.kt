/*
 * Callbacks through which ApiEpisodeTalentsPresenter reports either the parsed talents response or
 * an ApiServiceError to its caller.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity

interface ApiEpisodeTalentsPresenterListener {

    fun onApiEpisodeTalentsResponse(response: ApiEpisodeTalentsResponseEntity)

    fun onApiEpisodeTalentsError(error: ApiServiceError)
}
