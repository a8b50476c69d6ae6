/*
 * Builds V6HomeNewerEnderChartPagerViewModel instances for Dagger from three providers: a
 * SavedStateHandle, a newer-contents repository and an ender-contents repository. Each get call
 * reads all three providers in order and passes the values to newInstance, which calls the view
 * model constructor. create and the public constructor both just wrap the providers.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.repository.EnderContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.NewerContentsRepository;

public final class V6HomeNewerEnderChartPagerViewModel_Factory implements Factory<V6HomeNewerEnderChartPagerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NewerContentsRepository> newerRepositoryProvider;

  private final Provider<EnderContentsRepository> enderRepositoryProvider;

  public V6HomeNewerEnderChartPagerViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NewerContentsRepository> newerRepositoryProvider,
      Provider<EnderContentsRepository> enderRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.newerRepositoryProvider = newerRepositoryProvider;
    this.enderRepositoryProvider = enderRepositoryProvider;
  }

  @Override
  public V6HomeNewerEnderChartPagerViewModel get() {
    // Every provider is read on each call, so each call returns a new view model. The argument
    // order must follow newInstance's parameters.
    return newInstance(savedStateHandleProvider.get(), newerRepositoryProvider.get(), enderRepositoryProvider.get());
  }

  public static V6HomeNewerEnderChartPagerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NewerContentsRepository> newerRepositoryProvider,
      Provider<EnderContentsRepository> enderRepositoryProvider) {
    return new V6HomeNewerEnderChartPagerViewModel_Factory(savedStateHandleProvider, newerRepositoryProvider, enderRepositoryProvider);
  }

  /**
   * Callers that already hold the dependencies can use this method directly, without providers.
   * Its parameter list must match the view model constructor.
   */
  public static V6HomeNewerEnderChartPagerViewModel newInstance(
      SavedStateHandle savedStateHandle, NewerContentsRepository newerRepository,
      EnderContentsRepository enderRepository) {
    return new V6HomeNewerEnderChartPagerViewModel(savedStateHandle, newerRepository, enderRepository);
  }
}
