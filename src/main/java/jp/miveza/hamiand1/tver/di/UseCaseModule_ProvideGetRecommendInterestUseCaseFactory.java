/*
 * Supplies Dagger with a GetRecommendInterestUseCase built from a GetTutorialRecommendUseCase
 * rather than from a repository. get() resolves that use case from its provider. The static
 * provide method then hands it to UseCaseModule.INSTANCE and throws if the module returns null.
 * Nothing is cached here, so each get() runs the whole chain.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendInterestUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetTutorialRecommendUseCase;

public final class UseCaseModule_ProvideGetRecommendInterestUseCaseFactory implements Factory<GetRecommendInterestUseCase> {
  private final Provider<GetTutorialRecommendUseCase> useCaseProvider;

  public UseCaseModule_ProvideGetRecommendInterestUseCaseFactory(Provider<GetTutorialRecommendUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetRecommendInterestUseCase get() {
    return provideGetRecommendInterestUseCase(useCaseProvider.get());
  }

  public static UseCaseModule_ProvideGetRecommendInterestUseCaseFactory create(Provider<GetTutorialRecommendUseCase> useCaseProvider) {
    return new UseCaseModule_ProvideGetRecommendInterestUseCaseFactory(useCaseProvider);
  }

  /**
   * Because it is static, it can be called with an already resolved use case and no factory
   * instance.
   */
  public static GetRecommendInterestUseCase provideGetRecommendInterestUseCase(GetTutorialRecommendUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetRecommendInterestUseCase(useCase));
  }
}
