/*
 * Forwards an API error from favorite-series registration to the controller view; the class is
 * itself a one-argument function.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

internal class FavoriteSeriesRegistrationErrorHandler(
    private val view: VodPlaybackControllerView,
) : (ApiServiceError) -> Unit {
    override fun invoke(error: ApiServiceError) {
        view.onApiFavoriteSeriesRegistrationError(error)
    }
}
