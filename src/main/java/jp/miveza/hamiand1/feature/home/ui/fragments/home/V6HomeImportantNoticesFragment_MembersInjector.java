/*
 * Sets the settings storage manager on an existing V6HomeImportantNoticesFragment. injectMembers
 * resolves the provider once per call and writes the result through
 * injectSettingLocalStorageManager.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;

public final class V6HomeImportantNoticesFragment_MembersInjector implements MembersInjector<V6HomeImportantNoticesFragment> {
  private final Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider;

  public V6HomeImportantNoticesFragment_MembersInjector(
      Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider) {
    this.settingLocalStorageManagerProvider = settingLocalStorageManagerProvider;
  }

  public static MembersInjector<V6HomeImportantNoticesFragment> create(
      Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider) {
    return new V6HomeImportantNoticesFragment_MembersInjector(settingLocalStorageManagerProvider);
  }

  @Override
  public void injectMembers(V6HomeImportantNoticesFragment instance) {
    // Unlike the other two fragment injectors here, this one injects no base-fragment delegate.
    injectSettingLocalStorageManager(instance, settingLocalStorageManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package. A null argument
   * is stored as it is.
   */
  public static void injectSettingLocalStorageManager(V6HomeImportantNoticesFragment instance,
      CommonSettingLocalStorageManager settingLocalStorageManager) {
    instance.settingLocalStorageManager = settingLocalStorageManager;
  }
}
