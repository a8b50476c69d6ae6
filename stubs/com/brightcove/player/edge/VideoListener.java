// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// answer of a catalog lookup.
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

public abstract class VideoListener {
    public abstract void onVideo(Video video);

    public void onError(String error) {
    }
}
