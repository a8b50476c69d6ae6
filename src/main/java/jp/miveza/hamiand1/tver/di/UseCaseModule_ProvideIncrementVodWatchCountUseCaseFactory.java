/*
 * Builds an IncrementVodWatchCountUseCase for Dagger from an EpisodeRepository. get() resolves the
 * repository from its provider and passes it through the static provide method to
 * UseCaseModule.INSTANCE. The provide method is public and static, so it can also be called with a
 * repository in hand and no factory at all.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.IncrementVodWatchCountUseCase;

public final class UseCaseModule_ProvideIncrementVodWatchCountUseCaseFactory implements Factory<IncrementVodWatchCountUseCase> {
  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  public UseCaseModule_ProvideIncrementVodWatchCountUseCaseFactory(Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public IncrementVodWatchCountUseCase get() {
    return provideIncrementVodWatchCountUseCase(episodeRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideIncrementVodWatchCountUseCaseFactory create(Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new UseCaseModule_ProvideIncrementVodWatchCountUseCaseFactory(episodeRepositoryProvider);
  }

  public static IncrementVodWatchCountUseCase provideIncrementVodWatchCountUseCase(EpisodeRepository episodeRepository) {
    // Throws NullPointerException if the module returns null, so a null use case never reaches its
    // callers.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideIncrementVodWatchCountUseCase(episodeRepository));
  }
}
