/*
 * Builds WebViewViewModel instances. get takes a SetQuestionnaireUseCase from its provider and
 * passes it to newInstance, which calls the constructor; create is the static way to wrap a
 * provider.
 */
package jp.miveza.hamiand1.tver.ui.fragments.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider;

  public WebViewViewModel_Factory(Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider) {
    this.setQuestionnaireUseCaseProvider = setQuestionnaireUseCaseProvider;
  }

  @Override
  public WebViewViewModel get() {
    // The provider is asked on every get call, so each view model gets whatever instance the
    // provider's scope yields.
    return newInstance(setQuestionnaireUseCaseProvider.get());
  }

  public static WebViewViewModel_Factory create(
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider) {
    return new WebViewViewModel_Factory(setQuestionnaireUseCaseProvider);
  }

  public static WebViewViewModel newInstance(SetQuestionnaireUseCase setQuestionnaireUseCase) {
    return new WebViewViewModel(setQuestionnaireUseCase);
  }
}
