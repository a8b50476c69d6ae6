/*
 * Builds SettingQuestionnaireViewModel instances from three use-case providers: set, get and
 * clear. get resolves all three and passes them to newInstance, which calls the constructor with
 * the same argument order. create wraps the providers in a new factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.ClearQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase;

public final class SettingQuestionnaireViewModel_Factory implements Factory<SettingQuestionnaireViewModel> {
  /**
   * There is one provider per use case, and each is kept for the factory's lifetime and resolved
   * on every get.
   */
  private final Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider;

  private final Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider;

  private final Provider<ClearQuestionnaireUseCase> clearQuestionnaireUseCaseProvider;

  public SettingQuestionnaireViewModel_Factory(
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider,
      Provider<ClearQuestionnaireUseCase> clearQuestionnaireUseCaseProvider) {
    this.setQuestionnaireUseCaseProvider = setQuestionnaireUseCaseProvider;
    this.getQuestionnaireUseCaseProvider = getQuestionnaireUseCaseProvider;
    this.clearQuestionnaireUseCaseProvider = clearQuestionnaireUseCaseProvider;
  }

  @Override
  public SettingQuestionnaireViewModel get() {
    // On each call the three providers are resolved in set, get, clear order, and a new view model
    // is built. A provider that fails stops the build before the constructor runs.
    return newInstance(setQuestionnaireUseCaseProvider.get(), getQuestionnaireUseCaseProvider.get(), clearQuestionnaireUseCaseProvider.get());
  }

  public static SettingQuestionnaireViewModel_Factory create(
      Provider<SetQuestionnaireUseCase> setQuestionnaireUseCaseProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider,
      Provider<ClearQuestionnaireUseCase> clearQuestionnaireUseCaseProvider) {
    return new SettingQuestionnaireViewModel_Factory(setQuestionnaireUseCaseProvider, getQuestionnaireUseCaseProvider, clearQuestionnaireUseCaseProvider);
  }

  public static SettingQuestionnaireViewModel newInstance(
      SetQuestionnaireUseCase setQuestionnaireUseCase,
      GetQuestionnaireUseCase getQuestionnaireUseCase,
      ClearQuestionnaireUseCase clearQuestionnaireUseCase) {
    // The three parameters have distinct types, so passing them in the wrong order fails to
    // compile instead of swapping use cases.
    return new SettingQuestionnaireViewModel(setQuestionnaireUseCase, getQuestionnaireUseCase, clearQuestionnaireUseCase);
  }
}
