/*
 * Builds AutoPlaySettingViewModel instances. get resolves a CommonSettingLocalStorageManager from
 * its provider and hands it to newInstance, which calls the constructor. create is the static way
 * to wrap a provider in this factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;

public final class AutoPlaySettingViewModel_Factory implements Factory<AutoPlaySettingViewModel> {
  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  public AutoPlaySettingViewModel_Factory(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public AutoPlaySettingViewModel get() {
    // The provider is asked again on every call, and a fresh view model is returned each time.
    return newInstance(commonSettingLocalStorageManagerProvider.get());
  }

  public static AutoPlaySettingViewModel_Factory create(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new AutoPlaySettingViewModel_Factory(commonSettingLocalStorageManagerProvider);
  }

  /**
   * Takes an already resolved storage manager, so callers that hold one can skip the provider.
   */
  public static AutoPlaySettingViewModel newInstance(
      CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    return new AutoPlaySettingViewModel(commonSettingLocalStorageManager);
  }
}
