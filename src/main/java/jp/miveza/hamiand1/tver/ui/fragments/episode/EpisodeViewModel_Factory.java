/*
 * Builds EpisodeViewModel objects that need two values from the caller, an episode ID and a
 * version, plus a SavedStateHandle and a GetCdnEpisodeUseCase from providers. It does not
 * implement Dagger's Factory because get() takes arguments. EpisodeViewModel_Factory_Impl wraps it
 * so it can serve as EpisodeViewModel.Factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.episode;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.GetCdnEpisodeUseCase;

public final class EpisodeViewModel_Factory {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetCdnEpisodeUseCase> getCdnEpisodeUseCaseProvider;

  public EpisodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCdnEpisodeUseCase> getCdnEpisodeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCdnEpisodeUseCaseProvider = getCdnEpisodeUseCaseProvider;
  }

  /**
   * The caller's arguments pass through unchanged, while both providers are queried on every call.
   * For example, get("ep1", 2) yields a view-model built with "ep1", 2 and freshly fetched
   * dependencies.
   */
  public EpisodeViewModel get(String episodeID, int version) {
    return newInstance(episodeID, version, savedStateHandleProvider.get(), getCdnEpisodeUseCaseProvider.get());
  }

  public static EpisodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCdnEpisodeUseCase> getCdnEpisodeUseCaseProvider) {
    return new EpisodeViewModel_Factory(savedStateHandleProvider, getCdnEpisodeUseCaseProvider);
  }

  public static EpisodeViewModel newInstance(String episodeID, int version,
      SavedStateHandle savedStateHandle, GetCdnEpisodeUseCase getCdnEpisodeUseCase) {
    return new EpisodeViewModel(episodeID, version, savedStateHandle, getCdnEpisodeUseCase);
  }
}
