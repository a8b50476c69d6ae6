/*
 * Produces a RegisterResumeUseCase for Dagger from an EpisodeRepository. get() resolves the
 * repository and forwards it to the static provide method, where UseCaseModule.INSTANCE builds the
 * use case and checkNotNullFromProvides rejects a null. The factory's only state is the provider,
 * and every get() goes back to the module to build a use case.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.RegisterResumeUseCase;

public final class UseCaseModule_ProvideRegisterResumeUseCaseFactory implements Factory<RegisterResumeUseCase> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public UseCaseModule_ProvideRegisterResumeUseCaseFactory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public RegisterResumeUseCase get() {
    return provideRegisterResumeUseCase(episodeRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRegisterResumeUseCaseFactory create(Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new UseCaseModule_ProvideRegisterResumeUseCaseFactory(episodeRepositoryProvider);
  }

  public static RegisterResumeUseCase provideRegisterResumeUseCase(EpisodeRepository episodeRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegisterResumeUseCase(episodeRepository));
  }
}
