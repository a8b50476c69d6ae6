/*
 * Supplies a SeriesContentsApi by taking a CommonSettingLocalStorageManager from its provider and
 * passing it to the module's provideSeriesContentsApi. get() resolves the manager and delegates to
 * the static provideSeriesContentsApi, where the single module call and its null check live;
 * create() is how a factory is made from a provider.
 */
package jp.miveza.hamiand1.tver.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.network.api.contents.SeriesContentsApi;

public final class TVerApiModule_ProvideSeriesContentsApiFactory implements Factory<SeriesContentsApi> {
  /**
   * Not resolved when the factory is built; each get() call pulls a manager from it afresh.
   */
  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  public TVerApiModule_ProvideSeriesContentsApiFactory(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public SeriesContentsApi get() {
    return provideSeriesContentsApi(commonSettingLocalStorageManagerProvider.get());
  }

  public static TVerApiModule_ProvideSeriesContentsApiFactory create(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new TVerApiModule_ProvideSeriesContentsApiFactory(commonSettingLocalStorageManagerProvider);
  }

  public static SeriesContentsApi provideSeriesContentsApi(
      CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    // Dagger guards the module's return value here, throwing instead of letting a null
    // SeriesContentsApi reach consumers.
    return Preconditions.checkNotNullFromProvides(TVerApiModule.INSTANCE.provideSeriesContentsApi(commonSettingLocalStorageManager));
  }
}
