/*
 * Supplies a LocalAdTemplateDatasource by passing the Preferences DataStore from its provider to
 * DatasourceModule.provideLocalAdTemplateDatasource.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import jp.miveza.hamiand1.tver.data.repository.source.LocalAdTemplateDatasource;

public final class DatasourceModule_ProvideLocalAdTemplateDatasourceFactory implements Factory<LocalAdTemplateDatasource> {
  /**
   * Resolved on each get, not at construction, so building the factory does not create the
   * DataStore.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DatasourceModule_ProvideLocalAdTemplateDatasourceFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocalAdTemplateDatasource get() {
    // Each call reads the provider and runs the module method again.
    return provideLocalAdTemplateDatasource(dataStoreProvider.get());
  }

  public static DatasourceModule_ProvideLocalAdTemplateDatasourceFactory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    // Static entry point that only stores the provider.
    return new DatasourceModule_ProvideLocalAdTemplateDatasourceFactory(dataStoreProvider);
  }

  public static LocalAdTemplateDatasource provideLocalAdTemplateDatasource(DataStore<Preferences> dataStore) {
    // The module result passes through checkNotNullFromProvides, which throws if it is null.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideLocalAdTemplateDatasource(dataStore));
  }
}
