/*
 * Gives Dagger a GetVodNextContentUseCase built from an EpisodeRepository, the same repository
 * type that the content, setting, watch count, later and resume factories here take. get()
 * resolves it from the provider and passes it through the static provide method to
 * UseCaseModule.INSTANCE, which must not return null. No instance is kept between get() calls.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetVodNextContentUseCase;

public final class UseCaseModule_ProvideGetVodNextContentUseCaseFactory implements Factory<GetVodNextContentUseCase> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public UseCaseModule_ProvideGetVodNextContentUseCaseFactory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public GetVodNextContentUseCase get() {
    return provideGetVodNextContentUseCase(episodeRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetVodNextContentUseCaseFactory create(Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new UseCaseModule_ProvideGetVodNextContentUseCaseFactory(episodeRepositoryProvider);
  }

  public static GetVodNextContentUseCase provideGetVodNextContentUseCase(EpisodeRepository episodeRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetVodNextContentUseCase(episodeRepository));
  }
}
