/*
 * Supplies a TVerApiDatasource from four inputs: an Android Context and the episode, next-content
 * and resume-registration API presenters. get reads each provider and hands the four values to
 * DatasourceModule.provideTVerApiDatasource, whose result is checked for null before it is
 * returned.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource;
import jp.miveza.hamiand1.tver.presenters.api.ApiEpisodePresenter;
import jp.miveza.hamiand1.tver.presenters.api.ApiNextContentPresenter;
import jp.miveza.hamiand1.tver.presenters.api.ApiResumeRegistrationPresenter;

public final class DatasourceModule_ProvideTVerApiDatasourceFactory implements Factory<TVerApiDatasource> {
  /**
   * All four providers stay unresolved until get, so building the factory creates no presenter.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiEpisodePresenter> apiEpisodePresenterProvider;

  private final Provider<ApiNextContentPresenter> apiNextContentPresenterProvider;

  private final Provider<ApiResumeRegistrationPresenter> apiResumeRegistrationPresenterProvider;

  public DatasourceModule_ProvideTVerApiDatasourceFactory(Provider<Context> contextProvider,
      Provider<ApiEpisodePresenter> apiEpisodePresenterProvider,
      Provider<ApiNextContentPresenter> apiNextContentPresenterProvider,
      Provider<ApiResumeRegistrationPresenter> apiResumeRegistrationPresenterProvider) {
    this.contextProvider = contextProvider;
    this.apiEpisodePresenterProvider = apiEpisodePresenterProvider;
    this.apiNextContentPresenterProvider = apiNextContentPresenterProvider;
    this.apiResumeRegistrationPresenterProvider = apiResumeRegistrationPresenterProvider;
  }

  @Override
  public TVerApiDatasource get() {
    // Arguments are passed in the module method's parameter order. Each get reads all four
    // providers again, so any unscoped input is built anew for each datasource.
    return provideTVerApiDatasource(contextProvider.get(), apiEpisodePresenterProvider.get(), apiNextContentPresenterProvider.get(), apiResumeRegistrationPresenterProvider.get());
  }

  public static DatasourceModule_ProvideTVerApiDatasourceFactory create(Provider<Context> contextProvider,
      Provider<ApiEpisodePresenter> apiEpisodePresenterProvider,
      Provider<ApiNextContentPresenter> apiNextContentPresenterProvider,
      Provider<ApiResumeRegistrationPresenter> apiResumeRegistrationPresenterProvider) {
    // Same four providers, in the same order as the constructor.
    return new DatasourceModule_ProvideTVerApiDatasourceFactory(contextProvider, apiEpisodePresenterProvider, apiNextContentPresenterProvider, apiResumeRegistrationPresenterProvider);
  }

  public static TVerApiDatasource provideTVerApiDatasource(Context context, ApiEpisodePresenter apiEpisodePresenter, ApiNextContentPresenter apiNextContentPresenter, ApiResumeRegistrationPresenter apiResumeRegistrationPresenter) {
    // Usable without providers when the caller already holds the four values; a null module result
    // throws.
    return Preconditions.checkNotNullFromProvides(DatasourceModule.INSTANCE.provideTVerApiDatasource(context, apiEpisodePresenter, apiNextContentPresenter, apiResumeRegistrationPresenter));
  }
}
