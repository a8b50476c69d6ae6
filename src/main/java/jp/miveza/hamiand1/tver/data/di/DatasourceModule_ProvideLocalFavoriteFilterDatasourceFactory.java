/*
 * Supplies a LocalFavoriteFilterDatasource. get takes the Preferences DataStore from its provider
 * and hands it to DatasourceModule.provideLocalFavoriteFilterDatasource.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import jp.miveza.hamiand1.tver.data.repository.source.LocalFavoriteFilterDatasource;

public final class DatasourceModule_ProvideLocalFavoriteFilterDatasourceFactory implements Factory<LocalFavoriteFilterDatasource> {
  /**
   * Stays a provider, so the DataStore is fetched only when a datasource is asked for.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DatasourceModule_ProvideLocalFavoriteFilterDatasourceFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocalFavoriteFilterDatasource get() {
    // Each call goes through the provider and the module once more.
    return provideLocalFavoriteFilterDatasource(dataStoreProvider.get());
  }

  public static DatasourceModule_ProvideLocalFavoriteFilterDatasourceFactory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DatasourceModule_ProvideLocalFavoriteFilterDatasourceFactory(dataStoreProvider);
  }

  public static LocalFavoriteFilterDatasource provideLocalFavoriteFilterDatasource(DataStore<Preferences> dataStore) {
    // Callers that skip get can call this directly with a DataStore they already hold; a null
    // result still throws.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideLocalFavoriteFilterDatasource(dataStore));
  }
}
