/*
 * Default, maximum and minimum zoom for table items: 1.5, clamped to 1.0 through 2.0.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.values;

public class TvProgramValues {

    public static final float TV_TABLE_ITEM_DEFAULT_SCALE = 1.5f;
    public static final float TV_TABLE_ITEM_MAX_SCALE = 2.0f;
    public static final float TV_TABLE_ITEM_MIN_SCALE = 1.0f;
}
