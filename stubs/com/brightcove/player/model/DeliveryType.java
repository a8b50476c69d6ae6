// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves: how
// a source is delivered.
package com.brightcove.player.model;

public enum DeliveryType {
    HLS,
    DASH,
    MP4,
    UNKNOWN
}
