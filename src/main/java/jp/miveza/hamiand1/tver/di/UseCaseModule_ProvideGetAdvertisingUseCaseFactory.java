/*
 * Supplies GetAdvertisingUseCase to Dagger by passing a VariousRepository, obtained from its
 * provider, to UseCaseModule.INSTANCE.provideGetAdvertisingUseCase, and throwing
 * NullPointerException if that returns null.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.VariousRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetAdvertisingUseCase;

public final class UseCaseModule_ProvideGetAdvertisingUseCaseFactory implements Factory<GetAdvertisingUseCase> {
  /**
   * VariousRepository is also the input of AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory;
   * whether both receive one repository depends on how their providers are bound.
   */
  private final Provider<VariousRepository> variousRepositoryProvider;

  public UseCaseModule_ProvideGetAdvertisingUseCaseFactory(Provider<VariousRepository> variousRepositoryProvider) {
    this.variousRepositoryProvider = variousRepositoryProvider;
  }

  @Override
  public GetAdvertisingUseCase get() {
    return provideGetAdvertisingUseCase(variousRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetAdvertisingUseCaseFactory create(Provider<VariousRepository> variousRepositoryProvider) {
    return new UseCaseModule_ProvideGetAdvertisingUseCaseFactory(variousRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the repository; the same null check applies.
   */
  public static GetAdvertisingUseCase provideGetAdvertisingUseCase(VariousRepository variousRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetAdvertisingUseCase(variousRepository));
  }
}
