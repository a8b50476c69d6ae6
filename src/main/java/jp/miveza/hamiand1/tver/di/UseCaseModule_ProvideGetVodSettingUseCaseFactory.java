/*
 * Supplies a GetVodSettingUseCase to Dagger. get() resolves the EpisodeRepository provider given
 * at construction. The static provide method then builds the use case through
 * UseCaseModule.INSTANCE and turns a null result into a NullPointerException. The factory caches
 * nothing, so the module method runs on every get().
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetVodSettingUseCase;

public final class UseCaseModule_ProvideGetVodSettingUseCaseFactory implements Factory<GetVodSettingUseCase> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public UseCaseModule_ProvideGetVodSettingUseCaseFactory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public GetVodSettingUseCase get() {
    return provideGetVodSettingUseCase(episodeRepositoryProvider.get());
  }

  /**
   * create and the constructor give the same result; both only store the provider.
   */
  public static UseCaseModule_ProvideGetVodSettingUseCaseFactory create(Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new UseCaseModule_ProvideGetVodSettingUseCaseFactory(episodeRepositoryProvider);
  }

  public static GetVodSettingUseCase provideGetVodSettingUseCase(EpisodeRepository episodeRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetVodSettingUseCase(episodeRepository));
  }
}
