/*
 * Supplies a SetVodSettingUseCase to Dagger by resolving an EpisodeRepository from its provider in
 * get() and passing it to the static provide method, which delegates to UseCaseModule.INSTANCE.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.SetVodSettingUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideSetVodSettingUseCaseFactory implements Factory<SetVodSettingUseCase> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public UseCaseModule_ProvideSetVodSettingUseCaseFactory(
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public SetVodSettingUseCase get() {
    // A fresh provider lookup happens on every get(); no use case is cached in this factory.
    return provideSetVodSettingUseCase(episodeRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSetVodSettingUseCaseFactory create(
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new UseCaseModule_ProvideSetVodSettingUseCaseFactory(episodeRepositoryProvider);
  }

  public static SetVodSettingUseCase provideSetVodSettingUseCase(
      EpisodeRepository episodeRepository) {
    // A null from the module is turned into a NullPointerException by checkNotNullFromProvides, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSetVodSettingUseCase(episodeRepository));
  }
}
