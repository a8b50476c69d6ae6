/*
 * Holds one constant, _all, whose value is zero.
 */
package jp.melrovio.streaksplayer.beaconlib;

public class BR {
    public static final int _all = 0;
}
