/*
 * Supplies GetCdnEpisodeUseCase to Dagger, built by UseCaseModule.INSTANCE.provideGetCdnEpisode
 * from an EpisodeRepository taken from its provider on each get(), with a null check on the
 * module's result.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetCdnEpisodeUseCase;

public final class UseCaseModule_ProvideGetCdnEpisodeFactory implements Factory<GetCdnEpisodeUseCase> {
  private final Provider<EpisodeRepository> repositoryProvider;

  public UseCaseModule_ProvideGetCdnEpisodeFactory(Provider<EpisodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCdnEpisodeUseCase get() {
    return provideGetCdnEpisode(repositoryProvider.get());
  }

  /**
   * A fresh factory per call, each bound to the provider passed in.
   */
  public static UseCaseModule_ProvideGetCdnEpisodeFactory create(Provider<EpisodeRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetCdnEpisodeFactory(repositoryProvider);
  }

  /**
   * Callable directly with a repository; throws NullPointerException if the module returns null.
   */
  public static GetCdnEpisodeUseCase provideGetCdnEpisode(EpisodeRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetCdnEpisode(repository));
  }
}
