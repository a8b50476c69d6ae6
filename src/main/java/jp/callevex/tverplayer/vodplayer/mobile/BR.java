/*
 * Declares a single int constant named _all, set to zero.
 */
package jp.callevex.tverplayer.vodplayer.mobile;

public class BR {
  public static final int _all = 0;
}
