/*
 * Supplies a VerifyZipCodeUseCase to Dagger: get() takes a TVerLoginRepository from the stored
 * provider, and the static provide method passes it to UseCaseModule.INSTANCE, throwing if that
 * returns null.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.TVerLoginRepository;
import jp.miveza.hamiand1.tver.domain.usecase.VerifyZipCodeUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideVerifyZipCodeUseCaseFactory implements Factory<VerifyZipCodeUseCase> {
  private final Provider<TVerLoginRepository> tVerLoginRepositoryProvider;

  public UseCaseModule_ProvideVerifyZipCodeUseCaseFactory(
      Provider<TVerLoginRepository> tVerLoginRepositoryProvider) {
    this.tVerLoginRepositoryProvider = tVerLoginRepositoryProvider;
  }

  @Override
  public VerifyZipCodeUseCase get() {
    return provideVerifyZipCodeUseCase(tVerLoginRepositoryProvider.get());
  }

  // Static entry point for wiring code; it only stores the provider, so no repository is resolved
  // until get() runs.
  public static UseCaseModule_ProvideVerifyZipCodeUseCaseFactory create(
      Provider<TVerLoginRepository> tVerLoginRepositoryProvider) {
    return new UseCaseModule_ProvideVerifyZipCodeUseCaseFactory(tVerLoginRepositoryProvider);
  }

  public static VerifyZipCodeUseCase provideVerifyZipCodeUseCase(
      TVerLoginRepository tVerLoginRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideVerifyZipCodeUseCase(tVerLoginRepository));
  }
}
