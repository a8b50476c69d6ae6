package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.modules.model.PlayerTypeDefs

/**
 * Handles view states when media type changes.
 */
internal suspend fun PlayerFragment.handleMediaTypeChange(mediaType: PlayerTypeDefs.MediaType) {
    // Every media type change resets part visibility the same way.
    playerViewModel.resetPartsVisibility()
}
