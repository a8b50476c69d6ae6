/*
 * Supplies a SaveFavoriteFilterTypeUseCase to Dagger: each get() asks the FavoriteRepository
 * provider for a repository and routes it through the static provide method, which calls
 * UseCaseModule.INSTANCE and guards against a null result.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository;
import jp.miveza.hamiand1.tver.domain.usecase.SaveFavoriteFilterTypeUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideSaveFavoriteFilterTypeUseCaseFactory implements Factory<SaveFavoriteFilterTypeUseCase> {
  // A provider is held rather than a repository, so the repository is resolved lazily, only when
  // get() is called.
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public UseCaseModule_ProvideSaveFavoriteFilterTypeUseCaseFactory(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public SaveFavoriteFilterTypeUseCase get() {
    return provideSaveFavoriteFilterTypeUseCase(favoriteRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSaveFavoriteFilterTypeUseCaseFactory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new UseCaseModule_ProvideSaveFavoriteFilterTypeUseCaseFactory(favoriteRepositoryProvider);
  }

  public static SaveFavoriteFilterTypeUseCase provideSaveFavoriteFilterTypeUseCase(
      FavoriteRepository favoriteRepository) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module hands back
    // null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSaveFavoriteFilterTypeUseCase(favoriteRepository));
  }
}
