/*
 * Supplies Dagger with the GetTutorialRecommendUseCase, built from a CdnRepository. get() resolves
 * the repository and hands it to the static provide method, which calls UseCaseModule.INSTANCE and
 * rejects null. This use case type is the input of the GetRecommendInterestUseCase factory, so
 * this factory comes earlier in that chain.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.CdnRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetTutorialRecommendUseCase;

public final class UseCaseModule_ProvideGetTutorialRecommendUseCaseFactory implements Factory<GetTutorialRecommendUseCase> {
  private final Provider<CdnRepository> cdnRepositoryProvider;

  public UseCaseModule_ProvideGetTutorialRecommendUseCaseFactory(Provider<CdnRepository> cdnRepositoryProvider) {
    this.cdnRepositoryProvider = cdnRepositoryProvider;
  }

  @Override
  public GetTutorialRecommendUseCase get() {
    return provideGetTutorialRecommendUseCase(cdnRepositoryProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get() is called.
   */
  public static UseCaseModule_ProvideGetTutorialRecommendUseCaseFactory create(Provider<CdnRepository> cdnRepositoryProvider) {
    return new UseCaseModule_ProvideGetTutorialRecommendUseCaseFactory(cdnRepositoryProvider);
  }

  public static GetTutorialRecommendUseCase provideGetTutorialRecommendUseCase(CdnRepository cdnRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetTutorialRecommendUseCase(cdnRepository));
  }
}
