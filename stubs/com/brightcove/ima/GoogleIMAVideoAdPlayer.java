// Stand-in for the Brightcove IMA plugin (com.brightcove.ima), which no registry serves: the
// ad player. No ad is requested, so it never plays.
package com.brightcove.ima;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public class GoogleIMAVideoAdPlayer {
    private int positionMs;

    public boolean isPlaying() {
        return false;
    }

    public VideoProgressUpdate getAdProgress() {
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }

    public int getCurrentPosition() {
        return positionMs;
    }

    public void seekTo(int positionMs) {
        this.positionMs = positionMs;
    }

    public void pauseAd() {
    }

    public void resumeAd() {
    }
}
