/*
 * Builds SplashViewModel instances for Dagger from three providers: the two questionnaire use
 * cases and the encrypted storage manager. Each get() call resolves all three providers and passes
 * them to newInstance, which calls the view model constructor. create() wraps the providers in a
 * new factory, and newInstance serves callers that already hold the dependencies. The factory
 * keeps no state beyond the provider references.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider;

  private final Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider;

  private final Provider<CommonEncryptedLocalStorageManager> storageProvider;

  public SplashViewModel_Factory(Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider,
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider,
      Provider<CommonEncryptedLocalStorageManager> storageProvider) {
    this.getQuestionnaireUseCaseProvider = getQuestionnaireUseCaseProvider;
    this.setQuestionnaireUseCaseProvider = setQuestionnaireUseCaseProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SplashViewModel get() {
    // Unlike LoginAccountCreatingViewModel_Factory, storage is passed last here, matching
    // SplashViewModel's constructor order.
    return newInstance(getQuestionnaireUseCaseProvider.get(), setQuestionnaireUseCaseProvider.get(), storageProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider,
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider,
      Provider<CommonEncryptedLocalStorageManager> storageProvider) {
    return new SplashViewModel_Factory(getQuestionnaireUseCaseProvider, setQuestionnaireUseCaseProvider, storageProvider);
  }

  public static SplashViewModel newInstance(GetQuestionnaireUseCase getQuestionnaireUseCase,
      SetQuestionnaireUseCase setQuestionnaireUseCase,
      CommonEncryptedLocalStorageManager storage) {
    // Always constructs a new view model; no caching happens at this level.
    return new SplashViewModel(getQuestionnaireUseCase, setQuestionnaireUseCase, storage);
  }
}
