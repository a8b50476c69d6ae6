/*
 * Supplies RolloutUtil to Dagger: get() asks its provider for a CommonSettingLocalStorageManager
 * and passes it to AppModule.INSTANCE.provideRolloutUtil, rejecting null. Unlike the field-less
 * factories, create() returns a new factory each time because each one keeps its own provider.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.util.RolloutUtil;

public final class AppModule_ProvideRolloutUtilFactory implements Factory<RolloutUtil> {
  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  public AppModule_ProvideRolloutUtilFactory(Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public RolloutUtil get() {
    // Each call resolves the storage manager again through the provider and calls the module
    // again; any reuse of one RolloutUtil depends on the provider or the module, not on this
    // class.
    return provideRolloutUtil(commonSettingLocalStorageManagerProvider.get());
  }

  public static AppModule_ProvideRolloutUtilFactory create(Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new AppModule_ProvideRolloutUtilFactory(commonSettingLocalStorageManagerProvider);
  }

  public static RolloutUtil provideRolloutUtil(CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRolloutUtil(commonSettingLocalStorageManager));
  }
}
