/*
 * Builds TalentViewModel instances for Dagger. get pulls a GetTalentUseCase from its provider and
 * hands it to newInstance, which calls the constructor.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.GetTalentUseCase;

public final class TalentViewModel_Factory implements Factory<TalentViewModel> {
  private final Provider<GetTalentUseCase> getTalentUseCaseProvider;

  public TalentViewModel_Factory(Provider<GetTalentUseCase> getTalentUseCaseProvider) {
    this.getTalentUseCaseProvider = getTalentUseCaseProvider;
  }

  @Override
  public TalentViewModel get() {
    // The provider is asked on every call, so each view model gets whatever use case instance the
    // provider's scope yields.
    return newInstance(getTalentUseCaseProvider.get());
  }

  public static TalentViewModel_Factory create(
      Provider<GetTalentUseCase> getTalentUseCaseProvider) {
    return new TalentViewModel_Factory(getTalentUseCaseProvider);
  }

  public static TalentViewModel newInstance(GetTalentUseCase getTalentUseCase) {
    return new TalentViewModel(getTalentUseCase);
  }
}
