/*
 * Creates CategoryHomeResumeUnregisterUseCase objects for Dagger. The factory holds a provider of
 * V6HomeApiResumeRegistrationPresenter. get() resolves one presenter per call and passes it
 * through newInstance into the use case constructor.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.feature.home.presenters.api.V6HomeApiResumeRegistrationPresenter;

public final class CategoryHomeResumeUnregisterUseCase_Factory implements Factory<CategoryHomeResumeUnregisterUseCase> {
  private final Provider<V6HomeApiResumeRegistrationPresenter> resumePresenterProvider;

  public CategoryHomeResumeUnregisterUseCase_Factory(
      Provider<V6HomeApiResumeRegistrationPresenter> resumePresenterProvider) {
    this.resumePresenterProvider = resumePresenterProvider;
  }

  @Override
  public CategoryHomeResumeUnregisterUseCase get() {
    // A presenter is requested on every call. Two use cases share a presenter only if the provider
    // returns the same object both times.
    return newInstance(resumePresenterProvider.get());
  }

  public static CategoryHomeResumeUnregisterUseCase_Factory create(
      Provider<V6HomeApiResumeRegistrationPresenter> resumePresenterProvider) {
    return new CategoryHomeResumeUnregisterUseCase_Factory(resumePresenterProvider);
  }

  public static CategoryHomeResumeUnregisterUseCase newInstance(
      V6HomeApiResumeRegistrationPresenter resumePresenter) {
    return new CategoryHomeResumeUnregisterUseCase(resumePresenter);
  }
}
