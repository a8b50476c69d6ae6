/*
 * Builds a FavoriteRepository from two sources, an API datasource and a local favorite-filter
 * datasource. It does so through RepositoryModule.provideFavoriteRepository.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.LocalFavoriteFilterDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource;
import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository;

public final class RepositoryModule_ProvideFavoriteRepositoryFactory implements Factory<FavoriteRepository> {
  /**
   * Despite its generic name, this provider supplies the TVerApiDatasource and feeds the module's
   * first parameter.
   */
  private final Provider<TVerApiDatasource> datasourceProvider;

  private final Provider<LocalFavoriteFilterDatasource> localFavoriteFilterDatasourceProvider;

  public RepositoryModule_ProvideFavoriteRepositoryFactory(Provider<TVerApiDatasource> datasourceProvider,
      Provider<LocalFavoriteFilterDatasource> localFavoriteFilterDatasourceProvider) {
    this.datasourceProvider = datasourceProvider;
    this.localFavoriteFilterDatasourceProvider = localFavoriteFilterDatasourceProvider;
  }

  @Override
  public FavoriteRepository get() {
    // Both providers are resolved on each call in field order: API datasource first, then the
    // local filter source.
    return provideFavoriteRepository(datasourceProvider.get(), localFavoriteFilterDatasourceProvider.get());
  }

  public static RepositoryModule_ProvideFavoriteRepositoryFactory create(Provider<TVerApiDatasource> datasourceProvider,
      Provider<LocalFavoriteFilterDatasource> localFavoriteFilterDatasourceProvider) {
    return new RepositoryModule_ProvideFavoriteRepositoryFactory(datasourceProvider, localFavoriteFilterDatasourceProvider);
  }

  /**
   * Static path for callers holding concrete datasources. The module result is checked for null
   * before it is returned.
   */
  public static FavoriteRepository provideFavoriteRepository(TVerApiDatasource datasource, LocalFavoriteFilterDatasource localFavoriteFilterDatasource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFavoriteRepository(datasource, localFavoriteFilterDatasource));
  }
}
