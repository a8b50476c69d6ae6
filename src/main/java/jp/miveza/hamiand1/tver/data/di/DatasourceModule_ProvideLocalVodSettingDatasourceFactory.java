/*
 * Supplies a LocalVodSettingDatasource by handing the SettingLocalStorageManager from its provider
 * to DatasourceModule.provideLocalVodSettingDatasource. Unlike the DataStore-backed factories, its
 * input is the storage manager.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.repository.source.LocalVodSettingDatasource;
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager;

public final class DatasourceModule_ProvideLocalVodSettingDatasourceFactory implements Factory<LocalVodSettingDatasource> {
  /**
   * Read only inside get, so the storage manager is not created with the factory.
   */
  private final Provider<SettingLocalStorageManager> localStorageManagerProvider;

  public DatasourceModule_ProvideLocalVodSettingDatasourceFactory(Provider<SettingLocalStorageManager> localStorageManagerProvider) {
    this.localStorageManagerProvider = localStorageManagerProvider;
  }

  @Override
  public LocalVodSettingDatasource get() {
    // Each get asks for the manager and calls the module again.
    return provideLocalVodSettingDatasource(localStorageManagerProvider.get());
  }

  public static DatasourceModule_ProvideLocalVodSettingDatasourceFactory create(Provider<SettingLocalStorageManager> localStorageManagerProvider) {
    return new DatasourceModule_ProvideLocalVodSettingDatasourceFactory(localStorageManagerProvider);
  }

  public static LocalVodSettingDatasource provideLocalVodSettingDatasource(SettingLocalStorageManager localStorageManager) {
    // A null from the module method raises an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideLocalVodSettingDatasource(localStorageManager));
  }
}
