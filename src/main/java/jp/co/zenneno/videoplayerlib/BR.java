package jp.co.zenneno.videoplayerlib;

/**
 * A utility class that is used to address generated resources.
 */
public class BR {
  /**
   * Data binding uses id 0 to mean every bindable property.
   */
  public static final int _all = 0;
}
