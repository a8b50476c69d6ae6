/*
 * Gives Dagger a GetTalentUseCase. get() resolves the TalentRepository provider and forwards the
 * repository through the static provide method to UseCaseModule.INSTANCE, which builds the use
 * case. A null from the module ends in a NullPointerException rather than being returned. No
 * result is stored, so every get() builds afresh through the module.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.TalentRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetTalentUseCase;

public final class UseCaseModule_ProvideGetTalentUseCaseFactory implements Factory<GetTalentUseCase> {
  private final Provider<TalentRepository> talentRepositoryProvider;

  public UseCaseModule_ProvideGetTalentUseCaseFactory(Provider<TalentRepository> talentRepositoryProvider) {
    this.talentRepositoryProvider = talentRepositoryProvider;
  }

  @Override
  public GetTalentUseCase get() {
    return provideGetTalentUseCase(talentRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetTalentUseCaseFactory create(Provider<TalentRepository> talentRepositoryProvider) {
    return new UseCaseModule_ProvideGetTalentUseCaseFactory(talentRepositoryProvider);
  }

  public static GetTalentUseCase provideGetTalentUseCase(TalentRepository talentRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetTalentUseCase(talentRepository));
  }
}
