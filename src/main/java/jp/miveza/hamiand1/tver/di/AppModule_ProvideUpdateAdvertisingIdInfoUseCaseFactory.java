/*
 * Builds UpdateAdvertisingIdInfoUseCase for Dagger from a VariousRepository. get() pulls the
 * repository from its provider and hands it to AppModule.INSTANCE, which does the construction;
 * this class adds only the null check on the module's return value.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.VariousRepository;
import jp.miveza.hamiand1.tver.domain.usecase.UpdateAdvertisingIdInfoUseCase;

public final class AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory implements Factory<UpdateAdvertisingIdInfoUseCase> {
  private final Provider<VariousRepository> variousRepositoryProvider;

  public AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory(Provider<VariousRepository> variousRepositoryProvider) {
    this.variousRepositoryProvider = variousRepositoryProvider;
  }

  @Override
  public UpdateAdvertisingIdInfoUseCase get() {
    // The provider is consulted on each call rather than once at construction, so the factory
    // itself holds no repository.
    return provideUpdateAdvertisingIdInfoUseCase(variousRepositoryProvider.get());
  }

  public static AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory create(Provider<VariousRepository> variousRepositoryProvider) {
    return new AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory(variousRepositoryProvider);
  }

  public static UpdateAdvertisingIdInfoUseCase provideUpdateAdvertisingIdInfoUseCase(VariousRepository variousRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUpdateAdvertisingIdInfoUseCase(variousRepository));
  }
}
