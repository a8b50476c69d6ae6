/*
 * Channel identifiers, each paired with a lowercase string id. parse maps an incoming string to a
 * constant, falling back to UNKNOWN.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum ChannelId {
    NTV("ntv"),
    NTV_DFP("ntvdfp"),

    TBS("tbs"),
    EX("ex"),
    TX("tx"),
    MBS("mbs"),
    ABC("abc"),
    YTV("ytv"),
    KTV("ktv"),
    TVO("tvo"),
    NHK("nhk"),
    GORIN("gorin"),
    WCUP("wcup"),
    SIMUL("simul"),
    CX("cx"),

    TS_TVER("ts_tver"),

    TVER_LOCAL("local"),
    TVER_LOCAL_TEST("local_test"),

    UNKNOWN("unknown");

    /**
     * ファクトリーメソッド
     */
    public static ChannelId parse(String id) {
        // A null id skips the scan. Matching is case-insensitive through equals(String), so "NTV"
        // returns NTV, while "xyz" or null returns UNKNOWN.
        if (id != null) {
            for (ChannelId channelId : values()) {
                if (channelId.equals(id)) {
                    return channelId;
                }
            }
        }
        return UNKNOWN;
    }

    private final String id;
    ChannelId(String newId) {
        id = newId;
    }
    /**
     * An overload taking String, not an override of Object.equals; parse relies on this overload
     * being chosen for its String argument.
     */
    public boolean equals(String id) {
        return this.id.equalsIgnoreCase(id);
    }
    public String getId() { return id; }
}
