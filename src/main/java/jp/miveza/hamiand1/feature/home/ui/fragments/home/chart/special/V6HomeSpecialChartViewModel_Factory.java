/*
 * Builds V6HomeSpecialChartViewModel instances for Dagger. Each call to get resolves a
 * SpecialContentsRepository from the provider and passes it to the constructor.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.SpecialContentsRepository;

public final class V6HomeSpecialChartViewModel_Factory implements Factory<V6HomeSpecialChartViewModel> {
  /**
   * Read on every get call, so whether instances share the repository depends on that binding's
   * scope.
   */
  private final Provider<SpecialContentsRepository> specialContentsRepositoryProvider;

  public V6HomeSpecialChartViewModel_Factory(
      Provider<SpecialContentsRepository> specialContentsRepositoryProvider) {
    this.specialContentsRepositoryProvider = specialContentsRepositoryProvider;
  }

  @Override
  public V6HomeSpecialChartViewModel get() {
    return newInstance(specialContentsRepositoryProvider.get());
  }

  public static V6HomeSpecialChartViewModel_Factory create(
      Provider<SpecialContentsRepository> specialContentsRepositoryProvider) {
    return new V6HomeSpecialChartViewModel_Factory(specialContentsRepositoryProvider);
  }

  /**
   * Creates the view model from a repository that is already resolved, without touching the
   * provider; get routes through here.
   */
  public static V6HomeSpecialChartViewModel newInstance(
      SpecialContentsRepository specialContentsRepository) {
    return new V6HomeSpecialChartViewModel(specialContentsRepository);
  }
}
