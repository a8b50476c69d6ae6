/*
 * Provides ClearQuestionnaireUseCase by passing a CommonEncryptedLocalStorageManager, taken from
 * its provider on each get(), to UseCaseModule.INSTANCE.provideClearQuestionnaireUseCase. The
 * module builds the use case; this class only wires the dependency in and rejects a null result.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.usecase.ClearQuestionnaireUseCase;

public final class UseCaseModule_ProvideClearQuestionnaireUseCaseFactory implements Factory<ClearQuestionnaireUseCase> {
  /**
   * Holding the provider means the storage manager is not requested until get() is called.
   */
  private final Provider<CommonEncryptedLocalStorageManager> storageManagerProvider;

  public UseCaseModule_ProvideClearQuestionnaireUseCaseFactory(Provider<CommonEncryptedLocalStorageManager> storageManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public ClearQuestionnaireUseCase get() {
    return provideClearQuestionnaireUseCase(storageManagerProvider.get());
  }

  public static UseCaseModule_ProvideClearQuestionnaireUseCaseFactory create(Provider<CommonEncryptedLocalStorageManager> storageManagerProvider) {
    return new UseCaseModule_ProvideClearQuestionnaireUseCaseFactory(storageManagerProvider);
  }

  /**
   * Lets code that already holds a storage manager bypass the provider; the same null check
   * applies.
   */
  public static ClearQuestionnaireUseCase provideClearQuestionnaireUseCase(CommonEncryptedLocalStorageManager storageManager) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideClearQuestionnaireUseCase(storageManager));
  }
}
