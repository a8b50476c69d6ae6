/*
 * Builds GetMediaUseCase for Dagger from two inputs, a StreaksMediaRepository and a
 * GetStreaksApiKeyUseCase, each reached through its own provider. get() resolves the repository
 * first and the GetStreaksApiKeyUseCase second, then passes both to
 * UseCaseModule.INSTANCE.provideGetMediaUseCase; a null result throws NullPointerException.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.StreaksMediaRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetMediaUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetStreaksApiKeyUseCase;

public final class UseCaseModule_ProvideGetMediaUseCaseFactory implements Factory<GetMediaUseCase> {
  private final Provider<StreaksMediaRepository> streaksMediaRepositoryProvider;

  /**
   * One use case depends on another here: the GetStreaksApiKeyUseCase comes from whatever binding
   * supplies this provider, not from this class.
   */
  private final Provider<GetStreaksApiKeyUseCase> getStreaksApiKeyUseCaseProvider;

  public UseCaseModule_ProvideGetMediaUseCaseFactory(Provider<StreaksMediaRepository> streaksMediaRepositoryProvider,
      Provider<GetStreaksApiKeyUseCase> getStreaksApiKeyUseCaseProvider) {
    this.streaksMediaRepositoryProvider = streaksMediaRepositoryProvider;
    this.getStreaksApiKeyUseCaseProvider = getStreaksApiKeyUseCaseProvider;
  }

  @Override
  public GetMediaUseCase get() {
    // Arguments are evaluated left to right, so the repository provider runs before the other one;
    // both are resolved again on every call.
    return provideGetMediaUseCase(streaksMediaRepositoryProvider.get(), getStreaksApiKeyUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideGetMediaUseCaseFactory create(Provider<StreaksMediaRepository> streaksMediaRepositoryProvider,
      Provider<GetStreaksApiKeyUseCase> getStreaksApiKeyUseCaseProvider) {
    return new UseCaseModule_ProvideGetMediaUseCaseFactory(streaksMediaRepositoryProvider, getStreaksApiKeyUseCaseProvider);
  }

  public static GetMediaUseCase provideGetMediaUseCase(StreaksMediaRepository streaksMediaRepository, GetStreaksApiKeyUseCase getStreaksApiKeyUseCase) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetMediaUseCase(streaksMediaRepository, getStreaksApiKeyUseCase));
  }
}
