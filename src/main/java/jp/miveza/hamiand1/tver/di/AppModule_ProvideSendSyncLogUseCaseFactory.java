/*
 * Supplies SendSyncLogUseCase to Dagger from two dependencies, a Context and a
 * CommonSettingLocalStorageManager, each obtained through its own provider. get() resolves both
 * and passes them in that order to AppModule.INSTANCE.provideSendSyncLogUseCase, and a null result
 * from the module raises a NullPointerException.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.usecase.SendSyncLogUseCase;

public final class AppModule_ProvideSendSyncLogUseCaseFactory implements Factory<SendSyncLogUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider;

  /**
   * Both providers are only stored; neither is resolved until get() runs, so building the factory
   * does not create the context or the storage manager.
   */
  public AppModule_ProvideSendSyncLogUseCaseFactory(Provider<Context> contextProvider,
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    this.contextProvider = contextProvider;
    this.commonSettingLocalStorageManagerProvider = commonSettingLocalStorageManagerProvider;
  }

  @Override
  public SendSyncLogUseCase get() {
    // Java evaluates arguments left to right, so the Context provider is called before the storage
    // manager provider on every call.
    return provideSendSyncLogUseCase(contextProvider.get(), commonSettingLocalStorageManagerProvider.get());
  }

  public static AppModule_ProvideSendSyncLogUseCaseFactory create(Provider<Context> contextProvider,
      Provider<CommonSettingLocalStorageManager> commonSettingLocalStorageManagerProvider) {
    return new AppModule_ProvideSendSyncLogUseCaseFactory(contextProvider, commonSettingLocalStorageManagerProvider);
  }

  public static SendSyncLogUseCase provideSendSyncLogUseCase(Context context, CommonSettingLocalStorageManager commonSettingLocalStorageManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSendSyncLogUseCase(context, commonSettingLocalStorageManager));
  }
}
