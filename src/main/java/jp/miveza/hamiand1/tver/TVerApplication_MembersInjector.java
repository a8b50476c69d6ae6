/*
 * Sets the application's advertising-id use case field. The constructor and create only keep the
 * provider, and each injectMembers call takes one instance from it and assigns it directly.
 */
package jp.miveza.hamiand1.tver;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.UpdateAdvertisingIdInfoUseCase;

/**
 * Fills the application's injected use case.
 */
public final class TVerApplication_MembersInjector implements MembersInjector<TVerApplication> {
  private final Provider<UpdateAdvertisingIdInfoUseCase> updateAdvertisingIdInfoUseCaseProvider;

  public TVerApplication_MembersInjector(Provider<UpdateAdvertisingIdInfoUseCase> updateAdvertisingIdInfoUseCaseProvider) {
    this.updateAdvertisingIdInfoUseCaseProvider = updateAdvertisingIdInfoUseCaseProvider;
  }

  public static MembersInjector<TVerApplication> create(Provider<UpdateAdvertisingIdInfoUseCase> updateAdvertisingIdInfoUseCaseProvider) {
    return new TVerApplication_MembersInjector(updateAdvertisingIdInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(TVerApplication instance) {
    // Nothing is resolved until this runs, so building the injector does not touch the use case's
    // own dependencies.
    injectUpdateAdvertisingIdInfoUseCase(instance, updateAdvertisingIdInfoUseCaseProvider.get());
  }

  /**
   * Static, so a caller that already has the use case can set it without going through a provider.
   */
  public static void injectUpdateAdvertisingIdInfoUseCase(TVerApplication instance, UpdateAdvertisingIdInfoUseCase updateAdvertisingIdInfoUseCase) {
    instance.updateAdvertisingIdInfoUseCase = updateAdvertisingIdInfoUseCase;
  }
}
