// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// helper over the track selector. The stand-in player has no tracks.
package com.brightcove.player.render;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.List;

public class TrackSelectorHelper {
    /** Formats of the tracks of [trackType] (ExoPlayer's C.TRACK_TYPE_*). */
    public List<Format> getAvailableFormatList(int trackType) {
        return new ArrayList<>();
    }

    /** Index of the renderer of [trackType], or -1. */
    public int getRendererIndex(int trackType) {
        return -1;
    }
}
