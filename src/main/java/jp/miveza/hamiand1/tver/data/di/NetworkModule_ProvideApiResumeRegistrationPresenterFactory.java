/*
 * Provides ApiResumeRegistrationPresenter instances from NetworkModule, with no inputs.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter;

public final class NetworkModule_ProvideApiResumeRegistrationPresenterFactory implements Factory<ApiResumeRegistrationPresenter> {
  @Override
  public ApiResumeRegistrationPresenter get() {
    return provideApiResumeRegistrationPresenter();
  }

  /**
   * Returns the same factory object on every call. Each get() on it still calls the module method
   * again, so a presenter is not reused unless the module itself reuses one.
   */
  public static NetworkModule_ProvideApiResumeRegistrationPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiResumeRegistrationPresenter provideApiResumeRegistrationPresenter() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiResumeRegistrationPresenter());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideApiResumeRegistrationPresenterFactory INSTANCE = new NetworkModule_ProvideApiResumeRegistrationPresenterFactory();
  }
}
