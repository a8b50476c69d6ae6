/*
 * Provides GetBroadcasterIdUseCase from a StreaksInfoRepository: get() resolves the repository
 * from its provider and hands it to UseCaseModule.INSTANCE, and the null check turns a null module
 * result into a NullPointerException.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetBroadcasterIdUseCase;

public final class UseCaseModule_ProvideGetBroadcasterIdUseCaseFactory implements Factory<GetBroadcasterIdUseCase> {
  /**
   * Same repository type as the GetAdPrefixUseCase and GetAdTemplateIdUseCase factories; whether
   * they share one instance depends on the provider's binding.
   */
  private final Provider<StreaksInfoRepository> streaksInfoRepositoryProvider;

  public UseCaseModule_ProvideGetBroadcasterIdUseCaseFactory(Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    this.streaksInfoRepositoryProvider = streaksInfoRepositoryProvider;
  }

  @Override
  public GetBroadcasterIdUseCase get() {
    return provideGetBroadcasterIdUseCase(streaksInfoRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetBroadcasterIdUseCaseFactory create(Provider<StreaksInfoRepository> streaksInfoRepositoryProvider) {
    return new UseCaseModule_ProvideGetBroadcasterIdUseCaseFactory(streaksInfoRepositoryProvider);
  }

  /**
   * Forwards the repository unchanged to the module; the null check is the only added step.
   */
  public static GetBroadcasterIdUseCase provideGetBroadcasterIdUseCase(StreaksInfoRepository streaksInfoRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetBroadcasterIdUseCase(streaksInfoRepository));
  }
}
