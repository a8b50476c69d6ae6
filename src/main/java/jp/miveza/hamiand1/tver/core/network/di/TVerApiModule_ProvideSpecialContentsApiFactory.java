/*
 * Supplies a SpecialContentsApi by taking a CommonSettingLocalStorageManager from its provider and
 * passing it to the module's provideSpecialContentsApi. get() obtains the manager, then hands off
 * to the static provideSpecialContentsApi, which both callers share. create() wraps a given
 * provider in a new factory instance.
 */
package jp.miveza.hamiand1.tver.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.network.api.contents.SpecialContentsApi;

public final class TVerApiModule_ProvideSpecialContentsApiFactory implements Factory<SpecialContentsApi> {
  /**
   * Consulted only inside get() and again on each call, so no manager is held between requests.
   */
  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  public TVerApiModule_ProvideSpecialContentsApiFactory(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public SpecialContentsApi get() {
    return provideSpecialContentsApi(commonSettingLocalStorageManagerProvider.get());
  }

  public static TVerApiModule_ProvideSpecialContentsApiFactory create(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new TVerApiModule_ProvideSpecialContentsApiFactory(commonSettingLocalStorageManagerProvider);
  }

  public static SpecialContentsApi provideSpecialContentsApi(
      CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    // A null from the module's provideSpecialContentsApi causes Dagger to throw here instead of
    // returning null to the caller.
    return Preconditions.checkNotNullFromProvides(TVerApiModule.INSTANCE.provideSpecialContentsApi(commonSettingLocalStorageManager));
  }
}
