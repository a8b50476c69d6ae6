// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: timed
// metadata found in a stream.
package jp.melrovio.streaksplayer.model;

public class STRMeta {
    private final MetaData metaData;

    public STRMeta(MetaData metaData) {
        this.metaData = metaData;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    /** The metadata of one cue. */
    public static class MetaData {
        private final Attributes attributes;

        public MetaData(Attributes attributes) {
            this.attributes = attributes;
        }

        public Attributes getAttributes() {
            return attributes;
        }
    }

    /** The attributes of a cue; whether it marks an ad insertion. */
    public static class Attributes {
        private final boolean adInsertion;

        public Attributes(boolean adInsertion) {
            this.adInsertion = adInsertion;
        }

        public boolean isAdInsertion() {
            return adInsertion;
        }
    }
}
