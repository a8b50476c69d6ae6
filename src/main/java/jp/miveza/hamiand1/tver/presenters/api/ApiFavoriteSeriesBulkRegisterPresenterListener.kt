/*
 * Callbacks for the bulk favorite-series registration outcome: success carries nothing, failure
 * carries an ApiServiceError.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiFavoriteSeriesBulkRegisterPresenterListener {

    fun onApiFavoriteSeriesBulkRegistered()

    fun onApiFavoriteSeriesBulkRegistrationError(error: ApiServiceError)
}
