package jp.miveza.hamiand1.tver;

import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import jp.miveza.hamiand1.feature.home.presenters.api.V6HomeApiResumeRegistrationPresenter;
import jp.miveza.hamiand1.feature.home.repository.EnderContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.HomeContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.NewerContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.RankingContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.SeriesContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.SpecialContentsRepository;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.CategoryHomeResumeUnregisterUseCase;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.HomeResumeUnregisterUseCase;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.SimpleTabViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartViewModel;
import jp.miveza.hamiand1.feature.home.usecase.CategoryHomeLoadUseCase;
import jp.miveza.hamiand1.feature.home.usecase.GetSeriesUseCase;
import jp.miveza.hamiand1.feature.home.usecase.HomeLoadUseCase;
import jp.miveza.hamiand1.tver.core.domain.usecase.CheckLiveEpisodeStatusUseCase;
import jp.miveza.hamiand1.tver.core.domain.usecase.PendingPushNotification;
import jp.miveza.hamiand1.tver.core.domain.usecase.UpdateAcceptPersonalizedAdSettingUseCase;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetTutorialRecommendUseCaseFactory;
import jp.miveza.hamiand1.tver.domain.usecase.AffinityUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.ClearQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.CreateEpisodeHistoryUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.DeterminationOfDialogKindUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetAdPrefixUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetAdTemplateIdUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetAdvertisingUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetBroadcasterIdUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetCdnEpisodeUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetEpisodeInfoUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetFavoriteFilterTypeUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetMediaUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetProfileUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendEpisodeUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetRecommendInterestUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetStreaksApiKeyUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetTalentUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetTutorialRecommendUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetVodContentUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetVodNextContentUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.GetVodSettingUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.IncrementVodWatchCountUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.RegisterInterestUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.RegisterLaterUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.RegisterResumeUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.ResisterFavoriteUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.ResisterGoodUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.SaveFavoriteFilterTypeUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.SetQuestionnaireUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.SetVodSettingUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.VerifyZipCodeUseCase;
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.setting.AutoPlaySettingViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingQuestionnaireViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewViewModel;
import jp.callevex.tverplayer.ui.player.PlayerViewModel;

/**
 * This is the root holder for the application's component graph. The private constructor blocks
 * instantiation, so builder() is the only entry point.
 */
public final class DaggerTVerApplication_HiltComponents_SingletonC {
  private DaggerTVerApplication_HiltComponents_SingletonC() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This is a view-level component nested under a fragment. It keeps every ancestor component so
   * bindings can be resolved from the singleton, activity-retained, activity or fragment level.
   * The View passed to the constructor is not kept in a field here.
   */
  private static final class ViewWithFragmentCImpl extends TVerApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * This self-reference mirrors the ancestor fields, so nested code can name this component the
     * same way it names its parents.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * A separate instance exists per ViewModel creation. It is tied to that ViewModel's
   * SavedStateHandle and lifecycle, and its parents are only the singleton and activity-retained
   * components, never an activity or fragment.
   */
  private static final class ViewModelCImpl extends TVerApplication_HiltComponents.ViewModelC {
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AutoPlaySettingViewModel> autoPlaySettingViewModelProvider;

    private Provider<LegacyStreaksEpisodeViewModel.Factory> factoryProvider;

    private Provider<QuestionnaireDialogViewModel.Factory> factoryProvider2;

    private Provider<TagQuestionDialogViewModel.Factory> factoryProvider3;

    private Provider<LoginAccountCreatingViewModel> loginAccountCreatingViewModelProvider;

    private Provider<NotificationPermissionReasonViewModel> notificationPermissionReasonViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<QuestionnaireViewModel> questionnaireViewModelProvider;

    private Provider<ReworkMyPageFavoriteViewModel> reworkMyPageFavoriteViewModelProvider;

    private Provider<SearchTopViewModel> searchTopViewModelProvider;

    private Provider<SettingQuestionnaireViewModel> settingQuestionnaireViewModelProvider;

