package jp.miveza.hamiand1.tver.ui.widgets.player

/**
 * The next episode of a playlist, as the screen hands it to the controller through
 * [VodPlaybackControllerView.PlaybackControllerEventListener.getNextEpisodeParcel]; null when
 * there is none.
 */
class PlaylistEpisodeParcel
