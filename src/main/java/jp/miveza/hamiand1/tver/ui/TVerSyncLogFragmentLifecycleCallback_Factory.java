/*
 * Builds TVerSyncLogFragmentLifecycleCallback objects for Dagger from four dependencies held as
 * Provider fields. The constructor and create only store the providers, so nothing is resolved
 * until get runs. get asks each provider for a value and hands the four results to newInstance,
 * the one place that calls the callback's constructor. Callers that already hold the dependencies
 * can call newInstance directly and skip the providers.
 */
package jp.miveza.hamiand1.tver.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.usecase.SendSyncLogUseCase;
import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService;

import kotlinx.coroutines.CoroutineScope;

public final class TVerSyncLogFragmentLifecycleCallback_Factory implements Factory<TVerSyncLogFragmentLifecycleCallback> {
  /**
   * Providers are kept instead of resolved values so that each get call resolves its dependencies
   * at that moment, not when the factory is built.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<OptInAndroidService> optInAndroidServiceProvider;

  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  private final Provider<SendSyncLogUseCase> sendSyncLogUseCaseProvider;

  public TVerSyncLogFragmentLifecycleCallback_Factory(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<OptInAndroidService> optInAndroidServiceProvider,
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider,
      Provider<SendSyncLogUseCase> sendSyncLogUseCaseProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.optInAndroidServiceProvider = optInAndroidServiceProvider;
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
    this.sendSyncLogUseCaseProvider = sendSyncLogUseCaseProvider;
  }

  @Override
  public TVerSyncLogFragmentLifecycleCallback get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: scope,
    // opt-in service, settings manager, then use case. If a provider throws, no callback is
    // created and the later providers are not queried.
    return newInstance(coroutineScopeProvider.get(), optInAndroidServiceProvider.get(), commonSettingLocalStorageManagerProvider.get(), sendSyncLogUseCaseProvider.get());
  }

  public static TVerSyncLogFragmentLifecycleCallback_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<OptInAndroidService> optInAndroidServiceProvider,
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider,
      Provider<SendSyncLogUseCase> sendSyncLogUseCaseProvider) {
    return new TVerSyncLogFragmentLifecycleCallback_Factory(coroutineScopeProvider, optInAndroidServiceProvider, commonSettingLocalStorageManagerProvider, sendSyncLogUseCaseProvider);
  }

  public static TVerSyncLogFragmentLifecycleCallback newInstance(CoroutineScope coroutineScope,
      OptInAndroidService optInAndroidService,
      CommonSettingLocalStorageManager commonSettingLocalStorageManager,
      SendSyncLogUseCase sendSyncLogUseCase) {
    return new TVerSyncLogFragmentLifecycleCallback(coroutineScope, optInAndroidService, commonSettingLocalStorageManager, sendSyncLogUseCase);
  }
}
