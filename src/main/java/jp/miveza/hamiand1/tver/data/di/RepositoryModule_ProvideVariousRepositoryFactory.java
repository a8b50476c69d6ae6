/*
 * Supplies a VariousRepository built from a VariousDataSource by
 * RepositoryModule.provideVariousRepository. The data source is resolved from its provider at
 * get() time.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.VariousDataSource;
import jp.miveza.hamiand1.tver.domain.repository.VariousRepository;

public final class RepositoryModule_ProvideVariousRepositoryFactory implements Factory<VariousRepository> {
  private final Provider<VariousDataSource> datasourceProvider;

  public RepositoryModule_ProvideVariousRepositoryFactory(Provider<VariousDataSource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public VariousRepository get() {
    // Nothing is cached in this class, so every call returns a repository that the module builds
    // from the current data source.
    return provideVariousRepository(datasourceProvider.get());
  }

  public static RepositoryModule_ProvideVariousRepositoryFactory create(Provider<VariousDataSource> datasourceProvider) {
    return new RepositoryModule_ProvideVariousRepositoryFactory(datasourceProvider);
  }

  public static VariousRepository provideVariousRepository(VariousDataSource datasource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideVariousRepository(datasource));
  }
}
