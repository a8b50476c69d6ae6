/*
 * Assembles an EpisodeRepository from six data sources, each held as a provider. When get() is
 * called, all six are resolved and passed positionally to
 * RepositoryModule.provideEpisodeRepository, and the result is null-checked. The sources cover
 * episode data, the API, local playback settings, remote and local ad templates, and watch counts.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.EpisodeDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.LocalAdTemplateDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.LocalVodSettingDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.RemoteAdTemplateDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.VodWatchCountDatasource;
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;

public final class RepositoryModule_ProvideEpisodeRepositoryFactory implements Factory<EpisodeRepository> {
  /**
   * Supplies the first argument, the general episode datasource.
   */
  private final Provider<EpisodeDatasource> datasourceProvider;

  /**
   * Supplies the TVerApiDatasource, passed second.
   */
  private final Provider<TVerApiDatasource> tVerApiDataSourceProvider;

  private final Provider<LocalVodSettingDatasource> localVodSettingDatasourceProvider;

  /**
   * Remote and local ad-template sources are kept as separate providers. The module receives both
   * and decides how they are combined.
   */
  private final Provider<RemoteAdTemplateDatasource> remoteAdTemplateDatasourceProvider;

  private final Provider<LocalAdTemplateDatasource> localAdTemplateDatasourceProvider;

  private final Provider<VodWatchCountDatasource> vodWatchCountDatasourceProvider;

  /**
   * Only stores the six providers and resolves none of them, so building this factory has no side
   * effects.
   */
  public RepositoryModule_ProvideEpisodeRepositoryFactory(Provider<EpisodeDatasource> datasourceProvider,
      Provider<TVerApiDatasource> tVerApiDataSourceProvider,
      Provider<LocalVodSettingDatasource> localVodSettingDatasourceProvider,
      Provider<RemoteAdTemplateDatasource> remoteAdTemplateDatasourceProvider,
      Provider<LocalAdTemplateDatasource> localAdTemplateDatasourceProvider,
      Provider<VodWatchCountDatasource> vodWatchCountDatasourceProvider) {
    this.datasourceProvider = datasourceProvider;
    this.tVerApiDataSourceProvider = tVerApiDataSourceProvider;
    this.localVodSettingDatasourceProvider = localVodSettingDatasourceProvider;
    this.remoteAdTemplateDatasourceProvider = remoteAdTemplateDatasourceProvider;
    this.localAdTemplateDatasourceProvider = localAdTemplateDatasourceProvider;
    this.vodWatchCountDatasourceProvider = vodWatchCountDatasourceProvider;
  }

  @Override
  public EpisodeRepository get() {
    // The six providers are resolved left to right before the module method runs. An exception
    // from any of them stops construction before the repository is built.
    return provideEpisodeRepository(datasourceProvider.get(), tVerApiDataSourceProvider.get(), localVodSettingDatasourceProvider.get(), remoteAdTemplateDatasourceProvider.get(), localAdTemplateDatasourceProvider.get(), vodWatchCountDatasourceProvider.get());
  }

  public static RepositoryModule_ProvideEpisodeRepositoryFactory create(Provider<EpisodeDatasource> datasourceProvider,
      Provider<TVerApiDatasource> tVerApiDataSourceProvider,
      Provider<LocalVodSettingDatasource> localVodSettingDatasourceProvider,
      Provider<RemoteAdTemplateDatasource> remoteAdTemplateDatasourceProvider,
      Provider<LocalAdTemplateDatasource> localAdTemplateDatasourceProvider,
      Provider<VodWatchCountDatasource> vodWatchCountDatasourceProvider) {
    // The argument order must match the constructor's parameter order. Each parameter has a
    // distinct type, so a mismatch would fail to compile.
    return new RepositoryModule_ProvideEpisodeRepositoryFactory(datasourceProvider, tVerApiDataSourceProvider, localVodSettingDatasourceProvider, remoteAdTemplateDatasourceProvider, localAdTemplateDatasourceProvider, vodWatchCountDatasourceProvider);
  }

  public static EpisodeRepository provideEpisodeRepository(EpisodeDatasource datasource, TVerApiDatasource tVerApiDataSource, LocalVodSettingDatasource localVodSettingDatasource, RemoteAdTemplateDatasource remoteAdTemplateDatasource, LocalAdTemplateDatasource localAdTemplateDatasource, VodWatchCountDatasource vodWatchCountDatasource) {
    // A null from the module is rejected with an exception rather than passed on to callers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEpisodeRepository(datasource, tVerApiDataSource, localVodSettingDatasource, remoteAdTemplateDatasource, localAdTemplateDatasource, vodWatchCountDatasource));
  }
}
