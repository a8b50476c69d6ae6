/*
 * Callback contract for the search-filter presenter: one method takes the decoded filter entity
 * and the other the wrapped service error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSearchFilterResponseEntity

interface ApiSearchFilterPresenterListener {
    fun onApiSearchFilterResponse(response: ApiSearchFilterResponseEntity)
    fun onApiSearchFilterError(error: ApiServiceError)
}
