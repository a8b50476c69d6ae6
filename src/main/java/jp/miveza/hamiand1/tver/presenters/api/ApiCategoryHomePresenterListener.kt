/*
 * Callback contract for category home requests: the presenter forwards either the parsed entity or
 * an ApiServiceError here.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiCategoryHomeResponseEntity

interface ApiCategoryHomePresenterListener {
    fun onApiCategoryHomeResponse(response: ApiCategoryHomeResponseEntity)
    fun onApiCategoryHomeError(error: ApiServiceError)
}
