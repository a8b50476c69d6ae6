/*
 * Callbacks for series favorite results; unregister failures also arrive through the
 * registration-error method.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiFavoriteSeriesRegistrationPresenterListener {
    fun onApiFavoriteSeriesRegistered()
    fun onApiFavoriteSeriesUnregistered()
    fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError)
}
