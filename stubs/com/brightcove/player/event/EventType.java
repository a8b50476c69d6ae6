// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// names of the player's events.
package com.brightcove.player.event;

/**
 * Only part of the SDK's event names is defined in this stub; the SDK's EventType also has others,
 * such as PAUSE and STOP.
 */
public final class EventType {
    public static final String ADS_REQUEST_FOR_VIDEO = "adsRequestForVideo";
    public static final String AD_COMPLETED = "adCompleted";
    public static final String AD_PAUSED = "adPaused";
    public static final String AD_RESUMED = "adResumed";
    public static final String AD_STARTED = "adStarted";
    public static final String COMPLETED = "completed";
    public static final String CUE_POINT = "cuePoint";
    public static final String DID_FAIL_TO_PLAY_AD = "didFailToPlayAd";
    public static final String DID_PAUSE = "didPause";
    public static final String DID_PLAY = "didPlay";
    public static final String DID_RESUME_CONTENT = "didResumeContent";
    public static final String DID_SEEK_TO = "didSeekTo";
    public static final String DID_SET_SOURCE = "didSetSource";
    public static final String DID_SET_VIDEO = "didSetVideo";
    public static final String DID_STOP = "didStop";
    public static final String ERROR = "error";
    public static final String PLAY = "play";
    public static final String PROGRESS = "progress";
    public static final String SEEK_TO = "seekTo";
    public static final String SELECT_SOURCE = "selectSource";
    public static final String SET_SOURCE = "setSource";
    public static final String SET_VIDEO_STILL = "setVideoStill";
    public static final String SOURCE_NOT_FOUND = "sourceNotFound";
    public static final String SOURCE_NOT_PLAYABLE = "sourceNotPlayable";
    public static final String VIDEO_DURATION_CHANGED = "videoDurationChanged";
    public static final String VIDEO_SIZE_KNOWN = "videoSizeKnown";

    private EventType() {
    }
}
