/*
 * Supplies GetFavoriteFilterTypeUseCase to Dagger from a FavoriteRepository. get() fetches the
 * repository from its provider and passes it to
 * UseCaseModule.INSTANCE.provideGetFavoriteFilterTypeUseCase, which builds the use case; a null
 * return throws NullPointerException instead of being injected.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository;
import jp.miveza.hamiand1.tver.domain.usecase.GetFavoriteFilterTypeUseCase;

public final class UseCaseModule_ProvideGetFavoriteFilterTypeUseCaseFactory implements Factory<GetFavoriteFilterTypeUseCase> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Stores the provider only; the repository is not requested until get().
   */
  public UseCaseModule_ProvideGetFavoriteFilterTypeUseCaseFactory(Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public GetFavoriteFilterTypeUseCase get() {
    return provideGetFavoriteFilterTypeUseCase(favoriteRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetFavoriteFilterTypeUseCaseFactory create(Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new UseCaseModule_ProvideGetFavoriteFilterTypeUseCaseFactory(favoriteRepositoryProvider);
  }

  /**
   * Static route for callers that already hold a FavoriteRepository; same module call and null
   * check as get().
   */
  public static GetFavoriteFilterTypeUseCase provideGetFavoriteFilterTypeUseCase(FavoriteRepository favoriteRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetFavoriteFilterTypeUseCase(favoriteRepository));
  }
}
