// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// settings of a new player.
package jp.melrovio.streaksplayer.player;

import android.view.SurfaceView;

public class PlayerParams {
    private SurfaceView surfaceView;
    private String preferredTextLanguage;
    private int adLibraryType;

    public PlayerParams surfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        return this;
    }

    public PlayerParams preferredTextLanguage(String language) {
        preferredTextLanguage = language;
        return this;
    }

    public PlayerParams adLibraryType(int type) {
        adLibraryType = type;
        return this;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
