/*
 * Declares one method that injects dependencies into a LiveTopPagerFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live;

public interface LiveTopPagerFragment_GeneratedInjector {
  void injectLiveTopPagerFragment(LiveTopPagerFragment liveTopPagerFragment);
}
