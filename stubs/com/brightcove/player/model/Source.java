// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: one
// source (URL and properties) of a video.
package com.brightcove.player.model;

import java.util.HashMap;
import java.util.Map;

public class Source {
    private final String url;
    private final Integer bitRate;
    private final Map<String, Object> properties;

    public Source(String url, Integer bitRate, Map<String, Object> properties) {
        this.url = url;
        this.bitRate = bitRate;
        this.properties = properties == null ? new HashMap<>() : properties;
    }

    public String getUrl() {
        return url;
    }

    public Integer getBitRate() {
        return bitRate;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
