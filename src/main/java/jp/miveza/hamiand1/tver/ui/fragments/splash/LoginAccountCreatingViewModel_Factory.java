/*
 * Builds LoginAccountCreatingViewModel instances for Dagger. The constructor stores three
 * providers, and each get() call pulls a value from every provider and passes them through
 * newInstance to the view model constructor. create() is a static shortcut for the constructor,
 * and newInstance lets a caller that already holds the three dependencies skip the providers. The
 * factory keeps no state beyond the provider references, so whether dependencies are shared or new
 * is decided by each provider's scope.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase;

public final class LoginAccountCreatingViewModel_Factory implements Factory<LoginAccountCreatingViewModel> {
  private final Provider<CommonEncryptedLocalStorageManager> storageProvider;

  private final Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider;

  private final Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider;

  public LoginAccountCreatingViewModel_Factory(
      Provider<CommonEncryptedLocalStorageManager> storageProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider,
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider) {
    this.storageProvider = storageProvider;
    this.getQuestionnaireUseCaseProvider = getQuestionnaireUseCaseProvider;
    this.setQuestionnaireUseCaseProvider = setQuestionnaireUseCaseProvider;
  }

  @Override
  public LoginAccountCreatingViewModel get() {
    // Providers are resolved in constructor argument order, storage first, and every call yields a
    // new view model because newInstance always uses new.
    return newInstance(storageProvider.get(), getQuestionnaireUseCaseProvider.get(), setQuestionnaireUseCaseProvider.get());
  }

  public static LoginAccountCreatingViewModel_Factory create(
      Provider<CommonEncryptedLocalStorageManager> storageProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider,
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider) {
    return new LoginAccountCreatingViewModel_Factory(storageProvider, getQuestionnaireUseCaseProvider, setQuestionnaireUseCaseProvider);
  }

  public static LoginAccountCreatingViewModel newInstance(
      CommonEncryptedLocalStorageManager storage, GetQuestionnaireUseCase getQuestionnaireUseCase,
      SetQuestionnaireUseCase setQuestionnaireUseCase) {
    return new LoginAccountCreatingViewModel(storage, getQuestionnaireUseCase, setQuestionnaireUseCase);
  }
}
