/*
 * Builds QuestionnaireDialogViewModel instances from a screen name supplied on each call, plus two
 * use cases drawn from stored providers. It implements no Dagger Factory, because its get() takes
 * an argument. QuestionnaireDialogViewModel_Factory_Impl adapts it to the view model's own Factory
 * interface.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.VerifyZipCodeUseCase;

public final class QuestionnaireDialogViewModel_Factory {
  private final Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider;

  private final Provider<VerifyZipCodeUseCase> verifyZipCodeUseCaseProvider;

  public QuestionnaireDialogViewModel_Factory(
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider,
      Provider<VerifyZipCodeUseCase> verifyZipCodeUseCaseProvider) {
    this.setQuestionnaireUseCaseProvider = setQuestionnaireUseCaseProvider;
    this.verifyZipCodeUseCaseProvider = verifyZipCodeUseCaseProvider;
  }

  /**
   * screenName is passed straight through rather than taken from a provider. Each call resolves
   * both providers again and constructs a new view model.
   */
  public QuestionnaireDialogViewModel get(String screenName) {
    return newInstance(screenName, setQuestionnaireUseCaseProvider.get(), verifyZipCodeUseCaseProvider.get());
  }

  public static QuestionnaireDialogViewModel_Factory create(
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider,
      Provider<VerifyZipCodeUseCase> verifyZipCodeUseCaseProvider) {
    return new QuestionnaireDialogViewModel_Factory(setQuestionnaireUseCaseProvider, verifyZipCodeUseCaseProvider);
  }

  public static QuestionnaireDialogViewModel newInstance(String screenName,
      SetQuestionnaireUseCase setQuestionnaireUseCase, VerifyZipCodeUseCase verifyZipCodeUseCase) {
    return new QuestionnaireDialogViewModel(screenName, setQuestionnaireUseCase, verifyZipCodeUseCase);
  }
}
