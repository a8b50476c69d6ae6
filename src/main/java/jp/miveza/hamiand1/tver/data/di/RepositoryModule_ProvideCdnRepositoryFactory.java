/*
 * Wraps a CdnDatasource into a CdnRepository through RepositoryModule.provideCdnRepository. The
 * datasource is pulled from its provider at the moment get() runs.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.CdnDatasource;
import jp.miveza.hamiand1.tver.domain.repository.CdnRepository;

public final class RepositoryModule_ProvideCdnRepositoryFactory implements Factory<CdnRepository> {
  private final Provider<CdnDatasource> datasourceProvider;

  public RepositoryModule_ProvideCdnRepositoryFactory(Provider<CdnDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public CdnRepository get() {
    // The datasource is fetched afresh each time, and the repository built from it is not stored.
    // A caller that needs one shared repository must keep it themselves or rely on scoping
    // elsewhere.
    return provideCdnRepository(datasourceProvider.get());
  }

  public static RepositoryModule_ProvideCdnRepositoryFactory create(Provider<CdnDatasource> datasourceProvider) {
    return new RepositoryModule_ProvideCdnRepositoryFactory(datasourceProvider);
  }

  public static CdnRepository provideCdnRepository(CdnDatasource datasource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCdnRepository(datasource));
  }
}
