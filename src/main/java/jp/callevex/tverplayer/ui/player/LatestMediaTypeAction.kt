package jp.callevex.tverplayer.ui.player

import jp.callevex.tverplayer.modules.model.PlayerTypeDefs

/**
 * Hands each media type to the fragment's media type handler.
 */
class LatestMediaTypeAction(private val fragment: PlayerFragment) :
    suspend (PlayerTypeDefs.MediaType) -> Unit {
    override suspend operator fun invoke(mediaType: PlayerTypeDefs.MediaType) {
        fragment.handleMediaTypeChange(mediaType)
    }
}
