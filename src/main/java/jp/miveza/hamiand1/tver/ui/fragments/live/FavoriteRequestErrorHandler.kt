/*
 * Handles a failed favourite request: it sends an error analysis under the fragment's TAG, clears
 * the waiting state, refreshes the favourite view and shows a common error.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live

import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError

internal class FavoriteRequestErrorHandler(private val fragment: LiveChannelFragment) : (ApiServiceError) -> Unit {
    override fun invoke(error: ApiServiceError) {
        error.sendNRErrorAnalysis(fragment.context, LiveChannelFragment.TAG)
        // The flag is cleared before updateFavoriteStateView, so that refresh already reads it as
        // false.
        fragment.mWaitForFavoriteApiResponse = false
        fragment.updateFavoriteStateView()
        fragment.showCommonError(error)
    }
}
