// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: the
// sources of one delivery type.
package com.brightcove.player.model;

import java.util.LinkedHashSet;
import java.util.Set;

public class SourceCollection {
    private final DeliveryType deliveryType;
    private final Set<Source> sources;

    public SourceCollection(DeliveryType deliveryType, Set<Source> sources) {
        this.deliveryType = deliveryType;
        this.sources = sources == null ? new LinkedHashSet<>() : sources;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public Set<Source> getSources() {
        return sources;
    }
}
