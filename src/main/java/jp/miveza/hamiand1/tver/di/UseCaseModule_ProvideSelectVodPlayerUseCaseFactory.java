/*
 * Supplies a SelectVodPlayerUseCase by getting a FirebaseRepository from its provider and handing
 * it to UseCaseModule's provideSelectVodPlayerUseCase. It links the repository layer to the use
 * case type that VideoActivityViewModel_Factory requests. It follows the same create, get and
 * provide pattern as the repository module factory.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.FirebaseRepository;
import jp.miveza.hamiand1.tver.domain.usecase.SelectVodPlayerUseCase;

public final class UseCaseModule_ProvideSelectVodPlayerUseCaseFactory implements Factory<SelectVodPlayerUseCase> {
  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  public UseCaseModule_ProvideSelectVodPlayerUseCaseFactory(
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
  }

  @Override
  public SelectVodPlayerUseCase get() {
    return provideSelectVodPlayerUseCase(firebaseRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSelectVodPlayerUseCaseFactory create(
      Provider<FirebaseRepository> firebaseRepositoryProvider) {
    return new UseCaseModule_ProvideSelectVodPlayerUseCaseFactory(firebaseRepositoryProvider);
  }

  public static SelectVodPlayerUseCase provideSelectVodPlayerUseCase(
      FirebaseRepository firebaseRepository) {
    // Throws when the module method returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSelectVodPlayerUseCase(firebaseRepository));
  }
}
