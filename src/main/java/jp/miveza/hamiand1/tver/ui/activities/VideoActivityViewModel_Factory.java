/*
 * Creates VideoActivityViewModel instances for Dagger, pulling a SelectVodPlayerUseCase from its
 * provider each time get() runs and passing it to the constructor through newInstance. It works
 * with VideoActivityViewModel_HiltModules, which binds the view-model into a map keyed by its
 * class.
 */
package jp.miveza.hamiand1.tver.ui.activities;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.SelectVodPlayerUseCase;

public final class VideoActivityViewModel_Factory implements Factory<VideoActivityViewModel> {
  private final Provider<SelectVodPlayerUseCase> selectVodPlayerUseCaseProvider;

  public VideoActivityViewModel_Factory(
      Provider<SelectVodPlayerUseCase> selectVodPlayerUseCaseProvider) {
    this.selectVodPlayerUseCaseProvider = selectVodPlayerUseCaseProvider;
  }

  @Override
  public VideoActivityViewModel get() {
    return newInstance(selectVodPlayerUseCaseProvider.get());
  }

  public static VideoActivityViewModel_Factory create(
      Provider<SelectVodPlayerUseCase> selectVodPlayerUseCaseProvider) {
    // create only stores the provider, and nothing is resolved until get() is called.
    return new VideoActivityViewModel_Factory(selectVodPlayerUseCaseProvider);
  }

  public static VideoActivityViewModel newInstance(
      SelectVodPlayerUseCase selectVodPlayerUseCase) {
    return new VideoActivityViewModel(selectVodPlayerUseCase);
  }
}
