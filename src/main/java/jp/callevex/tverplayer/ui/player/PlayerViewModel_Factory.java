/*
 * Builds PlayerViewModel instances for the dependency graph by taking an Application and a
 * SavedStateHandle from two providers and passing them to the view model's constructor.
 */
package jp.callevex.tverplayer.ui.player;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlayerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Both providers are asked again on each call, and newInstance always runs the constructor, so
    // every get() returns a new PlayerViewModel.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static PlayerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlayerViewModel_Factory(applicationProvider, savedStateHandleProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold the Application and the
   * SavedStateHandle.
   */
  public static PlayerViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new PlayerViewModel(application, savedStateHandle);
  }
}
