/*
 * Renders each emitted controller view state onto the live player controller view. The first
 * matching video type flag picks one controller layout. The state then sets full-screen or
 * embedded layout, controller and seek-bar visibility, quality, the title's start anchor, title
 * visibility and the loading overlay. The flags are checked in a fixed order, so when several are
 * true the earlier branch wins. If none matches, the controller layout is left as it was, but the
 * later steps still run.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import jp.co.renmeto.sdk.TVer
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.util.DateUtil
import kotlinx.coroutines.flow.FlowCollector

internal class ControllerStateCollector(
    private val view: OlympicLiveVideoControllerView
) : FlowCollector<OlympicLiveVideoControllerViewState> {
    override suspend fun emit(value: OlympicLiveVideoControllerViewState) {
        change(view, value)
    }

    private fun change(
        view: OlympicLiveVideoControllerView,
        state: OlympicLiveVideoControllerViewState
    ) {

        // The time is read once per state, so the DVR check below uses the same instant
        // throughout.
        val now = TVer.getCurrentTime()

        val videoType = state.videoType
        when {
            videoType.isPlayPending -> {
                view.changeVideoThumbnailController(state.isShowThumbnail)
            }
            videoType.isCastBefore -> {
                // When playData is null, null is passed to the format string in place of the date
                // text.
                val liveStreamingDate = state.playData?.let {
                    DateUtil.getLiveStreamingDateText(
                        startAt = it.onAirStartDate,
                        endAt = it.onAirEndDate,
                        isSpecialLive = true,
                    )
                }
                val message = view.resources.getString(
                    R.string.olympic_live_status_message_before,
                    liveStreamingDate
                )

                // Before the broadcast the thumbnail is always shown. Suspended and delayed states
                // hide it, and the finished state follows the state's flag.
                view.changeCantPlayVideoController(message, true)
            }
            videoType.isCastFinished -> {
                val message =
                    view.resources.getString(R.string.olympic_live_status_message_live_ended)

                view.changeCantPlayVideoController(
                    message = message,
                    isShowThumbnail = state.isShowThumbnail,
                )
            }
            videoType.isCastSuspended -> {
                val message =
                    view.resources.getString(R.string.olympic_live_status_message_suspended)

                view.changeCantPlayVideoController(message, false)
            }
            videoType.isCastDelayed -> {
                val message =
                    view.resources.getString(R.string.olympic_live_status_message_delayed)

                view.changeCantPlayVideoController(message, false)
            }
            videoType.isLive -> {
                state.canDVR(now)
                view.changeRtController(state.canDVR(now), state.isFullScreen)
            }
            videoType.isDvr -> {
                // The DVR layout takes its live flag from the view model and the live-edge
                // position from the player, not from the emitted state.
                val isLive = view.viewModel.isLive
                val atLiveEdge = view.atLiveEdge(view.streaksPlayer)
                view.changeDvrController(isLive, state.isFullScreen, atLiveEdge)
            }
            videoType.isPlayingAd -> {
                view.changeAdController(state.enabledAdLink)
            }
        }

        if (state.isFullScreen) {
            view.changeFullScreen(isPlayAd = videoType.isPlayingAd)
        } else {
            view.changeEmbedScreen()
        }

        if (state.showController) {
            view.showController()

            // During an ad the seek bar is never shown, even when the controller is.
            if (!videoType.isPlayingAd) {
                view.showSeekBar(state)
            }
        } else {
            view.hideController()
            view.hideSeekBar()
        }

        view.changeQuality(state.videoQuality)

        // Adjust the title position.（titleInController） (title and button)
        view.binding.controllerArea.let { layout ->
            val constraint = ConstraintSet().apply {
                // Cloning copies the layout's current constraints, so only the title's start
                // anchor changes. Applying an empty set would drop every other constraint in the
                // area.
                clone(layout)
                // Live anchors the title after the play-from-beginning button. Every other video
                // type anchors it after the back-to-live button.
                if (state.videoType.isLive) {
                    connect(
                        view.binding.titleInController.id, ConstraintSet.START,
                        view.binding.playFromBeginning.id, ConstraintSet.END
                    )
                } else {
                    connect(
                        view.binding.titleInController.id, ConstraintSet.START,
                        view.binding.backToLive.id, ConstraintSet.END
                    )
                }
            }
            constraint.applyTo(layout)
        }

        // Specify whether to display/not display the title
        view.binding.titleInController.visibility =
            if (view.isVisibleTitle(
                    isFullscreen = state.isFullScreen,
                    videoType = videoType
                )
            ) View.VISIBLE else View.GONE

        // loading control
        view.binding.loadingParent.visibility = if (state.videoType.isLoading) View.VISIBLE
        else View.GONE
    }
}
