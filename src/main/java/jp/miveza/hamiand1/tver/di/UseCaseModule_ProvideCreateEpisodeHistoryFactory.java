/*
 * Supplies CreateEpisodeHistoryUseCase to Dagger from a Context and an EpisodeRepository. get()
 * pulls both from their providers, Context first, and passes them to
 * UseCaseModule.INSTANCE.provideCreateEpisodeHistory; a null result throws NullPointerException.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.usecase.CreateEpisodeHistoryUseCase;

public final class UseCaseModule_ProvideCreateEpisodeHistoryFactory implements Factory<CreateEpisodeHistoryUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<EpisodeRepository> episodeRepositoryProvider;

  /**
   * Only stores the providers; neither dependency is resolved until get() runs.
   */
  public UseCaseModule_ProvideCreateEpisodeHistoryFactory(Provider<Context> contextProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.episodeRepositoryProvider = episodeRepositoryProvider;
  }

  @Override
  public CreateEpisodeHistoryUseCase get() {
    // Each call resolves both providers again and calls the module again.
    return provideCreateEpisodeHistory(contextProvider.get(), episodeRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCreateEpisodeHistoryFactory create(Provider<Context> contextProvider,
      Provider<EpisodeRepository> episodeRepositoryProvider) {
    return new UseCaseModule_ProvideCreateEpisodeHistoryFactory(contextProvider, episodeRepositoryProvider);
  }

  /**
   * Forwards the given Context and repository unchanged; the null check is the only logic added
   * here.
   */
  public static CreateEpisodeHistoryUseCase provideCreateEpisodeHistory(Context context, EpisodeRepository episodeRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCreateEpisodeHistory(context, episodeRepository));
  }
}
