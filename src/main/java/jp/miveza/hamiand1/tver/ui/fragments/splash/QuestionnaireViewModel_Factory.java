/*
 * Builds QuestionnaireViewModel instances from a single SetQuestionnaireUseCase provider. get()
 * resolves the provider on every call and hands the result to newInstance, while create() wraps a
 * provider in a new factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase;

public final class QuestionnaireViewModel_Factory implements Factory<QuestionnaireViewModel> {
  private final Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider;

  public QuestionnaireViewModel_Factory(
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider) {
    this.setQuestionnaireUseCaseProvider = setQuestionnaireUseCaseProvider;
  }

  @Override
  public QuestionnaireViewModel get() {
    // A new view model is made on each call; whether the use case is shared depends on the
    // provider's scope.
    return newInstance(setQuestionnaireUseCaseProvider.get());
  }

  public static QuestionnaireViewModel_Factory create(
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider) {
    return new QuestionnaireViewModel_Factory(setQuestionnaireUseCaseProvider);
  }

  public static QuestionnaireViewModel newInstance(
      SetQuestionnaireUseCase setQuestionnaireUseCase) {
    return new QuestionnaireViewModel(setQuestionnaireUseCase);
  }
}
