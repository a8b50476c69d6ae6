/*
 * Passes each failed favorite-series API result on to the view's error callback, and can be handed
 * over wherever an error lambda is expected.
 */
package jp.miveza.hamiand1.tver.ui.widgets.player

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

/**
 * お気に入り登録/解除失敗時のリスナー
 */
internal class FavoriteSeriesRegistrationErrorListener(
    private val view: VodPlaybackControllerView,
) : (ApiServiceError) -> Unit {
    override fun invoke(error: ApiServiceError) {
        view.onApiFavoriteSeriesRegistrationError(error)
    }
}
