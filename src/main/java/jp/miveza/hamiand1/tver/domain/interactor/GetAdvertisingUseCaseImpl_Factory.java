/*
 * Builds GetAdvertisingUseCaseImpl for Dagger: get() pulls a VariousRepository from the stored
 * provider and newInstance constructs the use case with it.
 */
package jp.miveza.hamiand1.tver.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.VariousRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAdvertisingUseCaseImpl_Factory implements Factory<GetAdvertisingUseCaseImpl> {
  private final Provider<VariousRepository> variousRepositoryProvider;

  public GetAdvertisingUseCaseImpl_Factory(Provider<VariousRepository> variousRepositoryProvider) {
    this.variousRepositoryProvider = variousRepositoryProvider;
  }

  @Override
  public GetAdvertisingUseCaseImpl get() {
    // No instance is cached; each call produces a new GetAdvertisingUseCaseImpl.
    return newInstance(variousRepositoryProvider.get());
  }

  // Only stores the provider; resolution is deferred until get().
  public static GetAdvertisingUseCaseImpl_Factory create(
      Provider<VariousRepository> variousRepositoryProvider) {
    return new GetAdvertisingUseCaseImpl_Factory(variousRepositoryProvider);
  }

  // The repository goes to the constructor unchanged and unchecked.
  public static GetAdvertisingUseCaseImpl newInstance(VariousRepository variousRepository) {
    return new GetAdvertisingUseCaseImpl(variousRepository);
  }
}
