// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// client-side ad cue handed to AdParams' load check. The stand-in player plays no ads.
package jp.melrovio.streaksplayer.model;

public class STRCsaiCue {
    /** -1 marks a post-roll cue. */
    private final int offsetType;

    public STRCsaiCue(int offsetType) {
        this.offsetType = offsetType;
    }

    public int getOffsetType() {
        return offsetType;
    }
}
