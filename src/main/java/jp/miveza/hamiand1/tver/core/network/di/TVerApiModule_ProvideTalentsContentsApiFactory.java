/*
 * Supplies a TalentContentsApi by taking a CommonSettingLocalStorageManager from its provider and
 * passing it to the module's provideTalentsContentsApi. get() resolves the manager and delegates
 * to the static provideTalentsContentsApi, whose result goes through a non-null check. create()
 * builds a factory around a provider; note the plural 'Talents' in the method names against the
 * singular type.
 */
package jp.miveza.hamiand1.tver.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.network.api.contents.TalentContentsApi;

public final class TVerApiModule_ProvideTalentsContentsApiFactory implements Factory<TalentContentsApi> {
  /**
   * Asked for a manager on each get() call; nothing is fetched while the factory is being
   * constructed.
   */
  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  public TVerApiModule_ProvideTalentsContentsApiFactory(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public TalentContentsApi get() {
    return provideTalentsContentsApi(commonSettingLocalStorageManagerProvider.get());
  }

  public static TVerApiModule_ProvideTalentsContentsApiFactory create(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new TVerApiModule_ProvideTalentsContentsApiFactory(commonSettingLocalStorageManagerProvider);
  }

  public static TalentContentsApi provideTalentsContentsApi(
      CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    // Dagger throws here if the module returns null, so every value from this factory is non-null.
    return Preconditions.checkNotNullFromProvides(TVerApiModule.INSTANCE.provideTalentsContentsApi(commonSettingLocalStorageManager));
  }
}
