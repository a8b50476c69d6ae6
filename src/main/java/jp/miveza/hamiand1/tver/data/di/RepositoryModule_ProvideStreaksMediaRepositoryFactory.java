/*
 * Builds a StreaksMediaRepository from a StreaksMediaDatasource via
 * RepositoryModule.provideStreaksMediaRepository. The datasource is read from its provider when
 * get() is called.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.StreaksMediaDatasource;
import jp.miveza.hamiand1.tver.domain.repository.StreaksMediaRepository;

public final class RepositoryModule_ProvideStreaksMediaRepositoryFactory implements Factory<StreaksMediaRepository> {
  private final Provider<StreaksMediaDatasource> datasourceProvider;

  public RepositoryModule_ProvideStreaksMediaRepositoryFactory(Provider<StreaksMediaDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public StreaksMediaRepository get() {
    // The datasource is pulled afresh on each call. The repository built from it is not kept, so
    // any sharing has to come from the provider's scope or the module.
    return provideStreaksMediaRepository(datasourceProvider.get());
  }

  public static RepositoryModule_ProvideStreaksMediaRepositoryFactory create(Provider<StreaksMediaDatasource> datasourceProvider) {
    return new RepositoryModule_ProvideStreaksMediaRepositoryFactory(datasourceProvider);
  }

  public static StreaksMediaRepository provideStreaksMediaRepository(StreaksMediaDatasource datasource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStreaksMediaRepository(datasource));
  }
}
