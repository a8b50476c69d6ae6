/*
 * Builds SearchTopViewModel instances from a provider of GetQuestionnaireUseCase. get resolves the
 * provider and passes the use case to newInstance, which calls the view model's constructor.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase;

public final class SearchTopViewModel_Factory implements Factory<SearchTopViewModel> {
  private final Provider<GetQuestionnaireUseCase> useCaseProvider;

  public SearchTopViewModel_Factory(Provider<GetQuestionnaireUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SearchTopViewModel get() {
    // Each call asks the provider again and returns a new view model, never a cached one.
    return newInstance(useCaseProvider.get());
  }

  public static SearchTopViewModel_Factory create(
      Provider<GetQuestionnaireUseCase> useCaseProvider) {
    return new SearchTopViewModel_Factory(useCaseProvider);
  }

  public static SearchTopViewModel newInstance(GetQuestionnaireUseCase useCase) {
    return new SearchTopViewModel(useCase);
  }
}
