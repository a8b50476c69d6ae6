// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// text tracks (subtitles, thumbnails) of a media.
package jp.melrovio.streaksplayer.model;

import java.util.ArrayList;
import java.util.List;

public class STRTracks {
    private final List<Track> tracks;

    public STRTracks(List<Track> tracks) {
        this.tracks = tracks == null ? new ArrayList<>() : tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public static class Track {
        private final String kind;
        private final String src;

        public Track(String kind, String src) {
            this.kind = kind;
            this.src = src;
        }

        public String getKind() {
            return kind;
        }

        public String getSrc() {
            return src;
        }
    }
}
