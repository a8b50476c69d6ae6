/*
 * Adapts LegacyStreaksEpisodeViewModel_Factory to the view model's own Factory interface.
 * create(episodeID, version) forwards both arguments to the delegate's get, which resolves the
 * dependencies and builds a new view model.
 */
package jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LegacyStreaksEpisodeViewModel_Factory_Impl implements LegacyStreaksEpisodeViewModel.Factory {
  private final LegacyStreaksEpisodeViewModel_Factory delegateFactory;

  LegacyStreaksEpisodeViewModel_Factory_Impl(
      LegacyStreaksEpisodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LegacyStreaksEpisodeViewModel create(String episodeID, int version) {
    return delegateFactory.get(episodeID, version);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, which returns that same adapter on every get. The
   * next method does the same but returns Dagger's own Provider type.
   */
  public static Provider<LegacyStreaksEpisodeViewModel.Factory> create(
      LegacyStreaksEpisodeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LegacyStreaksEpisodeViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LegacyStreaksEpisodeViewModel.Factory> createFactoryProvider(
      LegacyStreaksEpisodeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LegacyStreaksEpisodeViewModel_Factory_Impl(delegateFactory));
  }
}
