package jp.miveza.hamiand1.tver;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import jp.miveza.hamiand1.feature.home.repository.EnderContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.HomeContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.NewerContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.RankingContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.SeriesContentsRepository;
import jp.miveza.hamiand1.feature.home.repository.SpecialContentsRepository;
import jp.miveza.hamiand1.feature.home.usecase.CategoryHomeLoadUseCase;
import jp.miveza.hamiand1.feature.home.usecase.GetSeriesUseCase;
import jp.miveza.hamiand1.feature.home.usecase.HomeLoadUseCase;
import jp.miveza.hamiand1.tver.core.domain.usecase.CheckLiveEpisodeStatusUseCase;
import jp.miveza.hamiand1.tver.core.domain.usecase.PendingPushNotification;
import jp.miveza.hamiand1.tver.core.domain.usecase.UpdateAcceptPersonalizedAdSettingUseCase;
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
import jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.setting.AutoPlaySettingViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireViewModel;
import jp.callevex.tverplayer.ui.player.PlayerViewModel;

/**
 * Hilt's generated component for the application. ViewModelCImpl is the component Hilt creates for
 * a single ViewModel, and it reaches application-wide bindings through singletonCImpl.
 */
public final class DaggerTVerApplication_HiltComponents_SingletonC {
  /**
   * Every Provider field is assigned exactly once, in initialize, and a provider must not be
   * called before that. A use case or repository field is wrapped in DoubleCheck, so it is shared
   * within this one ViewModelCImpl. ViewModel provider fields are not wrapped at all.
   */
  private static final class ViewModelCImpl extends TVerApplication_HiltComponents.ViewModelC {
    private Provider<AutoPlaySettingViewModel> autoPlaySettingViewModelProvider;

    private Provider<LegacyStreaksEpisodeViewModel.Factory> factoryProvider;

    private Provider<QuestionnaireDialogViewModel.Factory> factoryProvider2;

    private Provider<TagQuestionDialogViewModel.Factory> factoryProvider3;

    private Provider<LoginAccountCreatingViewModel> loginAccountCreatingViewModelProvider;

    private Provider<NotificationPermissionReasonViewModel> notificationPermissionReasonViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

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
     * Despite its name, this field holds UpdateAcceptPersonalizedAdSettingUseCase (id 32).
     * GetCdnEpisodeUseCase is held by provideGetCdnEpisodeProvider2 (id 43). Find these two by
     * type, not by name.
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
     * Despite its name, this field holds DeterminationOfDialogKindUseCase (id 57).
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

    private Provider<QuestionnaireViewModel> questionnaireViewModelProvider;

    /**
     * This is the root component that every SwitchingProvider below receives. Bindings scoped to
     * the application resolve through it, so every ViewModelCImpl sees the same instances of those
     * bindings.
     */
    private final SingletonCImpl singletonCImpl;

    // The numbers are the ids that SwitchingProvider dispatches on.
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Assignments are not in id order. For example, 2 and 3 come before 1, and 17 comes before
      // 16. Each id must stay paired with the field whose type it builds. The providers are raw or
      // inferred from the field, so a wrong id still compiles and fails only when the value is
      // cast to the field's type. ViewModel providers get a bare SwitchingProvider, so nothing is
      // cached here and every get() goes back through the id switch.
      this.autoPlaySettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      // DoubleCheck memoizes under a lock. The first get() builds the instance, and every later
      // get() on any thread returns that same instance for as long as this ViewModelCImpl lives. A
      // new ViewModelCImpl starts with empty caches.
      this.provideGetQuestionnaireUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2));
      this.provideSetQuestionnaireUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.loginAccountCreatingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.notificationPermissionReasonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.questionnaireViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      // Ids 8 and 9 are set before id 7 and are cached per component like the other use cases.
      this.provideSaveFavoriteFilterTypeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.provideGetFavoriteFilterTypeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9));
      this.reworkMyPageFavoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.searchTopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.provideClearQuestionnaireUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      this.settingQuestionnaireViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.settingTopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.provideCheckLiveEpisodeStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      // Id 17 (HomeContentsRepository) is assigned before id 16 (CategoryHomeLoadUseCase). Both
      // are memoized, so one repository instance backs this use case within the component.
      this.provideHomeContentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      this.provideCategoryHomeLoadUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.simpleTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.provideGetTalentUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20));
      this.talentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      // Ids 22 and 23 are the two repositories assigned just before id 21. Id 24 follows
      // separately.
      this.provideNewerContentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22));
      this.provideEnderContentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23));
      this.v6HomeNewerEnderChartPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.v6HomeNewerEnderChartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.provideRankingContentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26));
      this.v6HomeRankingChartPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.v6HomeRankingChartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.provideSpecialContentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29));
      this.v6HomeSpecialChartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.providePendingPushNotificationProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31));
      // This id, 32, yields UpdateAcceptPersonalizedAdSettingUseCase, which matches the field's
      // type rather than its name.
      this.provideGetCdnEpisodeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32));
      this.provideHomeLoadUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33));
      // Id 35 (SeriesContentsRepository) is assigned before id 34 (GetSeriesUseCase). Both come
      // before id 30.
      this.provideSeriesContentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35));
      this.provideGetSeriesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34));
      this.v6HomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.provideAffinityUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37));
      this.walkThroughViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.webViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      // Ids 41 through 60 are the memoized use cases grouped ahead of the factory with id 39,
      // which is assigned after all of them.
      this.provideGetStreaksApiKeyUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41));
      this.provideGetAdTemplateIdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42));
      // Id 43 yields GetCdnEpisodeUseCase, which is not the same type as
      // provideGetCdnEpisodeProvider.
      this.provideGetCdnEpisodeProvider2 = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43));
      this.provideGetVodContentUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40));
      this.provideGetVodNextContentUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44));
      this.provideRegisterResumeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45));
      this.provideSetVodSettingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46));
      this.provideResisterFavoriteUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47));
      this.provideResisterGoodUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48));
      this.provideGetMediaUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49));
      this.provideGetBroadcasterIdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50));
      this.provideGetAdPrefixUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51));
      this.provideRegisterLaterUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52));
      this.provideGetRecommendEpisodeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53));
      this.provideGetAdvertisingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54));
      this.provideGetVodSettingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55));
      this.provideGetProfileUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56));
      this.provideIsShowQuestionnaireUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57));
      this.provideIncrementVodWatchCountUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58));
      this.provideGetEpisodeInfoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59));
      this.provideCreateEpisodeHistoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60));
      // Factories use SingleCheck instead of DoubleCheck. The value is memoized without a lock, so
      // concurrent first calls may each build a factory, but once one is stored it is returned on
      // every later call. Only the factories (ids 39, 61, 63) use this looser caching.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39));
      this.provideVerifyZipCodeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62));
      // Id 62 (VerifyZipCodeUseCase) is assigned before the factory with id 61.
      this.factoryProvider2 = SingleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61));
      this.provideGetRecommendInterestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64));
      this.provideRegisterInterestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65));
      // Ids 64 and 65 are assigned before the factory with id 63. This is the last assignment, so
      // every field of this component is set once initialize returns.
      this.factoryProvider3 = SingleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63));
    }
  }
}
