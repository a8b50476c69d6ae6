/*
 * Applies each emitted live view state to the fragment. It leaves full screen while loading,
 * resets scroll and starts the video on success, and refreshes every section. On failure it shows
 * an error dialog.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import jp.miveza.hamiand1.tver.ui.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

internal class OlympicLiveViewStateCollector(
    private val fragment: OlympicLiveFragment,
) : FlowCollector<OlympicLiveViewState> {

    override suspend fun emit(state: OlympicLiveViewState) {
        // Loading a new stream forces full screen off, using the same layout and phone rotation
        // steps as a manual resize.
        if (state.isLoading && fragment.isFullScreen) {
            fragment.isFullScreen = false
            fragment.setupScreen(fragment.isLandscape(), fragment.isFullScreen)
            if (!fragment.isTablet()) {
                (fragment.activity as? BaseActivity)?.toggleOrientation()
            }
        }

        if (state.isSuccess) fragment.binding.apply {
            details.scrollTo(0, 0)
            tabletLandscapeRightContainer.scrollTo(0, 0)
            // The video loads only when play data is present, and a null title becomes an empty
            // string.
            state.playData?.also {
                playbackController.lazyLoadVideo(state.title.orEmpty(), state.adFields, it)
            }
        }

        fragment.updateTitle(state)
        fragment.updateGameDescription(state, fragment.isLandscape())
        fragment.updateJapanesePlayer(state)
        fragment.updateSchedule(state)
        fragment.updateOtherLiveSchedule(state, fragment.isLandscape())

        // A failure with no error attached shows no dialog.
        if (state.isFailure) with(state.error ?: return) {
            fragment.showErrorDialog(this)
        }
    }
}
