/*
 * Produces a NewerContentsRepository: get() asks the NewerContentsApi provider for an API and
 * passes it to the static provide method, which delegates to RepositoryModule.INSTANCE.
 */
package jp.miveza.hamiand1.feature.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.NewerContentsRepository;
import jp.miveza.hamiand1.tver.core.network.api.contents.NewerContentsApi;

public final class RepositoryModule_ProvideNewerContentsRepositoryFactory implements Factory<NewerContentsRepository> {
  private final Provider<NewerContentsApi> apiProvider;

  public RepositoryModule_ProvideNewerContentsRepositoryFactory(
      Provider<NewerContentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NewerContentsRepository get() {
    return provideNewerContentsRepository(apiProvider.get());
  }

  /**
   * Wraps the given provider in a fresh factory; nothing is cached.
   */
  public static RepositoryModule_ProvideNewerContentsRepositoryFactory create(
      Provider<NewerContentsApi> apiProvider) {
    return new RepositoryModule_ProvideNewerContentsRepositoryFactory(apiProvider);
  }

  /**
   * A null from RepositoryModule raises NullPointerException here rather than letting a null
   * repository reach injection sites.
   */
  public static NewerContentsRepository provideNewerContentsRepository(NewerContentsApi api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNewerContentsRepository(api));
  }
}
