/*
 * Supplies a ResisterGoodUseCase to Dagger by fetching a GoodRepository from its provider in get()
 * and passing it through the static provide method to UseCaseModule.INSTANCE.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.GoodRepository;
import jp.miveza.hamiand1.tver.domain.usecase.ResisterGoodUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideResisterGoodUseCaseFactory implements Factory<ResisterGoodUseCase> {
  private final Provider<GoodRepository> goodRepositoryProvider;

  public UseCaseModule_ProvideResisterGoodUseCaseFactory(
      Provider<GoodRepository> goodRepositoryProvider) {
    this.goodRepositoryProvider = goodRepositoryProvider;
  }

  @Override
  public ResisterGoodUseCase get() {
    return provideResisterGoodUseCase(goodRepositoryProvider.get());
  }

  // Lets wiring code build this factory from a provider without calling the constructor; no
  // repository is fetched until get() runs.
  public static UseCaseModule_ProvideResisterGoodUseCaseFactory create(
      Provider<GoodRepository> goodRepositoryProvider) {
    return new UseCaseModule_ProvideResisterGoodUseCaseFactory(goodRepositoryProvider);
  }

  public static ResisterGoodUseCase provideResisterGoodUseCase(GoodRepository goodRepository) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning it.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideResisterGoodUseCase(goodRepository));
  }
}
