/*
 * Builds a LocalFavoriteFilterDatasourceImpl from a Preferences DataStore. get() fetches the
 * DataStore from its provider and delegates to newInstance, which holds the only constructor call.
 * create() is how a provider becomes a factory.
 */
package jp.miveza.hamiand1.tver.data.datasource.local;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalFavoriteFilterDatasourceImpl_Factory implements Factory<LocalFavoriteFilterDatasourceImpl> {
  /**
   * Not resolved until get() runs, and queried again each time.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LocalFavoriteFilterDatasourceImpl_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocalFavoriteFilterDatasourceImpl get() {
    // Returns a freshly constructed datasource on every call, since nothing here is cached.
    return newInstance(dataStoreProvider.get());
  }

  public static LocalFavoriteFilterDatasourceImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LocalFavoriteFilterDatasourceImpl_Factory(dataStoreProvider);
  }

  public static LocalFavoriteFilterDatasourceImpl newInstance(DataStore<Preferences> dataStore) {
    return new LocalFavoriteFilterDatasourceImpl(dataStore);
  }
}
