/*
 * Supplies CheckLiveEpisodeStatusUseCase to Dagger, built by UseCaseModule.INSTANCE from an
 * EpisodeRepository; get() resolves the repository through its provider and passes it on, and a
 * null return from the module raises a NullPointerException.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.domain.usecase.CheckLiveEpisodeStatusUseCase;
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;

public final class UseCaseModule_ProvideCheckLiveEpisodeStatusUseCaseFactory implements Factory<CheckLiveEpisodeStatusUseCase> {
  private final Provider<EpisodeRepository> repositoryProvider;

  public UseCaseModule_ProvideCheckLiveEpisodeStatusUseCaseFactory(Provider<EpisodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckLiveEpisodeStatusUseCase get() {
    return provideCheckLiveEpisodeStatusUseCase(repositoryProvider.get());
  }

  /**
   * Returns a new factory each time since each keeps its own provider, unlike the field-less
   * factories that share one holder instance.
   */
  public static UseCaseModule_ProvideCheckLiveEpisodeStatusUseCaseFactory create(Provider<EpisodeRepository> repositoryProvider) {
    return new UseCaseModule_ProvideCheckLiveEpisodeStatusUseCaseFactory(repositoryProvider);
  }

  public static CheckLiveEpisodeStatusUseCase provideCheckLiveEpisodeStatusUseCase(EpisodeRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCheckLiveEpisodeStatusUseCase(repository));
  }
}
