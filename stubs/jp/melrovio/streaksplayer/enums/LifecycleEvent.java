// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// player's lifecycle events that the stand-in player sends to its listeners.
package jp.melrovio.streaksplayer.enums;

public enum LifecycleEvent {
    START,
    DW_MANIFEST,
    ON_PLAYER_PREPARE_INVOKE,
    TIMELINE_UPDATE,
    DURATION_CHANGED,
    START_BUFFERING,
    BUFFERING,
    READY,
    START_MONITORING_PERIODIC_POSITION,
    PLAY,
    PAUSE,
    RESUME,
    PLAYBACK_PARAMETER_CHANGE,
    CONTENT_COMPLETE,
    ALL_COMPLETE,
    END,
    STOP,
    SSAI_SESSION_INVALID,
    TERMINATE,
    DESTROY
}
