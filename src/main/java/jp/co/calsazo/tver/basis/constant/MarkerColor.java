/*
 * Holds a fixed table of eight int color values, exposed as one public array that callers read by
 * index.
 */
package jp.co.calsazo.tver.basis.constant;

/**
 * Const of Marker colors.
 */
public class MarkerColor {

    private static final String TAG = MarkerColor.class.getSimpleName();

    public static final int[] MARKER_COLORS = {
            0x00e5ffe1,
            0x00ffe1e1,
            0x00fffdd5,
            0x00fff9ed,
            0x00d5f4ff,
            0x00f3edff,
            0x00f3f2df,
            0x00edf0ed,
    };

}
