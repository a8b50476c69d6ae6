// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// player's track groups; each group hands on to ExoPlayer's TrackGroup.
package jp.melrovio.streaksplayer.model;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public class STRTrackGroupArray {
    private final List<Group> trackGroups;

    public STRTrackGroupArray(List<Group> trackGroups) {
        this.trackGroups = trackGroups == null ? new ArrayList<>() : trackGroups;
    }

    public List<Group> getTrackGroups() {
        return trackGroups;
    }

    public static class Group {
        private final int type;
        private final TrackGroup trackGroup;
        private final boolean selected;

        public Group(int type, TrackGroup trackGroup, boolean selected) {
            this.type = type;
            this.trackGroup = trackGroup;
            this.selected = selected;
        }

        /** The renderer type, as ExoPlayer's C.TRACK_TYPE_* (3: text). */
        public int getType() {
            return type;
        }

        public TrackGroup getTrackGroup() {
            return trackGroup;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
