/*
 * Receives the outcome of a special-contents request. The suspending wrapper also uses it to
 * resume its coroutine.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSpecialContentsResponseEntity

interface ApiSpecialContentsPresenterListener {
    fun onApiSpecialContentsResponse(response: ApiSpecialContentsResponseEntity)
    fun onApiSpecialContentsError(error: ApiServiceError)
}
