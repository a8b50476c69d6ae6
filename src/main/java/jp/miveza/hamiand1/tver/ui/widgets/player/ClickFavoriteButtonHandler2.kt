/*
 * Serves as an error callback: each ApiServiceError it receives is passed, unchanged, to the held
 * view's favorite-series registration error handler.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

/**
 * APIエラーを [LivePlaybackControllerView.onApiFavoriteSeriesRegistrationError] に渡す
 */
internal class ClickFavoriteButtonHandler2(private val view: LivePlaybackControllerView) :
    (ApiServiceError) -> Unit {
    override fun invoke(error: ApiServiceError) {
        view.onApiFavoriteSeriesRegistrationError(error)
    }
}