    private Provider<SettingTopViewModel> settingTopViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TalentViewModel> talentViewModelProvider;

    private Provider<WalkThroughViewModel> walkThroughViewModelProvider;

    private Provider<WebViewViewModel> webViewViewModelProvider;

    private Provider<AffinityUseCase> provideAffinityUseCaseProvider;

    private Provider<CategoryHomeLoadUseCase> provideCategoryHomeLoadUseCaseProvider;

    private Provider<CheckLiveEpisodeStatusUseCase> provideCheckLiveEpisodeStatusUseCaseProvider;

    private Provider<ClearQuestionnaireUseCase> provideClearQuestionnaireUseCaseProvider;

    private Provider<CreateEpisodeHistoryUseCase> provideCreateEpisodeHistoryProvider;

    private Provider<EnderContentsRepository> provideEnderContentsRepositoryProvider;

    private Provider<GetAdPrefixUseCase> provideGetAdPrefixUseCaseProvider;

    private Provider<GetAdTemplateIdUseCase> provideGetAdTemplateIdUseCaseProvider;

    private Provider<GetAdvertisingUseCase> provideGetAdvertisingUseCaseProvider;

    private Provider<GetBroadcasterIdUseCase> provideGetBroadcasterIdUseCaseProvider;

    /**
     * Despite its name, this field holds the UpdateAcceptPersonalizedAdSettingUseCase provider.
     * The GetCdnEpisodeUseCase provider is provideGetCdnEpisodeProvider2, so check the generic
     * type, not the name, before rewiring either one.
     */
    private Provider<UpdateAcceptPersonalizedAdSettingUseCase> provideGetCdnEpisodeProvider;

    private Provider<GetCdnEpisodeUseCase> provideGetCdnEpisodeProvider2;

    private Provider<GetEpisodeInfoUseCase> provideGetEpisodeInfoUseCaseProvider;

    private Provider<GetFavoriteFilterTypeUseCase> provideGetFavoriteFilterTypeUseCaseProvider;

    private Provider<GetMediaUseCase> provideGetMediaUseCaseProvider;

    private Provider<GetProfileUseCase> provideGetProfileUseCaseProvider;

    private Provider<GetQuestionnaireUseCase> provideGetQuestionnaireUseCaseProvider;

    private Provider<GetRecommendEpisodeUseCase> provideGetRecommendEpisodeUseCaseProvider;

    private Provider<GetRecommendInterestUseCase> provideGetRecommendInterestUseCaseProvider;

    private Provider<GetSeriesUseCase> provideGetSeriesUseCaseProvider;

    private Provider<GetStreaksApiKeyUseCase> provideGetStreaksApiKeyUseCaseProvider;

    private Provider<GetTalentUseCase> provideGetTalentUseCaseProvider;

    private Provider<GetVodContentUseCase> provideGetVodContentUseCaseProvider;

    private Provider<GetVodNextContentUseCase> provideGetVodNextContentUseCaseProvider;

    private Provider<GetVodSettingUseCase> provideGetVodSettingUseCaseProvider;

    private Provider<HomeContentsRepository> provideHomeContentsRepositoryProvider;

    private Provider<HomeLoadUseCase> provideHomeLoadUseCaseProvider;

    private Provider<IncrementVodWatchCountUseCase> provideIncrementVodWatchCountUseCaseProvider;

    /**
     * This field is named after "is show questionnaire" but supplies
     * DeterminationOfDialogKindUseCase. Match it by type when tracing which view models receive
     * it.
     */
    private Provider<DeterminationOfDialogKindUseCase> provideIsShowQuestionnaireUseCaseProvider;

    private Provider<NewerContentsRepository> provideNewerContentsRepositoryProvider;

    private Provider<PendingPushNotification> providePendingPushNotificationProvider;

    private Provider<RankingContentsRepository> provideRankingContentsRepositoryProvider;

    private Provider<RegisterInterestUseCase> provideRegisterInterestUseCaseProvider;

