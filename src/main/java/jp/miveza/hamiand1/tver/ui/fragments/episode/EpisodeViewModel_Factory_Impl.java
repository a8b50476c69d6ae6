/*
 * Adapts EpisodeViewModel_Factory to the EpisodeViewModel.Factory interface, turning
 * create(episodeID, version) into a call to the delegate's get.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EpisodeViewModel_Factory_Impl implements EpisodeViewModel.Factory {
  private final EpisodeViewModel_Factory delegateFactory;

  EpisodeViewModel_Factory_Impl(EpisodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EpisodeViewModel create(String episodeID, int version) {
    return delegateFactory.get(episodeID, version);
  }

  /**
   * Both static creators wrap one new adapter in an InstanceFactory, so every get on the returned
   * provider yields that same adapter. The two differ only in the provider type they return.
   */
  public static Provider<EpisodeViewModel.Factory> create(
      EpisodeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EpisodeViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EpisodeViewModel.Factory> createFactoryProvider(
      EpisodeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EpisodeViewModel_Factory_Impl(delegateFactory));
  }
}
