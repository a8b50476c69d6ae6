// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// controller of text subtitles. No subtitle is decoded; it keeps the enabled state.
package jp.melrovio.streaksplayer.subtitle;

public class TextSubtitleController {
    private boolean enabled;

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public boolean isEnable() {
        return enabled;
    }
}
