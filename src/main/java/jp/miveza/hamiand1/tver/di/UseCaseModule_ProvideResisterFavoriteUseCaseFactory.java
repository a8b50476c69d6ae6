/*
 * Supplies a ResisterFavoriteUseCase to Dagger: get() pulls a FavoriteRepository from the stored
 * provider and hands it to the static provide method, which delegates to UseCaseModule.INSTANCE
 * and rejects a null result.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository;
import jp.miveza.hamiand1.tver.domain.usecase.ResisterFavoriteUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideResisterFavoriteUseCaseFactory implements Factory<ResisterFavoriteUseCase> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public UseCaseModule_ProvideResisterFavoriteUseCaseFactory(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public ResisterFavoriteUseCase get() {
    // The repository provider is queried on every call, so whether calls share one repository is
    // decided by that provider's binding.
    return provideResisterFavoriteUseCase(favoriteRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideResisterFavoriteUseCaseFactory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new UseCaseModule_ProvideResisterFavoriteUseCaseFactory(favoriteRepositoryProvider);
  }

  public static ResisterFavoriteUseCase provideResisterFavoriteUseCase(
      FavoriteRepository favoriteRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no caller of this method or of get() receives null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideResisterFavoriteUseCase(favoriteRepository));
  }
}
