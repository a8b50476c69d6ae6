/*
 * Builds an EnderContentsRepository from an EnderContentsApi on each get() call, pulling the API
 * from its provider and passing it to RepositoryModule.INSTANCE. The static provide method can
 * also be called directly with an API instance, and it rejects a null repository.
 */
package jp.miveza.hamiand1.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.EnderContentsRepository;
import jp.miveza.hamiand1.tver.core.network.api.contents.EnderContentsApi;

public final class RepositoryModule_ProvideEnderContentsRepositoryFactory implements Factory<EnderContentsRepository> {
  /**
   * Resolved on every get(), not at construction, so the provider's own scoping decides whether
   * the API instance is shared.
   */
  private final Provider<EnderContentsApi> apiProvider;

  public RepositoryModule_ProvideEnderContentsRepositoryFactory(
      Provider<EnderContentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EnderContentsRepository get() {
    return provideEnderContentsRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideEnderContentsRepositoryFactory create(
      Provider<EnderContentsApi> apiProvider) {
    return new RepositoryModule_ProvideEnderContentsRepositoryFactory(apiProvider);
  }

  public static EnderContentsRepository provideEnderContentsRepository(EnderContentsApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEnderContentsRepository(api));
  }
}
