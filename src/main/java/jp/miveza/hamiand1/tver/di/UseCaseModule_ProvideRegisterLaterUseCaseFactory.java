/*
 * Supplies a RegisterLaterUseCase to Dagger, built from an EpisodeRepository. get() resolves the
 * repository from the provider stored at construction and hands it to the static provide method.
 * That method delegates to UseCaseModule.INSTANCE and throws NullPointerException if the module
 * returns null. Each get() repeats this, since the factory keeps no result.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.RegisterLaterUseCase;

public final class UseCaseModule_ProvideRegisterLaterUseCaseFactory implements Factory<RegisterLaterUseCase> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public UseCaseModule_ProvideRegisterLaterUseCaseFactory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public RegisterLaterUseCase get() {
    return provideRegisterLaterUseCase(episodeRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRegisterLaterUseCaseFactory create(Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new UseCaseModule_ProvideRegisterLaterUseCaseFactory(episodeRepositoryProvider);
  }

  public static RegisterLaterUseCase provideRegisterLaterUseCase(EpisodeRepository episodeRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegisterLaterUseCase(episodeRepository));
  }
}
