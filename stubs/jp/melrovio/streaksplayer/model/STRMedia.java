// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: a
// media the player plays, with its ad fields and its length (0 for a live, which has none);
// buildUpon makes a changed copy.
package jp.melrovio.streaksplayer.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class STRMedia {
    private final String name;
    private final String refId;
    private final List<STRSource> sources;
    private final STRTracks tracks;
    private final Map<String, String> adFields;
    private final String adMacroPrefix;
    private final long durationMs;

    private STRMedia(Builder builder) {
        name = builder.name;
        refId = builder.refId;
        sources = new ArrayList<>(builder.sources);
        tracks = builder.tracks;
        adFields = new HashMap<>(builder.adFields);
        adMacroPrefix = builder.adMacroPrefix;
        durationMs = builder.durationMs;
    }

    public String getName() {
        return name;
    }

    public String getRefId() {
        return refId;
    }

    public STRTracks getTracks() {
        return tracks;
    }

    public Map<String, String> getAdFields() {
        return adFields;
    }

    public void putAdFields(String key, String value) {
        adFields.put(key, value);
    }

    public String getAdMacroPrefix() {
        return adMacroPrefix;
    }

    /** In milliseconds; 0 when the media has no length. */
    public long getDuration() {
        return durationMs;
    }

    /** The first source, or null for a media without sources. */
    public STRSource getCurrentSource() {
        return sources.isEmpty() ? null : sources.get(0);
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.name = name;
        builder.refId = refId;
        builder.sources.addAll(sources);
        builder.tracks = tracks;
        builder.adFields.putAll(adFields);
        builder.adMacroPrefix = adMacroPrefix;
        builder.durationMs = durationMs;
        return builder;
    }

    public static class Builder {
        private String name = "";
        private String refId = "";
        private final List<STRSource> sources = new ArrayList<>();
        private STRTracks tracks = new STRTracks(null);
        private final Map<String, String> adFields = new HashMap<>();
        private String adMacroPrefix = "";
        private long durationMs;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder refId(String refId) {
            this.refId = refId;
            return this;
        }

        public Builder addSource(STRSource source) {
            sources.add(source);
            return this;
        }

        public Builder adFields(Map<String, String> adFields) {
            this.adFields.clear();
            this.adFields.putAll(adFields);
            return this;
        }

        public Builder addAdFields(String key, String value) {
            adFields.put(key, value);
            return this;
        }

        public Builder adMacroPrefix(String adMacroPrefix) {
            this.adMacroPrefix = adMacroPrefix;
            return this;
        }

        public Builder duration(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public STRMedia build() {
            return new STRMedia(this);
        }
    }
}
