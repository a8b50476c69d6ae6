/*
 * Forwards an ApiServiceError to the fragment's onApiFavoriteSeriesRegistrationError and does no
 * handling of its own.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

internal class FavoriteRegistrationErrorHandler(private val fragment: LiveChannelFragment) : (ApiServiceError) -> Unit {
    override fun invoke(error: ApiServiceError) {
        fragment.onApiFavoriteSeriesRegistrationError(error)
    }
}
