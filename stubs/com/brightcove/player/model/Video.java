// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: a
// video of the catalog: properties, sources by delivery type and cue points.
package com.brightcove.player.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Video {
    public static final class Fields {
        public static final String ID = "id";
        public static final String REFERENCE_ID = "referenceId";
        public static final String NAME = "name";
        public static final String DURATION = "duration";
        public static final String CUSTOM_FIELDS = "customFields";

        private Fields() {
        }
    }

    private final Map<String, Object> properties;
    private final Map<DeliveryType, SourceCollection> sourceCollections;
    private final List<CuePoint> cuePoints;

    public Video(Map<String, Object> properties, Map<DeliveryType, SourceCollection> sourceCollections,
                 List<CuePoint> cuePoints) {
        this.properties = properties == null ? new HashMap<>() : properties;
        this.sourceCollections = sourceCollections == null ? new HashMap<>() : sourceCollections;
        this.cuePoints = cuePoints == null ? new ArrayList<>() : cuePoints;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public Map<DeliveryType, SourceCollection> getSourceCollections() {
        return sourceCollections;
    }

    public List<CuePoint> getCuePoints() {
        return cuePoints;
    }

    /** In milliseconds; 0 when unknown. */
    public long getDurationLong() {
        Object duration = properties.get(Fields.DURATION);
        return duration instanceof Number ? ((Number) duration).longValue() : 0L;
    }
}
