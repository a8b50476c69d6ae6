/*
 * Ad playback stages delivered through BCVideoPlayerLibListener.onAdEvent.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum BCAdEvent {
    START,
    PROGRESS,
    PAUSE,
    RESUME,
    COMPLETED,
    BREAK_COMPLETED
}
