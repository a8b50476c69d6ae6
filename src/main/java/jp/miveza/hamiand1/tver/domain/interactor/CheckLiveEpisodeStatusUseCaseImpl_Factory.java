/*
 * Builds CheckLiveEpisodeStatusUseCaseImpl for Dagger by calling its constructor directly with an
 * EpisodeRepository taken from the stored provider; unlike the module-backed factories above, no
 * null check is needed on the result since new never yields null.
 */
package jp.miveza.hamiand1.tver.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckLiveEpisodeStatusUseCaseImpl_Factory implements Factory<CheckLiveEpisodeStatusUseCaseImpl> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public CheckLiveEpisodeStatusUseCaseImpl_Factory(
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public CheckLiveEpisodeStatusUseCaseImpl get() {
    // Each call constructs a new CheckLiveEpisodeStatusUseCaseImpl, since newInstance always uses
    // new.
    return newInstance(episodeRepositoryProvider.get());
  }

  public static CheckLiveEpisodeStatusUseCaseImpl_Factory create(
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new CheckLiveEpisodeStatusUseCaseImpl_Factory(episodeRepositoryProvider);
  }

  // Bypasses providers entirely: the given repository goes straight into the constructor.
  public static CheckLiveEpisodeStatusUseCaseImpl newInstance(
      EpisodeRepository episodeRepository) {
    return new CheckLiveEpisodeStatusUseCaseImpl(episodeRepository);
  }
}
