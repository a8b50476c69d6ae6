// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// settings of a new player.
package jp.melrovio.streaksplayer.player;

import android.view.SurfaceView;

import java.util.Map;

import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;

public class PlayerParams {
    private SurfaceView surfaceView;
    private String preferredTextLanguage;
    private int adLibraryType;
    private STRSubtitleView subtitleView;
    private Map<String, Integer> subtitleForegroundColorsConfig;
    private Map<String, Integer> subtitleBackgroundColorsConfig;
    private boolean forceLowestBitrate;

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

    public PlayerParams subtitleView(STRSubtitleView subtitleView) {
        this.subtitleView = subtitleView;
        return this;
    }

    /** Caption colours by key ("fgc-0" …), as ARGB ints. */
    public PlayerParams subtitleForegroundColorsConfig(Map<String, Integer> config) {
        subtitleForegroundColorsConfig = config;
        return this;
    }

    /** Caption background colours by key ("bgc-1" …), as ARGB ints. */
    public PlayerParams subtitleBackgroundColorsConfig(Map<String, Integer> config) {
        subtitleBackgroundColorsConfig = config;
        return this;
    }

    public PlayerParams forceLowestBitrate(boolean force) {
        forceLowestBitrate = force;
        return this;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
