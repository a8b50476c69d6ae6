/*
 * Builds a LocalVodSettingDatasourceImpl around a SettingLocalStorageManager rather than a
 * DataStore. get() fetches the manager from its provider and passes it to newInstance, which calls
 * the constructor directly. create() wraps a provider in a new factory.
 */
package jp.miveza.hamiand1.tver.data.datasource.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager;

public final class LocalVodSettingDatasourceImpl_Factory implements Factory<LocalVodSettingDatasourceImpl> {
  /**
   * Asked for a manager on every get() call and never at construction time.
   */
  private final Provider<SettingLocalStorageManager> localStorageManagerProvider;

  public LocalVodSettingDatasourceImpl_Factory(
      Provider<SettingLocalStorageManager> localStorageManagerProvider) {
    this.localStorageManagerProvider = localStorageManagerProvider;
  }

  @Override
  public LocalVodSettingDatasourceImpl get() {
    // Each call yields a new datasource instance, and this factory stores none.
    return newInstance(localStorageManagerProvider.get());
  }

  public static LocalVodSettingDatasourceImpl_Factory create(
      Provider<SettingLocalStorageManager> localStorageManagerProvider) {
    return new LocalVodSettingDatasourceImpl_Factory(localStorageManagerProvider);
  }

  public static LocalVodSettingDatasourceImpl newInstance(
      SettingLocalStorageManager localStorageManager) {
    return new LocalVodSettingDatasourceImpl(localStorageManager);
  }
}
