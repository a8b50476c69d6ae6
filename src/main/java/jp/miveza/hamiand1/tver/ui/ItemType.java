/*
 * Holds only constants: seven int item types with the distinct values 0 through 6, fit for use as
 * view-type keys, and four String values named TYPE_FROM_*.
 */
package jp.miveza.hamiand1.tver.ui;

public final class ItemType {
    public static final int TYPE_NORMAL     = 0x00;
    public static final int TYPE_RADIUS     = 0x01;
    public static final int TYPE_EDGE       = 0x02;
    public static final int TYPE_RANK       = 0x03;
    public static final int TYPE_MASK       = 0x04;
    public static final int TYPE_NO_LIKE    = 0x05;
    public static final int TYPE_READY      = 0x06;

    public static final String TYPE_FROM_QUICK_SEARCH = "quick_search";
    public static final String TYPE_FROM_MYLIST = "mylist";
    public static final String TYPE_FROM_DETAIL = "detail";
    public static final String TYPE_FROM_TOP = "top";
}
