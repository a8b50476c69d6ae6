/*
 * Message-only Throwable type for errors reported by the playback controller.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

class PlaybackControllerError(
    message: String
) : Throwable(message)
