/*
 * Pairs each channel constant with a fixed id string and turns an id back into its constant. parse
 * checks the constants in declaration order with a case-insensitive match, and returns UNKNOWN for
 * null or unmatched input.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum ChannelPrefix {
    NTV("z75i3v2w"),
    EX("n6dsf79v"),
    TBS("f87wu4in"),
    CX("b8a35iwj"),
    TX("t87wrus6"),
    MBS("x32ck84s"),
    ABC("c2fq84em"),
    TVO("i3wtqjey"),
    KTV("g9byn7re"),
    YTV("g8kusm76"),
    NHK("v4icepqm"),
    GORIN("m3whgajq"),
    TVER("q9ydush8"),
    UNKNOWN("unknown");

    private final String id;

    private ChannelPrefix(String id) {
        this.id = id;
    }

    public static ChannelPrefix parse(String id) {
        if (id == null) return ChannelPrefix.UNKNOWN;

        for(ChannelPrefix prefix : ChannelPrefix.values()) {
            // This calls the equals(String) overload below rather than Object.equals, because id
            // is typed String here.
            if(prefix.equals(id)) {
                return prefix;
            }
        }
        return ChannelPrefix.UNKNOWN;
    }

    public boolean equals(String id) {
        return this.id.equalsIgnoreCase(id);
    }

    public String getId() { return id; }
}
