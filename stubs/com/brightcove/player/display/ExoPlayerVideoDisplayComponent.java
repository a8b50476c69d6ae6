// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// view's display component. No video is rendered, so there is no ExoPlayer; the track selector is
// ExoPlayer's own and keeps the selections set on it.
package com.brightcove.player.display;

import android.content.Context;

import com.brightcove.player.model.Source;
import com.brightcove.player.render.TrackSelectorHelper;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerVideoDisplayComponent {
    private final DefaultTrackSelector trackSelector;
    private final TrackSelectorHelper trackSelectorHelper = new TrackSelectorHelper();
    private int peakBitrate;

    public ExoPlayerVideoDisplayComponent(Context context) {
        trackSelector = new DefaultTrackSelector(context);
    }

    public ExoPlayer getExoPlayer() {
        return null;
    }

    /** Nothing is rendered, so no source is ever current. */
    public Source getCurrentSource() {
        return null;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    public TrackSelectorHelper getTrackSelectorHelper() {
        return trackSelectorHelper;
    }

    public void setPeakBitrate(int bitrate) {
        peakBitrate = bitrate;
    }
}
