/*
 * Callback contract for the series V2 request: one method for the parsed entity, one for the
 * error.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiSeriesV2ResponseEntity

interface ApiSeriesV2PresenterListener {
    fun onApiSeriesV2Response(response: ApiSeriesV2ResponseEntity)
    fun onApiSeriesV2Error(error: ApiServiceError)
}
