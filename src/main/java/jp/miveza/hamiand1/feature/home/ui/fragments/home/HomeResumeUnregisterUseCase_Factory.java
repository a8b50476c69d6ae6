package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.presenters.api.V6HomeApiResumeRegistrationPresenter;

/**
 * Creates HomeResumeUnregisterUseCase objects for Dagger. get() resolves a
 * V6HomeApiResumeRegistrationPresenter from the stored provider and passes it through newInstance
 * into the use case constructor.
 */
public final class HomeResumeUnregisterUseCase_Factory implements Factory<HomeResumeUnregisterUseCase> {
  private final Provider<V6HomeApiResumeRegistrationPresenter> resumePresenterProvider;

  public HomeResumeUnregisterUseCase_Factory(
      Provider<V6HomeApiResumeRegistrationPresenter> resumePresenterProvider) {
    this.resumePresenterProvider = resumePresenterProvider;
  }

  @Override
  public HomeResumeUnregisterUseCase get() {
    // The provider is queried on every call, so each use case receives whatever presenter the
    // provider hands out at that moment.
    return newInstance(resumePresenterProvider.get());
  }

  public static HomeResumeUnregisterUseCase_Factory create(
      Provider<V6HomeApiResumeRegistrationPresenter> resumePresenterProvider) {
    return new HomeResumeUnregisterUseCase_Factory(resumePresenterProvider);
  }

  public static HomeResumeUnregisterUseCase newInstance(
      V6HomeApiResumeRegistrationPresenter resumePresenter) {
    return new HomeResumeUnregisterUseCase(resumePresenter);
  }
}
