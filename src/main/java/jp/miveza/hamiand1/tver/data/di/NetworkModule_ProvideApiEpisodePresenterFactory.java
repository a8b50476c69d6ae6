/*
 * Hands out ApiEpisodePresenter instances built by NetworkModule.provideApiEpisodePresenter. That
 * method takes no inputs, so one factory object with no state is shared by every caller.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenter;

public final class NetworkModule_ProvideApiEpisodePresenterFactory implements Factory<ApiEpisodePresenter> {
  @Override
  public ApiEpisodePresenter get() {
    return provideApiEpisodePresenter();
  }

  public static NetworkModule_ProvideApiEpisodePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiEpisodePresenter provideApiEpisodePresenter() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiEpisodePresenter());
  }

  /**
   * The holder class puts off creating the shared factory until create() first reads it. JVM class
   * initialization then creates it exactly once.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideApiEpisodePresenterFactory INSTANCE = new NetworkModule_ProvideApiEpisodePresenterFactory();
  }
}
