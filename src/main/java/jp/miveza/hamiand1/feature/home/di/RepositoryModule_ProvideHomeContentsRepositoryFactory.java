/*
 * Supplies HomeContentsRepository by fetching a HomeContentsApi from the stored provider and
 * handing it to RepositoryModule.INSTANCE, with a null check on the result. Each create() call
 * builds a new factory around the given provider.
 */
package jp.miveza.hamiand1.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.HomeContentsRepository;
import jp.miveza.hamiand1.tver.core.network.api.contents.HomeContentsApi;

public final class RepositoryModule_ProvideHomeContentsRepositoryFactory implements Factory<HomeContentsRepository> {
  private final Provider<HomeContentsApi> apiProvider;

  public RepositoryModule_ProvideHomeContentsRepositoryFactory(
      Provider<HomeContentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeContentsRepository get() {
    // Each call consults the provider again, so this factory keeps no repository of its own
    // between calls.
    return provideHomeContentsRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideHomeContentsRepositoryFactory create(
      Provider<HomeContentsApi> apiProvider) {
    return new RepositoryModule_ProvideHomeContentsRepositoryFactory(apiProvider);
  }

  public static HomeContentsRepository provideHomeContentsRepository(HomeContentsApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHomeContentsRepository(api));
  }
}
