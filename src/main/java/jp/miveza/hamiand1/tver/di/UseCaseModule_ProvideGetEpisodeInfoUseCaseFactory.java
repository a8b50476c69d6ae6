/*
 * Provides GetEpisodeInfoUseCase by resolving an EpisodeRepository through its provider and
 * passing it to UseCaseModule.INSTANCE.provideGetEpisodeInfoUseCase. A null module result is
 * rejected with NullPointerException.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetEpisodeInfoUseCase;

public final class UseCaseModule_ProvideGetEpisodeInfoUseCaseFactory implements Factory<GetEpisodeInfoUseCase> {
  /**
   * EpisodeRepository is also the input of the CheckLiveEpisodeStatusUseCase, GetCdnEpisodeUseCase
   * and CreateEpisodeHistoryUseCase factories; each holds its own provider.
   */
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public UseCaseModule_ProvideGetEpisodeInfoUseCaseFactory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public GetEpisodeInfoUseCase get() {
    // The provider is called on every get(), so this factory keeps no repository between calls.
    return provideGetEpisodeInfoUseCase(episodeRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetEpisodeInfoUseCaseFactory create(Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new UseCaseModule_ProvideGetEpisodeInfoUseCaseFactory(episodeRepositoryProvider);
  }

  public static GetEpisodeInfoUseCase provideGetEpisodeInfoUseCase(EpisodeRepository episodeRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetEpisodeInfoUseCase(episodeRepository));
  }
}
