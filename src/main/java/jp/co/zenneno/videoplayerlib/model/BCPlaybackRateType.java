/*
 * Fixed playback speeds, each holding its multiplier, for example 1.25f for BC_PLAYBACK_RATE_1_25.
 */
package jp.co.zenneno.videoplayerlib.model;

public enum BCPlaybackRateType {

    BC_PLAYBACK_RATE_1_0(1.0f), BC_PLAYBACK_RATE_1_25(1.25f), BC_PLAYBACK_RATE_1_5(1.5f), BC_PLAYBACK_RATE_1_75(1.75f), BC_PLAYBACK_RATE_2_0(2.0f);

    private final float value;
    BCPlaybackRateType(final float newValue) {
        value = newValue;
    }
    public float getValue() { return value; }
}
