/*
 * Supplies a HomeContentsApi by taking a CommonSettingLocalStorageManager from its provider and
 * passing it to the module's provideHomeContentsApi. Both get() and the static
 * provideHomeContentsApi end in that single module call, and create() is the way to wrap a
 * provider in this factory.
 */
package jp.miveza.hamiand1.tver.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.network.api.contents.HomeContentsApi;

public final class TVerApiModule_ProvideHomeContentsApiFactory implements Factory<HomeContentsApi> {
  /**
   * Only read inside get(), once per call, so the dependency is not fetched while the factory is
   * being built.
   */
  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  public TVerApiModule_ProvideHomeContentsApiFactory(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public HomeContentsApi get() {
    return provideHomeContentsApi(commonSettingLocalStorageManagerProvider.get());
  }

  public static TVerApiModule_ProvideHomeContentsApiFactory create(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new TVerApiModule_ProvideHomeContentsApiFactory(commonSettingLocalStorageManagerProvider);
  }

  public static HomeContentsApi provideHomeContentsApi(
      CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    // Dagger turns a null result from the module into an immediate exception, so callers of get()
    // never receive null.
    return Preconditions.checkNotNullFromProvides(TVerApiModule.INSTANCE.provideHomeContentsApi(commonSettingLocalStorageManager));
  }
}
