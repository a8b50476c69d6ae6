/*
 * Builds WalkThroughViewModel instances for Dagger from six stored providers: two presenters,
 * three use cases and an Android Context. get() resolves each provider at call time and passes the
 * results, in constructor order, to newInstance, which calls the constructor, so each get()
 * returns a new view model. create() wires the providers in, and newInstance serves callers that
 * already hold all six dependencies.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.domain.usecase.AffinityUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.ClearQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.presenters.api.ApiRankingDetailPresenter;
import jp.miveza.hamiand1.tver.presenters.sdk.SdkUpdateAgreementVersionPresenter;

public final class WalkThroughViewModel_Factory implements Factory<WalkThroughViewModel> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get(). All six
   * fields are set once, in the constructor.
   */
  private final Provider<ApiRankingDetailPresenter> apiRankingDetailPresenterProvider;

  private final Provider<SdkUpdateAgreementVersionPresenter> sdkUpdateAgreementVersionPresenterProvider;

  private final Provider<AffinityUseCase> affinityUseCaseProvider;

  private final Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider;

  private final Provider<ClearQuestionnaireUseCase> clearQuestionnaireUseCaseProvider;

  /**
   * The Context comes through a provider like the other dependencies, so it is requested again on
   * each get().
   */
  private final Provider<Context> contextProvider;

  public WalkThroughViewModel_Factory(
      Provider<ApiRankingDetailPresenter> apiRankingDetailPresenterProvider,
      Provider<SdkUpdateAgreementVersionPresenter> sdkUpdateAgreementVersionPresenterProvider,
      Provider<AffinityUseCase> affinityUseCaseProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider,
      Provider<ClearQuestionnaireUseCase> clearQuestionnaireUseCaseProvider,
      Provider<Context> contextProvider) {
    this.apiRankingDetailPresenterProvider = apiRankingDetailPresenterProvider;
    this.sdkUpdateAgreementVersionPresenterProvider = sdkUpdateAgreementVersionPresenterProvider;
    this.affinityUseCaseProvider = affinityUseCaseProvider;
    this.getQuestionnaireUseCaseProvider = getQuestionnaireUseCaseProvider;
    this.clearQuestionnaireUseCaseProvider = clearQuestionnaireUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalkThroughViewModel get() {
    // The argument order matches newInstance: ranking-detail presenter, agreement-version
    // presenter, affinity, get-questionnaire, clear-questionnaire, then context. Java evaluates
    // arguments left to right, so the providers are asked in that same order.
    return newInstance(apiRankingDetailPresenterProvider.get(), sdkUpdateAgreementVersionPresenterProvider.get(), affinityUseCaseProvider.get(), getQuestionnaireUseCaseProvider.get(), clearQuestionnaireUseCaseProvider.get(), contextProvider.get());
  }

  public static WalkThroughViewModel_Factory create(
      Provider<ApiRankingDetailPresenter> apiRankingDetailPresenterProvider,
      Provider<SdkUpdateAgreementVersionPresenter> sdkUpdateAgreementVersionPresenterProvider,
      Provider<AffinityUseCase> affinityUseCaseProvider,
      Provider<GetQuestionnaireUseCase> getQuestionnaireUseCaseProvider,
      Provider<ClearQuestionnaireUseCase> clearQuestionnaireUseCaseProvider,
      Provider<Context> contextProvider) {
    return new WalkThroughViewModel_Factory(apiRankingDetailPresenterProvider, sdkUpdateAgreementVersionPresenterProvider, affinityUseCaseProvider, getQuestionnaireUseCaseProvider, clearQuestionnaireUseCaseProvider, contextProvider);
  }

  /**
   * The Context is passed on as given. Whether it is an application or an activity context depends
   * on the binding that supplies contextProvider.
   */
  public static WalkThroughViewModel newInstance(
      ApiRankingDetailPresenter apiRankingDetailPresenter,
      SdkUpdateAgreementVersionPresenter sdkUpdateAgreementVersionPresenter,
      AffinityUseCase affinityUseCase, GetQuestionnaireUseCase getQuestionnaireUseCase,
      ClearQuestionnaireUseCase clearQuestionnaireUseCase, Context context) {
    return new WalkThroughViewModel(apiRankingDetailPresenter, sdkUpdateAgreementVersionPresenter, affinityUseCase, getQuestionnaireUseCase, clearQuestionnaireUseCase, context);
  }
}
