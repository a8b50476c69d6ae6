/*
 * Builds GetFavoriteFilterTypeUseCaseImpl for Dagger: get() asks the FavoriteRepository provider
 * for a repository and newInstance hands it to the constructor, giving a new object each call.
 */
package jp.miveza.hamiand1.tver.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFavoriteFilterTypeUseCaseImpl_Factory implements Factory<GetFavoriteFilterTypeUseCaseImpl> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public GetFavoriteFilterTypeUseCaseImpl_Factory(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public GetFavoriteFilterTypeUseCaseImpl get() {
    // If the provider throws, no use case is built and the exception reaches the caller.
    return newInstance(favoriteRepositoryProvider.get());
  }

  public static GetFavoriteFilterTypeUseCaseImpl_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new GetFavoriteFilterTypeUseCaseImpl_Factory(favoriteRepositoryProvider);
  }

  // Usable without Dagger when a FavoriteRepository is already at hand.
  public static GetFavoriteFilterTypeUseCaseImpl newInstance(
      FavoriteRepository favoriteRepository) {
    return new GetFavoriteFilterTypeUseCaseImpl(favoriteRepository);
  }
}
