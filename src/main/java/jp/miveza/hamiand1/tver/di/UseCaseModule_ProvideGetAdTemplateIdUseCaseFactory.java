/*
 * Wires a StreaksInfoRepository into UseCaseModule.INSTANCE.provideGetAdTemplateIdUseCase to
 * produce GetAdTemplateIdUseCase for Dagger. The module does the construction; this class resolves
 * the provider, forwards the repository and rejects a null result.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetAdTemplateIdUseCase;

public final class UseCaseModule_ProvideGetAdTemplateIdUseCaseFactory implements Factory<GetAdTemplateIdUseCase> {
  private final Provider<StreaksInfoRepository> streaksInfoRepositoryProvider;

  public UseCaseModule_ProvideGetAdTemplateIdUseCaseFactory(Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    this.streaksInfoRepositoryProvider = streaksInfoRepositoryProvider;
  }

  @Override
  public GetAdTemplateIdUseCase get() {
    // Nothing is cached: every call asks the provider for the repository and calls the module
    // again.
    return provideGetAdTemplateIdUseCase(streaksInfoRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetAdTemplateIdUseCaseFactory create(Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    // Each call builds a separate factory around the given provider.
    return new UseCaseModule_ProvideGetAdTemplateIdUseCaseFactory(streaksInfoRepositoryProvider);
  }

  public static GetAdTemplateIdUseCase provideGetAdTemplateIdUseCase(StreaksInfoRepository streaksInfoRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetAdTemplateIdUseCase(streaksInfoRepository));
  }
}
