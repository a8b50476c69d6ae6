/*
 * Builds SimpleTabViewModel objects for Dagger from four providers: the saved-state handle, the
 * live-episode status use case, the category home load use case and the category home
 * resume-unregister use case. get() resolves all four on each call and passes them to newInstance
 * in constructor order. The factory itself holds no state beyond these providers.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.usecase.CategoryHomeLoadUseCase;
import jp.miveza.hamiand1.tver.core.domain.usecase.CheckLiveEpisodeStatusUseCase;

public final class SimpleTabViewModel_Factory implements Factory<SimpleTabViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CheckLiveEpisodeStatusUseCase> checkLiveEpisodeStatusUseCaseProvider;

  private final Provider<CategoryHomeLoadUseCase> categoryHomeLoadUseCaseProvider;

  /**
   * Bound to CategoryHomeResumeUnregisterUseCase, not HomeResumeUnregisterUseCase, although both
   * are built from the same presenter type.
   */
  private final Provider<CategoryHomeResumeUnregisterUseCase> resumeUnregisterUseCaseProvider;

  public SimpleTabViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckLiveEpisodeStatusUseCase> checkLiveEpisodeStatusUseCaseProvider,
      Provider<CategoryHomeLoadUseCase> categoryHomeLoadUseCaseProvider,
      Provider<CategoryHomeResumeUnregisterUseCase> resumeUnregisterUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.checkLiveEpisodeStatusUseCaseProvider = checkLiveEpisodeStatusUseCaseProvider;
    this.categoryHomeLoadUseCaseProvider = categoryHomeLoadUseCaseProvider;
    this.resumeUnregisterUseCaseProvider = resumeUnregisterUseCaseProvider;
  }

  @Override
  public SimpleTabViewModel get() {
    // The providers are called left to right in argument order, so any resolution side effects
    // happen in that order. Each call yields a new ViewModel.
    return newInstance(savedStateHandleProvider.get(), checkLiveEpisodeStatusUseCaseProvider.get(), categoryHomeLoadUseCaseProvider.get(), resumeUnregisterUseCaseProvider.get());
  }

  public static SimpleTabViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckLiveEpisodeStatusUseCase> checkLiveEpisodeStatusUseCaseProvider,
      Provider<CategoryHomeLoadUseCase> categoryHomeLoadUseCaseProvider,
      Provider<CategoryHomeResumeUnregisterUseCase> resumeUnregisterUseCaseProvider) {
    return new SimpleTabViewModel_Factory(savedStateHandleProvider, checkLiveEpisodeStatusUseCaseProvider, categoryHomeLoadUseCaseProvider, resumeUnregisterUseCaseProvider);
  }

  /**
   * Passes the four arguments unchanged, in the order they arrive, to the SimpleTabViewModel
   * constructor. Reordering these parameters would require the same change in get() and create().
   */
  public static SimpleTabViewModel newInstance(SavedStateHandle savedStateHandle,
      CheckLiveEpisodeStatusUseCase checkLiveEpisodeStatusUseCase,
      CategoryHomeLoadUseCase categoryHomeLoadUseCase,
      CategoryHomeResumeUnregisterUseCase resumeUnregisterUseCase) {
    return new SimpleTabViewModel(savedStateHandle, checkLiveEpisodeStatusUseCase, categoryHomeLoadUseCase, resumeUnregisterUseCase);
  }
}
