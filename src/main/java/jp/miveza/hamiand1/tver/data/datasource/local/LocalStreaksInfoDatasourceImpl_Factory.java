/*
 * Builds a LocalStreaksInfoDatasourceImpl from a Preferences DataStore. get() takes the DataStore
 * from its provider and hands it to newInstance, which calls the constructor directly. create()
 * produces a factory around a given provider.
 */
package jp.miveza.hamiand1.tver.data.datasource.local;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStreaksInfoDatasourceImpl_Factory implements Factory<LocalStreaksInfoDatasourceImpl> {
  /**
   * Queried inside get() only, once per call; any sharing of the store between datasources comes
   * from the provider.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LocalStreaksInfoDatasourceImpl_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocalStreaksInfoDatasourceImpl get() {
    // A new datasource is built on each call, with nothing retained here.
    return newInstance(dataStoreProvider.get());
  }

  public static LocalStreaksInfoDatasourceImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LocalStreaksInfoDatasourceImpl_Factory(dataStoreProvider);
  }

  public static LocalStreaksInfoDatasourceImpl newInstance(DataStore<Preferences> dataStore) {
    return new LocalStreaksInfoDatasourceImpl(dataStore);
  }
}
