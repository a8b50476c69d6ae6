/*
 * Supplies a RankingContentsApi by taking a CommonSettingLocalStorageManager from its provider and
 * passing it to the module's provideRankingContentsApi. get() fetches the manager and delegates to
 * the static provideRankingContentsApi, which holds the only call into the module. create() pairs
 * a provider with a new factory.
 */
package jp.miveza.hamiand1.tver.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.network.api.contents.RankingContentsApi;

public final class TVerApiModule_ProvideRankingContentsApiFactory implements Factory<RankingContentsApi> {
  /**
   * Held unresolved; get() asks it for a manager on each invocation rather than caching one.
   */
  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  public TVerApiModule_ProvideRankingContentsApiFactory(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public RankingContentsApi get() {
    return provideRankingContentsApi(commonSettingLocalStorageManagerProvider.get());
  }

  public static TVerApiModule_ProvideRankingContentsApiFactory create(
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new TVerApiModule_ProvideRankingContentsApiFactory(commonSettingLocalStorageManagerProvider);
  }

  public static RankingContentsApi provideRankingContentsApi(
      CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    // The module's result must be non-null: Dagger throws if provideRankingContentsApi returns
    // null, so a null never flows into the graph.
    return Preconditions.checkNotNullFromProvides(TVerApiModule.INSTANCE.provideRankingContentsApi(commonSettingLocalStorageManager));
  }
}
