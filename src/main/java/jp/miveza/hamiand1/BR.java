/*
 * Binding property ids; 0 is the id data binding uses for all properties.
 */
package jp.miveza.hamiand1;

public class BR {
  public static final int _all = 0;

  public static final int billboardResumeRequest = 1;
}
