/*
 * Supplies GetAdPrefixUseCase, built by UseCaseModule.INSTANCE from a StreaksInfoRepository that
 * get() fetches through its provider on every call. A null module result throws
 * NullPointerException instead of reaching the injection site.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetAdPrefixUseCase;

public final class UseCaseModule_ProvideGetAdPrefixUseCaseFactory implements Factory<GetAdPrefixUseCase> {
  /**
   * Holding a Provider rather than the repository defers its creation until get() runs.
   */
  private final Provider<StreaksInfoRepository> streaksInfoRepositoryProvider;

  public UseCaseModule_ProvideGetAdPrefixUseCaseFactory(Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    this.streaksInfoRepositoryProvider = streaksInfoRepositoryProvider;
  }

  @Override
  public GetAdPrefixUseCase get() {
    return provideGetAdPrefixUseCase(streaksInfoRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetAdPrefixUseCaseFactory create(Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    return new UseCaseModule_ProvideGetAdPrefixUseCaseFactory(streaksInfoRepositoryProvider);
  }

  /**
   * Entry point for callers that already have the repository; it skips the provider but keeps the
   * null check.
   */
  public static GetAdPrefixUseCase provideGetAdPrefixUseCase(StreaksInfoRepository streaksInfoRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetAdPrefixUseCase(streaksInfoRepository));
  }
}
