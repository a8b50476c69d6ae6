/*
 * Supplies an EnderContentsApi by taking a CommonSettingLocalStorageManager from its provider and
 * passing it to the module's provideEnderContentsApi. The instance get() path and the static
 * provideEnderContentsApi path end in the same module call. create() builds the factory around a
 * provider.
 */
package jp.miveza.hamiand1.tver.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.network.api.contents.EnderContentsApi;

public final class TVerApiModule_ProvideEnderContentsApiFactory implements Factory<EnderContentsApi> {
  /**
   * Nothing is fetched from this provider until get() runs, and it is asked again on every get()
   * call.
   */
  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  public TVerApiModule_ProvideEnderContentsApiFactory(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public EnderContentsApi get() {
    return provideEnderContentsApi(commonSettingLocalStorageManagerProvider.get());
  }

  public static TVerApiModule_ProvideEnderContentsApiFactory create(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new TVerApiModule_ProvideEnderContentsApiFactory(commonSettingLocalStorageManagerProvider);
  }

  public static EnderContentsApi provideEnderContentsApi(
      CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    // If the module method returns null, Dagger throws here instead of handing the null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(TVerApiModule.INSTANCE.provideEnderContentsApi(commonSettingLocalStorageManager));
  }
}
