/*
 * Builds V6HomeNewerEnderChartViewModel instances for Dagger from the newer-contents and
 * ender-contents repository providers. Each get call reads both providers and passes the values to
 * newInstance, which calls the view model constructor. Unlike the pager view model factory, it
 * takes no SavedStateHandle.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.EnderContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.NewerContentsRepository;

public final class V6HomeNewerEnderChartViewModel_Factory implements Factory<V6HomeNewerEnderChartViewModel> {
  private final Provider<NewerContentsRepository> newerRepositoryProvider;

  private final Provider<EnderContentsRepository> enderRepositoryProvider;

  public V6HomeNewerEnderChartViewModel_Factory(
      Provider<NewerContentsRepository> newerRepositoryProvider,
      Provider<EnderContentsRepository> enderRepositoryProvider) {
    this.newerRepositoryProvider = newerRepositoryProvider;
    this.enderRepositoryProvider = enderRepositoryProvider;
  }

  @Override
  public V6HomeNewerEnderChartViewModel get() {
    // Both providers are read on every call, so each call produces a new view model.
    return newInstance(newerRepositoryProvider.get(), enderRepositoryProvider.get());
  }

  public static V6HomeNewerEnderChartViewModel_Factory create(
      Provider<NewerContentsRepository> newerRepositoryProvider,
      Provider<EnderContentsRepository> enderRepositoryProvider) {
    return new V6HomeNewerEnderChartViewModel_Factory(newerRepositoryProvider, enderRepositoryProvider);
  }

  /**
   * The parameter order must match the view model constructor. This method can also be called
   * directly with ready-made repositories.
   */
  public static V6HomeNewerEnderChartViewModel newInstance(
      NewerContentsRepository newerRepository, EnderContentsRepository enderRepository) {
    return new V6HomeNewerEnderChartViewModel(newerRepository, enderRepository);
  }
}
