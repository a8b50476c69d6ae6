package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

/**
 * Separate message-only Throwable so media errors can be told apart from PlaybackControllerError
 * by type.
 */
class PlaybackControllerMediaError(
    message: String
) : Throwable(message)
