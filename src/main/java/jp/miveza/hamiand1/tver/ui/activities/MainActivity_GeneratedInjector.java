/*
 * Declares the hook through which a MainActivity receives its injected members.
 */
package jp.miveza.hamiand1.tver.ui.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
