/*
 * Declares the hook through which a LegacyStreaksEpisodeFragment receives its injected members.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode;

public interface LegacyStreaksEpisodeFragment_GeneratedInjector {
  void injectLegacyStreaksEpisodeFragment(LegacyStreaksEpisodeFragment legacyStreaksEpisodeFragment);
}
