/*
 * Notify callbacks: one for each successful direction, and one error callback shared by register
 * and unregister failures.
 */
package jp.miveza.hamiand1.tver.presenters.api

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

interface ApiFavoriteSeriesNotifyRegistrationPresenterListener {

    fun onApiFavoriteSeriesNotifyRegistered()

    fun onApiFavoriteSeriesNotifyUnregistered()

    fun onApiFavoriteSeriesNotifyRegistrationError(error: ApiServiceError)
}
