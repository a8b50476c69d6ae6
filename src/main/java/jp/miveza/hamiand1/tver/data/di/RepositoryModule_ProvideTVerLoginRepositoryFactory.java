/*
 * Provides a TVerLoginRepository by passing a TVerLoginDataSource, taken from its provider, to
 * RepositoryModule.provideTVerLoginRepository.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.TVerLoginDataSource;
import jp.miveza.hamiand1.tver.domain.repository.TVerLoginRepository;

public final class RepositoryModule_ProvideTVerLoginRepositoryFactory implements Factory<TVerLoginRepository> {
  private final Provider<TVerLoginDataSource> dataSourceProvider;

  public RepositoryModule_ProvideTVerLoginRepositoryFactory(Provider<TVerLoginDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TVerLoginRepository get() {
    // Each call resolves the data source and asks the module again. Nothing is cached here, so
    // instances are shared only if they are scoped elsewhere.
    return provideTVerLoginRepository(dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideTVerLoginRepositoryFactory create(Provider<TVerLoginDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideTVerLoginRepositoryFactory(dataSourceProvider);
  }

  public static TVerLoginRepository provideTVerLoginRepository(TVerLoginDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTVerLoginRepository(dataSource));
  }
}
