/*
 * Builds ApiNextContentPresenter objects through NetworkModule. It needs no dependencies, so
 * create() always returns the same shared factory.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.presenters.api.ApiNextContentPresenter;

public final class NetworkModule_ProvideApiNextContentPresenterFactory implements Factory<ApiNextContentPresenter> {
  @Override
  public ApiNextContentPresenter get() {
    return provideApiNextContentPresenter();
  }

  public static NetworkModule_ProvideApiNextContentPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiNextContentPresenter provideApiNextContentPresenter() {
    // checkNotNullFromProvides throws if the module method returns null, so a caller never
    // receives a null presenter.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiNextContentPresenter());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideApiNextContentPresenterFactory INSTANCE = new NetworkModule_ProvideApiNextContentPresenterFactory();
  }
}
