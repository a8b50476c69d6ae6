// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// closed-caption switch of the view.
package com.brightcove.player.captioning;

public class BrightcoveClosedCaptioningController {
    private boolean captioningEnabled;

    public boolean isCaptioningEnabled() {
        return captioningEnabled;
    }

    public void setCaptioningEnabled(boolean enabled) {
        captioningEnabled = enabled;
    }
}
