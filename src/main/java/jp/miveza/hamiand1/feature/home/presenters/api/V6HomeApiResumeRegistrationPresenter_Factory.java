/*
 * Builds V6HomeApiResumeRegistrationPresenter objects for Dagger's dependency graph. The factory
 * keeps a Provider for the settings storage manager. Each get() takes a manager from that provider
 * and passes it to newInstance, which calls the presenter's constructor.
 */
package jp.miveza.hamiand1.feature.home.presenters.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;

public final class V6HomeApiResumeRegistrationPresenter_Factory implements Factory<V6HomeApiResumeRegistrationPresenter> {
  /**
   * Queried again on every get(). Whether each presenter gets its own manager or a shared one
   * depends on how this provider was bound.
   */
  private final Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider;

  public V6HomeApiResumeRegistrationPresenter_Factory(
      Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider) {
    this.settingLocalStorageManagerProvider = settingLocalStorageManagerProvider;
  }

  @Override
  public V6HomeApiResumeRegistrationPresenter get() {
    return newInstance(settingLocalStorageManagerProvider.get());
  }

  public static V6HomeApiResumeRegistrationPresenter_Factory create(
      Provider<CommonSettingLocalStorageManager> settingLocalStorageManagerProvider) {
    return new V6HomeApiResumeRegistrationPresenter_Factory(settingLocalStorageManagerProvider);
  }

  /**
   * Static, so code that already holds a storage manager can build the presenter without creating
   * this factory or a Provider.
   */
  public static V6HomeApiResumeRegistrationPresenter newInstance(
      CommonSettingLocalStorageManager settingLocalStorageManager) {
    return new V6HomeApiResumeRegistrationPresenter(settingLocalStorageManager);
  }
}
