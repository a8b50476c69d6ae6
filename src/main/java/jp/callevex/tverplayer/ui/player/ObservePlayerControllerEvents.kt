/*
 * Handles each controller event from the view model once. An unhandled event goes by its type to
 * the player proxy, the controllers, a dialog, the quality setting or the play-button listener. It
 * is then marked handled, so a value the flow delivers again is skipped.
 */
package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.modules.model.DisablePlayButton
import jp.callevex.tverplayer.modules.model.FirstOverlay
import jp.callevex.tverplayer.modules.model.OpenWeb
import jp.callevex.tverplayer.modules.model.ShowCastNotAllowedDialog
import jp.callevex.tverplayer.modules.model.ShowQualitySetting
import kotlinx.coroutines.flow.collectLatest

/**
 * Observe playback controls events.
 */
internal suspend fun PlayerFragment.observePlayerControllerEvents() {
    playerViewModel.playerControllerEvent.collectLatest { event ->
        if (!event.isHandled) {
            when (event) {
                is OpenWeb -> {
                    playerViewModel.playerProxy?.callBackPlayerEvent(
                        PlayerProxy.PlayerEvent.OnClickAd(event.url)
                    )
                }

                is FirstOverlay -> showControllers(1000L)
                is ShowCastNotAllowedDialog -> showCastNotAllowedDialog()
                is ShowQualitySetting -> playerViewModel.handleQuality()
                is DisablePlayButton -> binding?.run { beforePlayLayout?.setOnClickListener(null) }
            }.run {
                //exhaustive
            }
        }
        // This runs for events that were already handled as well, so the flag is set no matter
        // which branch ran.
        event.isHandled = true
    }
}
