/*
 * Supplies a NewerContentsApi by taking a CommonSettingLocalStorageManager from its provider and
 * passing it to the module's provideNewerContentsApi. get() resolves the dependency and then
 * delegates to the static method, which any caller that already holds the manager can use
 * directly; create() wraps a provider in a new factory.
 */
package jp.miveza.hamiand1.tver.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.network.api.contents.NewerContentsApi;

public final class TVerApiModule_ProvideNewerContentsApiFactory implements Factory<NewerContentsApi> {
  /**
   * Queried once per get() call and never at construction, so the manager is obtained as late as
   * possible.
   */
  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  public TVerApiModule_ProvideNewerContentsApiFactory(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public NewerContentsApi get() {
    return provideNewerContentsApi(commonSettingLocalStorageManagerProvider.get());
  }

  public static TVerApiModule_ProvideNewerContentsApiFactory create(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new TVerApiModule_ProvideNewerContentsApiFactory(commonSettingLocalStorageManagerProvider);
  }

  public static NewerContentsApi provideNewerContentsApi(
      CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    // A null from the module is rejected here with an exception rather than passed on.
    return Preconditions.checkNotNullFromProvides(TVerApiModule.INSTANCE.provideNewerContentsApi(commonSettingLocalStorageManager));
  }
}
