/*
 * Supplies a VodWatchCountDatasource by handing the Preferences DataStore from its provider to
 * DatasourceModule.provideVodWatchCountDatasource.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import jp.miveza.hamiand1.tver.data.repository.source.VodWatchCountDatasource;

public final class DatasourceModule_ProvideVodWatchCountDatasourceFactory implements Factory<VodWatchCountDatasource> {
  /**
   * The DataStore is fetched from here only when get runs.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DatasourceModule_ProvideVodWatchCountDatasourceFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public VodWatchCountDatasource get() {
    // No result is kept; each get calls the provider and the module anew.
    return provideVodWatchCountDatasource(dataStoreProvider.get());
  }

  public static DatasourceModule_ProvideVodWatchCountDatasourceFactory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    // Only stores the provider.
    return new DatasourceModule_ProvideVodWatchCountDatasourceFactory(dataStoreProvider);
  }

  public static VodWatchCountDatasource provideVodWatchCountDatasource(DataStore<Preferences> dataStore) {
    // Callers holding a DataStore can use this directly; a null module result throws.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideVodWatchCountDatasource(dataStore));
  }
}
