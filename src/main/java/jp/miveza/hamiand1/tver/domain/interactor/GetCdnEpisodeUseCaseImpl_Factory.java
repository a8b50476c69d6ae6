/*
 * Builds GetCdnEpisodeUseCaseImpl for Dagger: get() takes an EpisodeRepository from the stored
 * provider and newInstance passes it to the constructor.
 */
package jp.miveza.hamiand1.tver.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCdnEpisodeUseCaseImpl_Factory implements Factory<GetCdnEpisodeUseCaseImpl> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public GetCdnEpisodeUseCaseImpl_Factory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public GetCdnEpisodeUseCaseImpl get() {
    // A new use case is made on each call; whether the repository is shared is up to its provider.
    return newInstance(episodeRepositoryProvider.get());
  }

  public static GetCdnEpisodeUseCaseImpl_Factory create(
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new GetCdnEpisodeUseCaseImpl_Factory(episodeRepositoryProvider);
  }

  public static GetCdnEpisodeUseCaseImpl newInstance(EpisodeRepository episodeRepository) {
    // No null check is applied before construction.
    return new GetCdnEpisodeUseCaseImpl(episodeRepository);
  }
}