    private Provider<RegisterLaterUseCase> provideRegisterLaterUseCaseProvider;

    private Provider<RegisterResumeUseCase> provideRegisterResumeUseCaseProvider;

    private Provider<ResisterFavoriteUseCase> provideResisterFavoriteUseCaseProvider;

    private Provider<ResisterGoodUseCase> provideResisterGoodUseCaseProvider;

    private Provider<SaveFavoriteFilterTypeUseCase> provideSaveFavoriteFilterTypeUseCaseProvider;

    private Provider<SeriesContentsRepository> provideSeriesContentsRepositoryProvider;

    private Provider<SetQuestionnaireUseCase> provideSetQuestionnaireUseCaseProvider;

    private Provider<SetVodSettingUseCase> provideSetVodSettingUseCaseProvider;

    private Provider<SpecialContentsRepository> provideSpecialContentsRepositoryProvider;

    private Provider<VerifyZipCodeUseCase> provideVerifyZipCodeUseCaseProvider;

    private Provider<SimpleTabViewModel> simpleTabViewModelProvider;

    private Provider<V6HomeNewerEnderChartPagerViewModel> v6HomeNewerEnderChartPagerViewModelProvider;

    private Provider<V6HomeNewerEnderChartViewModel> v6HomeNewerEnderChartViewModelProvider;

    private Provider<V6HomeRankingChartPagerViewModel> v6HomeRankingChartPagerViewModelProvider;

    private Provider<V6HomeRankingChartViewModel> v6HomeRankingChartViewModelProvider;

    private Provider<V6HomeSpecialChartViewModel> v6HomeSpecialChartViewModelProvider;

    private Provider<V6HomeViewModel> v6HomeViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The provider fields are non-final and are filled in by initialize. It runs last so the
      // parent component references and savedStateHandle are already assigned. Reading a provider
      // field before this call would return null.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * This builds a new presenter on every call rather than caching one. Only the local storage
     * manager comes from the singleton component, so the same manager instance may back every
     * presenter.
     */
    private V6HomeApiResumeRegistrationPresenter v6HomeApiResumeRegistrationPresenter() {
      return new V6HomeApiResumeRegistrationPresenter(singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * This calls v6HomeApiResumeRegistrationPresenter() again, so this use case gets its own
     * presenter, separate from the one HomeResumeUnregisterUseCase receives.
     */
    private CategoryHomeResumeUnregisterUseCase categoryHomeResumeUnregisterUseCase() {
      return new CategoryHomeResumeUnregisterUseCase(v6HomeApiResumeRegistrationPresenter());
    }

    /**
     * This creates another fresh presenter, so the two unregister use cases never hold the same
     * presenter object even inside one ViewModelCImpl.
     */
    private HomeResumeUnregisterUseCase homeResumeUnregisterUseCase() {
      return new HomeResumeUnregisterUseCase(v6HomeApiResumeRegistrationPresenter());
    }

    /**
     * Each call goes through the module's static provide method with the singleton CDN repository,
     * so callers get whatever that method returns per call, with no scoping in this component.
     */
    private GetTutorialRecommendUseCase getTutorialRecommendUseCase() {
      return UseCaseModule_ProvideGetTutorialRecommendUseCaseFactory.provideGetTutorialRecommendUseCase(singletonCImpl.provideCdnRepositoryProvider.get());
    }
  }

  /**
   * This collects the one required input, the View, before a ViewWithFragmentC is created. The
   * four ancestor components are fixed at construction and cannot be replaced through this
   * builder.
   */
  private static final class ViewWithFragmentCBuilder implements TVerApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view fails here with a NullPointerException at the call site, rather than later
      // during build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.ViewWithFragmentC build() {
      // If view(...) was never called, this throws IllegalStateException naming View. A builder
      // therefore cannot produce a component without a view.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build() call returns a new component that shares the same ancestor instances. Calling
      // view(...) again before another build() replaces the stored view for later builds only.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }
}
