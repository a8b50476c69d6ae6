/*
 * Supplies SpecialContentsRepository: get() pulls a SpecialContentsApi from the provider and feeds
 * it to RepositoryModule.INSTANCE through the static provide method, which throws if the module
 * returns null.
 */
package jp.miveza.hamiand1.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.SpecialContentsRepository;
import jp.miveza.hamiand1.tver.core.network.api.contents.SpecialContentsApi;

public final class RepositoryModule_ProvideSpecialContentsRepositoryFactory implements Factory<SpecialContentsRepository> {
  /**
   * Stored unresolved; each get() calls it again, so any reuse of the API depends on how that
   * provider is scoped.
   */
  private final Provider<SpecialContentsApi> apiProvider;

  public RepositoryModule_ProvideSpecialContentsRepositoryFactory(
      Provider<SpecialContentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SpecialContentsRepository get() {
    return provideSpecialContentsRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideSpecialContentsRepositoryFactory create(
      Provider<SpecialContentsApi> apiProvider) {
    // Each call wraps the provider in a new factory.
    return new RepositoryModule_ProvideSpecialContentsRepositoryFactory(apiProvider);
  }

  public static SpecialContentsRepository provideSpecialContentsRepository(SpecialContentsApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSpecialContentsRepository(api));
  }
}
