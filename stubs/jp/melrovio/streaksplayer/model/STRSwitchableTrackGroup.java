// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// tracks of one renderer that the user can switch between.
package jp.melrovio.streaksplayer.model;

public class STRSwitchableTrackGroup {
    private final int rendererType;
    private final STRTrackGroupArray trackGroupArray;
    private boolean disable;

    public STRSwitchableTrackGroup(int rendererType, STRTrackGroupArray trackGroupArray) {
        this.rendererType = rendererType;
        this.trackGroupArray = trackGroupArray;
    }

    /** As ExoPlayer's C.TRACK_TYPE_* (3: text). */
    public int getRendererType() {
        return rendererType;
    }

    public STRTrackGroupArray getTrackGroupArray() {
        return trackGroupArray;
    }

    /** Whether the renderer's tracks are switched off when the selection is applied. */
    public boolean getDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
}
