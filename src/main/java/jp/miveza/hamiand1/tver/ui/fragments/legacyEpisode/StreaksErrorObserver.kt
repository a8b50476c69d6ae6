/*
 * Collects the view model's streaks errors. Each one hides the next-content layout, and playback
 * API or unsupported-content errors also show the common error.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode

import kotlinx.coroutines.CoroutineScope

class StreaksErrorObserver(private val fragment: LegacyStreaksEpisodeFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.streaksError.collect {
            // Hiding runs for every error, including kinds the when below leaves unhandled.
            fragment.hideNextContentLayout()
            when (it) {
                is LegacyStreaksEpisodeViewModel.StreaksError.PlaybackApiError,
                LegacyStreaksEpisodeViewModel.StreaksError.NotSupportContents ->
                    fragment.showCommonError()
            }
        }
    }
}
