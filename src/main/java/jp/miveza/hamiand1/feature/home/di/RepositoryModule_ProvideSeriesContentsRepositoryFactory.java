/*
 * Turns a SeriesContentsApi into a SeriesContentsRepository via RepositoryModule.INSTANCE. get()
 * resolves the API through its provider first, and the static method checks the result for null.
 */
package jp.miveza.hamiand1.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.SeriesContentsRepository;
import jp.miveza.hamiand1.tver.core.network.api.contents.SeriesContentsApi;

public final class RepositoryModule_ProvideSeriesContentsRepositoryFactory implements Factory<SeriesContentsRepository> {
  private final Provider<SeriesContentsApi> apiProvider;

  public RepositoryModule_ProvideSeriesContentsRepositoryFactory(
      Provider<SeriesContentsApi> apiProvider) {
    // Only stores the provider; no API is requested until get().
    this.apiProvider = apiProvider;
  }

  @Override
  public SeriesContentsRepository get() {
    return provideSeriesContentsRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideSeriesContentsRepositoryFactory create(
      Provider<SeriesContentsApi> apiProvider) {
    return new RepositoryModule_ProvideSeriesContentsRepositoryFactory(apiProvider);
  }

  /**
   * Callable without a factory instance when the API is already at hand; the null check still
   * applies.
   */
  public static SeriesContentsRepository provideSeriesContentsRepository(SeriesContentsApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSeriesContentsRepository(api));
  }
}
