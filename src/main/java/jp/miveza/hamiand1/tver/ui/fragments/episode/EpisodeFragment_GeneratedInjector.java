/*
 * Declares the hook that injects dependencies into an EpisodeFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode;

public interface EpisodeFragment_GeneratedInjector {
  void injectEpisodeFragment(EpisodeFragment episodeFragment);
}
