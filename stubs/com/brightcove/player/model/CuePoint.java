// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: a
// cue point of a video (an ad break before, after or at a position).
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class CuePoint {
    public enum PositionType {
        BEFORE,
        POINT_IN_TIME,
        AFTER
    }

    private final PositionType positionType;
    private final int position;
    private final String type;
    private final Map<String, Object> properties;

    public CuePoint(PositionType positionType, String type, Map<String, Object> properties) {
        this(positionType, 0, type, properties);
    }

    public CuePoint(int position, String type, Map<String, Object> properties) {
        this(PositionType.POINT_IN_TIME, position, type, properties);
    }

    private CuePoint(PositionType positionType, int position, String type, Map<String, Object> properties) {
        this.positionType = positionType;
        this.position = position;
        this.type = type;
        this.properties = properties == null ? new HashMap<>() : properties;
    }

    public PositionType getPositionType() {
        return positionType;
    }

    /** In milliseconds; 0 for BEFORE and AFTER. */
    public int getPosition() {
        return position;
    }

    public long getPositionLong() {
        return position;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
