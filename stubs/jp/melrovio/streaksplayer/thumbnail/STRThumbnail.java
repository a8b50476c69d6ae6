// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// scrub thumbnails of a media, as sprite cues in time order.
package jp.melrovio.streaksplayer.thumbnail;

import java.util.ArrayList;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRThumbnailCue;

public class STRThumbnail {
    private final List<STRThumbnailCue> allCues;

    public STRThumbnail(List<STRThumbnailCue> allCues) {
        this.allCues = allCues == null ? new ArrayList<>() : allCues;
    }

    public List<STRThumbnailCue> getAllCues() {
        return allCues;
    }

    public int getEventTimeCount() {
        return allCues.size();
    }

    public long getEventTime(int index) {
        return allCues.get(index).getStartTime();
    }
}
