/*
 * Adds a thumbnail to the scrub holder on the Default dispatcher, suspending the caller until the
 * add has finished.
 */
package jp.callevex.tverplayer.ui.player

import jp.melrovio.streaksplayer.thumbnail.STRThumbnail
import jp.callevex.tverplayer.modules.ui.scrub.ScrubHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setThumbnail(holder: ScrubHolder, thumbnail: STRThumbnail) {
    withContext(Dispatchers.Default) { holder.addThumbnail(thumbnail) }
}
