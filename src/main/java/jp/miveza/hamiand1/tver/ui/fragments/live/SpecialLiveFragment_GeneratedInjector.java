/*
 * Declares one method that injects dependencies into a SpecialLiveFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live;

public interface SpecialLiveFragment_GeneratedInjector {
  void injectSpecialLiveFragment(SpecialLiveFragment specialLiveFragment);
}
