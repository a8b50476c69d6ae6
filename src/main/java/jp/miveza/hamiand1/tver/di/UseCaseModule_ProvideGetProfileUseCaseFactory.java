/*
 * Supplies GetProfileUseCase, built by UseCaseModule.INSTANCE from a TVerLoginRepository that
 * get() resolves through its provider, and rejects a null result with NullPointerException.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.TVerLoginRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetProfileUseCase;

public final class UseCaseModule_ProvideGetProfileUseCaseFactory implements Factory<GetProfileUseCase> {
  /**
   * Holds the provider so the repository is requested only when get() is called, and again on each
   * call.
   */
  private final Provider<TVerLoginRepository> tVerLoginRepositoryProvider;

  public UseCaseModule_ProvideGetProfileUseCaseFactory(Provider<TVerLoginRepository> tVerLoginRepositoryProvider) {
    this.tVerLoginRepositoryProvider = tVerLoginRepositoryProvider;
  }

  @Override
  public GetProfileUseCase get() {
    return provideGetProfileUseCase(tVerLoginRepositoryProvider.get());
  }

  /**
   * Returns a new factory around the given provider; factories with dependencies are not shared
   * through a holder.
   */
  public static UseCaseModule_ProvideGetProfileUseCaseFactory create(Provider<TVerLoginRepository> tVerLoginRepositoryProvider) {
    return new UseCaseModule_ProvideGetProfileUseCaseFactory(tVerLoginRepositoryProvider);
  }

  public static GetProfileUseCase provideGetProfileUseCase(TVerLoginRepository tVerLoginRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetProfileUseCase(tVerLoginRepository));
  }
}
