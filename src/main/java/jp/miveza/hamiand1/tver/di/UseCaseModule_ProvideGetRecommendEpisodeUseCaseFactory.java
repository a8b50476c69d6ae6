/*
 * Builds a GetRecommendEpisodeUseCase for Dagger. get() pulls an EpisodeRepository from the held
 * provider and passes it to the static provide method, which calls UseCaseModule.INSTANCE and
 * rejects a null result. The factory caches no result, so each get() resolves the repository and
 * calls the module again.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendEpisodeUseCase;

public final class UseCaseModule_ProvideGetRecommendEpisodeUseCaseFactory implements Factory<GetRecommendEpisodeUseCase> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public UseCaseModule_ProvideGetRecommendEpisodeUseCaseFactory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public GetRecommendEpisodeUseCase get() {
    // The provider is resolved here, not in the constructor, so the repository is built only when
    // the use case is requested.
    return provideGetRecommendEpisodeUseCase(episodeRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetRecommendEpisodeUseCaseFactory create(Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new UseCaseModule_ProvideGetRecommendEpisodeUseCaseFactory(episodeRepositoryProvider);
  }

  public static GetRecommendEpisodeUseCase provideGetRecommendEpisodeUseCase(EpisodeRepository episodeRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetRecommendEpisodeUseCase(episodeRepository));
  }
}
