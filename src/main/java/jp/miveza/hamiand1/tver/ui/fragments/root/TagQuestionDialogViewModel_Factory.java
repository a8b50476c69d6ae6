/*
 * Builds TagQuestionDialogViewModel instances from an event screen name given on each call, plus
 * two use cases drawn from stored providers. Because get() takes an argument at call time, the
 * class implements no Dagger Factory. TagQuestionDialogViewModel_Factory_Impl adapts it to the
 * view model's Factory interface.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendInterestUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.RegisterInterestUseCase;

public final class TagQuestionDialogViewModel_Factory {
  private final Provider<GetRecommendInterestUseCase> getInterestUseCaseProvider;

  private final Provider<RegisterInterestUseCase> registerInterestUseCaseProvider;

  public TagQuestionDialogViewModel_Factory(
      Provider<GetRecommendInterestUseCase> getInterestUseCaseProvider,
      Provider<RegisterInterestUseCase> registerInterestUseCaseProvider) {
    this.getInterestUseCaseProvider = getInterestUseCaseProvider;
    this.registerInterestUseCaseProvider = registerInterestUseCaseProvider;
  }

  /**
   * eventScreenName goes to the constructor first. The interest-getter and register use cases are
   * then resolved from their providers, in that order, on every call.
   */
  public TagQuestionDialogViewModel get(String eventScreenName) {
    return newInstance(eventScreenName, getInterestUseCaseProvider.get(), registerInterestUseCaseProvider.get());
  }

  public static TagQuestionDialogViewModel_Factory create(
      Provider<GetRecommendInterestUseCase> getInterestUseCaseProvider,
      Provider<RegisterInterestUseCase> registerInterestUseCaseProvider) {
    return new TagQuestionDialogViewModel_Factory(getInterestUseCaseProvider, registerInterestUseCaseProvider);
  }

  public static TagQuestionDialogViewModel newInstance(String eventScreenName,
      GetRecommendInterestUseCase getInterestUseCase,
      RegisterInterestUseCase registerInterestUseCase) {
    return new TagQuestionDialogViewModel(eventScreenName, getInterestUseCase, registerInterestUseCase);
  }
}
