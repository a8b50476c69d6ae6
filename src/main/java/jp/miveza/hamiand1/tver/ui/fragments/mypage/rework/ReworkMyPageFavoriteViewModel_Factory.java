/*
 * Builds ReworkMyPageFavoriteViewModel objects for Dagger from providers of the save and get
 * favorite filter type use cases. create() wraps the two providers in a new factory. Each get()
 * takes one value from each provider and passes them to newInstance(), save first and get second,
 * and newInstance() calls the view model constructor. Nothing is cached here, so every get() call
 * builds a new view model.
 */
package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.GetFavoriteFilterTypeUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.SaveFavoriteFilterTypeUseCase;

public final class ReworkMyPageFavoriteViewModel_Factory implements Factory<ReworkMyPageFavoriteViewModel> {
  private final Provider<SaveFavoriteFilterTypeUseCase> saveFavoriteFilterTypeUseCaseProvider;

  private final Provider<GetFavoriteFilterTypeUseCase> getFavoriteFilterTypeUseCaseProvider;

  public ReworkMyPageFavoriteViewModel_Factory(
      Provider<SaveFavoriteFilterTypeUseCase> saveFavoriteFilterTypeUseCaseProvider,
      Provider<GetFavoriteFilterTypeUseCase> getFavoriteFilterTypeUseCaseProvider) {
    this.saveFavoriteFilterTypeUseCaseProvider = saveFavoriteFilterTypeUseCaseProvider;
    this.getFavoriteFilterTypeUseCaseProvider = getFavoriteFilterTypeUseCaseProvider;
  }

  @Override
  public ReworkMyPageFavoriteViewModel get() {
    // Providers are read at call time, not at construction, so each view model gets whatever the
    // bindings supply at that moment.
    return newInstance(saveFavoriteFilterTypeUseCaseProvider.get(), getFavoriteFilterTypeUseCaseProvider.get());
  }

  public static ReworkMyPageFavoriteViewModel_Factory create(
      Provider<SaveFavoriteFilterTypeUseCase> saveFavoriteFilterTypeUseCaseProvider,
      Provider<GetFavoriteFilterTypeUseCase> getFavoriteFilterTypeUseCaseProvider) {
    return new ReworkMyPageFavoriteViewModel_Factory(saveFavoriteFilterTypeUseCaseProvider, getFavoriteFilterTypeUseCaseProvider);
  }

  /**
   * Builds a view model from ready-made use cases with no providers involved; the argument order
   * must match the constructor's, save before get.
   */
  public static ReworkMyPageFavoriteViewModel newInstance(
      SaveFavoriteFilterTypeUseCase saveFavoriteFilterTypeUseCase,
      GetFavoriteFilterTypeUseCase getFavoriteFilterTypeUseCase) {
    return new ReworkMyPageFavoriteViewModel(saveFavoriteFilterTypeUseCase, getFavoriteFilterTypeUseCase);
  }
}
