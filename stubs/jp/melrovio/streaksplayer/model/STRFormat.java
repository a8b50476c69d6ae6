// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: a
// video or audio format the player switches to; it hands on to ExoPlayer's Format.
package jp.melrovio.streaksplayer.model;

import com.google.android.exoplayer2.Format;

public class STRFormat {
    private final Format format;

    public STRFormat(Format format) {
        this.format = format;
    }

    public Format getFormat() {
        return format;
    }
}
