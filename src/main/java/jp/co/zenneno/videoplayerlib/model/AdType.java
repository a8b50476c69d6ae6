/*
 * Deprecated list of ad kinds; AppConfig starts its adType at UNKNOWN.
 */
package jp.co.zenneno.videoplayerlib.model;

@Deprecated
public enum AdType {
    AOL,
    CCI,
    DFP,
    ULIZA,
    ADOBE,
    UNKNOWN
}
