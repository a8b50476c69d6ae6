/*
 * Callback contract for ender detail requests: the presenter forwards either the parsed entity or
 * an ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEnderDetailEntity

interface ApiEnderDetailPresenterListener {
    fun onApiEnderDetailResponse(response: ApiEnderDetailEntity)
    fun onApiEnderDetailError(error: ApiServiceError)
}
