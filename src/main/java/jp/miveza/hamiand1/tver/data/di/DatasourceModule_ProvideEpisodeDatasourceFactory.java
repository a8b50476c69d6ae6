/*
 * Supplies an EpisodeDatasource by passing the EpisodeApi from its provider to
 * DatasourceModule.provideEpisodeDatasource.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.datasource.remote.api.EpisodeApi;
import jp.miveza.hamiand1.tver.data.repository.source.EpisodeDatasource;

public final class DatasourceModule_ProvideEpisodeDatasourceFactory implements Factory<EpisodeDatasource> {
  /**
   * Held unresolved; the EpisodeApi is requested only when get runs.
   */
  private final Provider<EpisodeApi> episodeApiProvider;

  public DatasourceModule_ProvideEpisodeDatasourceFactory(Provider<EpisodeApi> episodeApiProvider) {
    this.episodeApiProvider = episodeApiProvider;
  }

  @Override
  public EpisodeDatasource get() {
    // Every call reaches the module again, and any reuse of the result is up to the component
    // using this factory.
    return provideEpisodeDatasource(episodeApiProvider.get());
  }

  public static DatasourceModule_ProvideEpisodeDatasourceFactory create(Provider<EpisodeApi> episodeApiProvider) {
    return new DatasourceModule_ProvideEpisodeDatasourceFactory(episodeApiProvider);
  }

  public static EpisodeDatasource provideEpisodeDatasource(EpisodeApi episodeApi) {
    // Throws instead of returning null when the module gives null.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideEpisodeDatasource(episodeApi));
  }
}
