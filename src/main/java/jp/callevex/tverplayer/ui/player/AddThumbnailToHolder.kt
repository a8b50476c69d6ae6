/*
 * Hands a parsed thumbnail to the scrub holder by delegating to its addThumbnail method.
 */
package jp.callevex.tverplayer.ui.player

import jp.melrovio.streaksplayer.thumbnail.STRThumbnail
import jp.callevex.tverplayer.modules.ui.scrub.ScrubHolder

internal suspend fun addThumbnailToHolder(holder: ScrubHolder, thumb: STRThumbnail) {
     holder.addThumbnail(thumb)
}
