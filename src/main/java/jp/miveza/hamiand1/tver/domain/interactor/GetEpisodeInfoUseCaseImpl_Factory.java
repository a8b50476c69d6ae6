/*
 * Builds GetEpisodeInfoUseCaseImpl for Dagger by resolving an EpisodeRepository in get() and
 * constructing the use case with it through newInstance.
 */
package jp.miveza.hamiand1.tver.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEpisodeInfoUseCaseImpl_Factory implements Factory<GetEpisodeInfoUseCaseImpl> {
  // Held unresolved so the repository is looked up afresh on each get().
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public GetEpisodeInfoUseCaseImpl_Factory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public GetEpisodeInfoUseCaseImpl get() {
    return newInstance(episodeRepositoryProvider.get());
  }

  // Creates the factory from a provider without resolving it.
  public static GetEpisodeInfoUseCaseImpl_Factory create(
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new GetEpisodeInfoUseCaseImpl_Factory(episodeRepositoryProvider);
  }

  public static GetEpisodeInfoUseCaseImpl newInstance(EpisodeRepository episodeRepository) {
    // The repository is passed straight to the constructor.
    return new GetEpisodeInfoUseCaseImpl(episodeRepository);
  }
}
