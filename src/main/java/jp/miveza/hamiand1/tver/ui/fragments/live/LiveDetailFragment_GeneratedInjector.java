/*
 * Declares one method that injects dependencies into a LiveDetailFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live;

public interface LiveDetailFragment_GeneratedInjector {
  void injectLiveDetailFragment(LiveDetailFragment liveDetailFragment);
}
