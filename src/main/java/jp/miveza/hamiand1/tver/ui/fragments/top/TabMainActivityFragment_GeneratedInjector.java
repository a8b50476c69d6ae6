/*
 * Lets the component inject dependencies into a TabMainActivityFragment instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top;

public interface TabMainActivityFragment_GeneratedInjector {
  void injectTabMainActivityFragment(TabMainActivityFragment tabMainActivityFragment);
}
