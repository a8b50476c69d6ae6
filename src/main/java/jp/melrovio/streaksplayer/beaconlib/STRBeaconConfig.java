/*
 * Carries a single STRBeaconVrConfig, set once at construction and only read back through getVr.
 */
package jp.melrovio.streaksplayer.beaconlib;

public class STRBeaconConfig {

    private final STRBeaconVrConfig vr;

    public STRBeaconConfig(STRBeaconVrConfig vr) {
        this.vr = vr;
    }

    public STRBeaconVrConfig getVr() {
        return vr;
    }
}
