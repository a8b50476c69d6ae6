/*
 * Produces the GetStreaksApiKeyUseCase for Dagger from a StreaksInfoRepository. get() takes the
 * repository from the provider given at construction and passes it to the static provide method,
 * which delegates to UseCaseModule.INSTANCE. The factory holds only that provider and caches
 * nothing, so each get() calls the module again.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetStreaksApiKeyUseCase;

public final class UseCaseModule_ProvideGetStreaksApiKeyUseCaseFactory implements Factory<GetStreaksApiKeyUseCase> {
  private final Provider<StreaksInfoRepository> streaksInfoRepositoryProvider;

  public UseCaseModule_ProvideGetStreaksApiKeyUseCaseFactory(Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    this.streaksInfoRepositoryProvider = streaksInfoRepositoryProvider;
  }

  @Override
  public GetStreaksApiKeyUseCase get() {
    return provideGetStreaksApiKeyUseCase(streaksInfoRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetStreaksApiKeyUseCaseFactory create(Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    return new UseCaseModule_ProvideGetStreaksApiKeyUseCaseFactory(streaksInfoRepositoryProvider);
  }

  public static GetStreaksApiKeyUseCase provideGetStreaksApiKeyUseCase(StreaksInfoRepository streaksInfoRepository) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetStreaksApiKeyUseCase(streaksInfoRepository));
  }
}
