/*
 * Produces a GoodRepository from a TVerApiDatasource via RepositoryModule.provideGoodRepository.
 * The datasource is fetched from its provider on every get().
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource;
import jp.miveza.hamiand1.tver.domain.repository.GoodRepository;

public final class RepositoryModule_ProvideGoodRepositoryFactory implements Factory<GoodRepository> {
  private final Provider<TVerApiDatasource> datasourceProvider;

  public RepositoryModule_ProvideGoodRepositoryFactory(Provider<TVerApiDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public GoodRepository get() {
    // No repository is kept between calls, so each call returns whatever the module creates for
    // the datasource supplied at that time.
    return provideGoodRepository(datasourceProvider.get());
  }

  public static RepositoryModule_ProvideGoodRepositoryFactory create(Provider<TVerApiDatasource> datasourceProvider) {
    return new RepositoryModule_ProvideGoodRepositoryFactory(datasourceProvider);
  }

  public static GoodRepository provideGoodRepository(TVerApiDatasource datasource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGoodRepository(datasource));
  }
}
