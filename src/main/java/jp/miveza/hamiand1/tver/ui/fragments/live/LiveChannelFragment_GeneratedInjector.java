/*
 * Declares one method that injects dependencies into a LiveChannelFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.live;

public interface LiveChannelFragment_GeneratedInjector {
  void injectLiveChannelFragment(LiveChannelFragment liveChannelFragment);
}
