// Stand-in for the Brightcove IMA plugin (com.brightcove.ima), which no registry serves: the
// ad player, IMA's VideoAdPlayer for the ad display container. No ad is requested, so it never
// plays: loading, playing and stopping an ad do nothing, and callbacks are only kept.
package com.brightcove.ima;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;

public class GoogleIMAVideoAdPlayer implements VideoAdPlayer {
    private int positionMs;
    private final List<VideoAdPlayerCallback> callbacks = new ArrayList<>();

    public boolean isPlaying() {
        return false;
    }

    @Override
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

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        pauseAd();
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
    }

    @Override
    public void release() {
        callbacks.clear();
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }

    /** Full volume: nothing here turns the ad sound down. */
    @Override
    public int getVolume() {
        return 100;
    }
}
