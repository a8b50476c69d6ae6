/*
 * get() fetches a SeriesContentsRepository from its provider and passes it to
 * UseCaseModule.INSTANCE, which turns it into a GetSeriesUseCase. The static method can be called
 * directly in the same way.
 */
package jp.miveza.hamiand1.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.SeriesContentsRepository;
import jp.miveza.hamiand1.feature.home.usecase.GetSeriesUseCase;

public final class UseCaseModule_ProvideGetSeriesUseCaseFactory implements Factory<GetSeriesUseCase> {
  private final Provider<SeriesContentsRepository> repositoryProvider;

  public UseCaseModule_ProvideGetSeriesUseCaseFactory(
      Provider<SeriesContentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSeriesUseCase get() {
    // No use case is kept; each call goes through the module again.
    return provideGetSeriesUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetSeriesUseCaseFactory create(
      Provider<SeriesContentsRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetSeriesUseCaseFactory(repositoryProvider);
  }

  /**
   * Throws NullPointerException if UseCaseModule returns null, so a missing use case surfaces
   * here.
   */
  public static GetSeriesUseCase provideGetSeriesUseCase(SeriesContentsRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetSeriesUseCase(repository));
  }
}
