package jp.callevex.tverplayer.ui.player

/**
 * What the player shows of the media now playing: its episode title.
 */
data class PlaybackMediaInfo(val title: String)
