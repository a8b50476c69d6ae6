/*
 * Supplies a LocalStreaksInfoDatasource by passing the Preferences DataStore from its provider to
 * DatasourceModule.provideLocalStreaksInfoDatasource.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import jp.miveza.hamiand1.tver.data.repository.source.LocalStreaksInfoDatasource;

public final class DatasourceModule_ProvideLocalStreaksInfoDatasourceFactory implements Factory<LocalStreaksInfoDatasource> {
  /**
   * Kept as a provider and read only inside get.
   */
  private final Provider<DataStore<Preferences>> datastoreProvider;

  public DatasourceModule_ProvideLocalStreaksInfoDatasourceFactory(Provider<DataStore<Preferences>> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public LocalStreaksInfoDatasource get() {
    // A new module call happens on every get.
    return provideLocalStreaksInfoDatasource(datastoreProvider.get());
  }

  public static DatasourceModule_ProvideLocalStreaksInfoDatasourceFactory create(Provider<DataStore<Preferences>> datastoreProvider) {
    // Builds a factory around the provider without resolving it.
    return new DatasourceModule_ProvideLocalStreaksInfoDatasourceFactory(datastoreProvider);
  }

  public static LocalStreaksInfoDatasource provideLocalStreaksInfoDatasource(DataStore<Preferences> datastore) {
    // Throws when the module method returns null, so the datasource returned here is non-null.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideLocalStreaksInfoDatasource(datastore));
  }
}
