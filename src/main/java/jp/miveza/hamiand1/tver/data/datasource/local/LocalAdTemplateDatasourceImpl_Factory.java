/*
 * Builds a LocalAdTemplateDatasourceImpl from a Preferences DataStore. get() pulls the DataStore
 * from its provider and passes it to newInstance, which calls the constructor directly. create()
 * wraps a provider in a new factory.
 */
package jp.miveza.hamiand1.tver.data.datasource.local;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAdTemplateDatasourceImpl_Factory implements Factory<LocalAdTemplateDatasourceImpl> {
  /**
   * Read on every get() call; whether instances share one DataStore depends on this provider.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LocalAdTemplateDatasourceImpl_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocalAdTemplateDatasourceImpl get() {
    // Each call constructs a new datasource; this factory keeps no instance.
    return newInstance(dataStoreProvider.get());
  }

  public static LocalAdTemplateDatasourceImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LocalAdTemplateDatasourceImpl_Factory(dataStoreProvider);
  }

  public static LocalAdTemplateDatasourceImpl newInstance(DataStore<Preferences> dataStore) {
    return new LocalAdTemplateDatasourceImpl(dataStore);
  }
}
