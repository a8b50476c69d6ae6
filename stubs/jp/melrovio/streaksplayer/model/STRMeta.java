// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: timed
// metadata found in a stream.
package jp.melrovio.streaksplayer.model;

public class STRMeta {
    private final String metaData;

    public STRMeta(String metaData) {
        this.metaData = metaData;
    }

    public String getMetaData() {
        return metaData;
    }
}
