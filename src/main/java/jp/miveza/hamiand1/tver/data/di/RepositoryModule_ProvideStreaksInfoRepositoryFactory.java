/*
 * Combines a remote and a local streaks-info datasource into a StreaksInfoRepository through
 * RepositoryModule.provideStreaksInfoRepository. Both sources come from providers resolved on each
 * get().
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.LocalStreaksInfoDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.RemoteStreaksInfoDatasource;
import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository;

public final class RepositoryModule_ProvideStreaksInfoRepositoryFactory implements Factory<StreaksInfoRepository> {
  /**
   * The remote source is always passed first and the local one second. The module relies on that
   * parameter order.
   */
  private final Provider<RemoteStreaksInfoDatasource> remoteDatasourceProvider;

  private final Provider<LocalStreaksInfoDatasource> localDatasourceProvider;

  public RepositoryModule_ProvideStreaksInfoRepositoryFactory(Provider<RemoteStreaksInfoDatasource> remoteDatasourceProvider,
      Provider<LocalStreaksInfoDatasource> localDatasourceProvider) {
    this.remoteDatasourceProvider = remoteDatasourceProvider;
    this.localDatasourceProvider = localDatasourceProvider;
  }

  @Override
  public StreaksInfoRepository get() {
    // Resolves the remote provider before the local one. If the remote provider throws, the local
    // one is never asked.
    return provideStreaksInfoRepository(remoteDatasourceProvider.get(), localDatasourceProvider.get());
  }

  public static RepositoryModule_ProvideStreaksInfoRepositoryFactory create(Provider<RemoteStreaksInfoDatasource> remoteDatasourceProvider,
      Provider<LocalStreaksInfoDatasource> localDatasourceProvider) {
    return new RepositoryModule_ProvideStreaksInfoRepositoryFactory(remoteDatasourceProvider, localDatasourceProvider);
  }

  public static StreaksInfoRepository provideStreaksInfoRepository(RemoteStreaksInfoDatasource remoteDatasource, LocalStreaksInfoDatasource localDatasource) {
    // The result is null-checked before it is returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStreaksInfoRepository(remoteDatasource, localDatasource));
  }
}
