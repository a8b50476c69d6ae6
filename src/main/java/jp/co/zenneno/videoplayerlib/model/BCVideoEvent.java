/*
 * Video playback stages delivered through BCVideoPlayerLibListener.onVideoEvent.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum BCVideoEvent {
    LOADED,
    START,
    PROGRESS,
    PAUSE,
    RESUME,
    BEFORE_COMPLETED,
    COMPLETED,
    LEAVE,
    DID_SEEK_TO
}
