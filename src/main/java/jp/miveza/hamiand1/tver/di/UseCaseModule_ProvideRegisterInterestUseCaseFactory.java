/*
 * Builds a RegisterInterestUseCase for Dagger from a CommonEncryptedLocalStorageManager, the same
 * storage type the questionnaire factory here takes. get() resolves the manager from its provider
 * and passes it through the static provide method to UseCaseModule.INSTANCE, which must not return
 * null. No repository is involved, and nothing is cached between get() calls.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.usecase.RegisterInterestUseCase;

public final class UseCaseModule_ProvideRegisterInterestUseCaseFactory implements Factory<RegisterInterestUseCase> {
  private final Provider<CommonEncryptedLocalStorageManager> localStorageManagerProvider;

  public UseCaseModule_ProvideRegisterInterestUseCaseFactory(Provider<CommonEncryptedLocalStorageManager> localStorageManagerProvider) {
    this.localStorageManagerProvider = localStorageManagerProvider;
  }

  @Override
  public RegisterInterestUseCase get() {
    // The provider is asked for the manager on each call, not once at construction.
    return provideRegisterInterestUseCase(localStorageManagerProvider.get());
  }

  public static UseCaseModule_ProvideRegisterInterestUseCaseFactory create(Provider<CommonEncryptedLocalStorageManager> localStorageManagerProvider) {
    return new UseCaseModule_ProvideRegisterInterestUseCaseFactory(localStorageManagerProvider);
  }

  public static RegisterInterestUseCase provideRegisterInterestUseCase(CommonEncryptedLocalStorageManager localStorageManager) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRegisterInterestUseCase(localStorageManager));
  }
}
