// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// sources of one delivery type.
package com.brightcove.player.model;

import java.util.ArrayList;
import java.util.List;

public class SourceCollection {
    private final DeliveryType deliveryType;
    private final List<Source> sources;

    public SourceCollection(DeliveryType deliveryType, List<Source> sources) {
        this.deliveryType = deliveryType;
        this.sources = sources == null ? new ArrayList<>() : sources;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public List<Source> getSources() {
        return sources;
    }
}
