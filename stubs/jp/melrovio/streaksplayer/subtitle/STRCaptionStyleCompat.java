// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// style of subtitles.
package jp.melrovio.streaksplayer.subtitle;

import android.graphics.Typeface;

public class STRCaptionStyleCompat {
    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public STRCaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType,
                                 int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
