/*
 * Wires the application's object graph for Dagger and Hilt. The singleton component at the root
 * hands out builders for activity-retained and service components. The retained component leads to
 * activity components, which lead to fragment, view and view-model components, and fragments lead
 * to view-with-fragment components; each child keeps references to its ancestors. Inside a
 * component, a nested SwitchingProvider picks a construction case by integer id. DoubleCheck
 * wrapping makes a binding one instance per component, while bare providers rebuild on every
 * get(). Repositories, data sources and storage managers live in the singleton component and feed
 * the view-model use cases and the activity and fragment injectors.
 */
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
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.SingleCheck;
import java.util.Map;
import java.util.Set;
import jp.callevex.tverplayer.ui.player.PlayerFragment;
import jp.callevex.tverplayer.ui.player.PlayerViewModel_HiltModules;
import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.SimpleTabViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeImportantNoticesFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeTabFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6SimpleTabFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomeCarouselBillboard;
import jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomeCarouselBillboard_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.database.DataRepositoryInterface;
import jp.miveza.hamiand1.tver.core.common.di.PreferencesModule_ProvideCommonEncryptedLocalStorageManagerFactory;
import jp.miveza.hamiand1.tver.core.common.di.PreferencesModule_ProvidesCommonSettingLocalStorageManagerFactory;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragment;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository;
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector;
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver;
import jp.miveza.hamiand1.tver.core.common.utils.WebContentsUtilInterface;
import jp.miveza.hamiand1.tver.core.domain.contract.PrivacySettingRepository;
import jp.miveza.hamiand1.tver.core.network.api.contents.EnderContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.HomeContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.NewerContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.RankingContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.SeriesContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.SpecialContentsApi;
import jp.miveza.hamiand1.tver.core.network.api.contents.TalentContentsApi;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideEnderContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideHomeContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideNewerContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideRankingContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideSeriesContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideSpecialContentsApiFactory;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule_ProvideTalentsContentsApiFactory;
import jp.miveza.hamiand1.tver.data.datasource.remote.api.AdTemplateApi;
import jp.miveza.hamiand1.tver.data.datasource.remote.api.CdnServiceApi;
import jp.miveza.hamiand1.tver.data.datasource.remote.api.EpisodeApi;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideAdTemplateDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideCdnDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideEpisodeDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalAdTemplateDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalFavoriteFilterDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalStreaksInfoDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalVodSettingDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideRemoteStreaksInfoDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideStreaksDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideTVerApiDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideTVerLoginDataSourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideVariousDataSourceFactory;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideVodWatchCountDatasourceFactory;
import jp.miveza.hamiand1.tver.data.di.LocalModule_ProvideDataStoreFactory;
import jp.miveza.hamiand1.tver.data.di.LocalModule_ProvideSettingLocalStorageManagerFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideAdTemplateApiFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideAdTemplateRetrofitFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideApiEpisodePresenterFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideApiNextContentPresenterFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideApiResumeRegistrationPresenterFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideCdnClientFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideCdnRetrofitFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideCdnServiceFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideClientFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideEpisodeServiceFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideJsonConverterFactoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideCdnRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideDataRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideEpisodeRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideFavoriteRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideGoodRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvidePrivacySettingRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideQuestionnaireRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideStreaksInfoRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideStreaksMediaRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideTVerLoginRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideTabContainerRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideTalentRepositoryFactory;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideVariousRepositoryFactory;
import jp.miveza.hamiand1.tver.data.repository.source.CdnDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.EpisodeDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.LocalAdTemplateDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.LocalFavoriteFilterDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.LocalStreaksInfoDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.LocalVodSettingDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.RemoteAdTemplateDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.RemoteStreaksInfoDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.StreaksMediaDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.TVerApiDatasource;
import jp.miveza.hamiand1.tver.data.repository.source.TVerLoginDataSource;
import jp.miveza.hamiand1.tver.data.repository.source.VariousDataSource;
import jp.miveza.hamiand1.tver.data.repository.source.VodWatchCountDatasource;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideFragmentResolverFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideIntentResolverFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideOptInAndroidServiceFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideRolloutUtilFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideSendSyncLogUseCaseFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideTabletDetectorFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideWebContentsUtilFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvidesDefaultCoroutineScopeFactory;
import jp.miveza.hamiand1.tver.di.FragmentModule_ProvideBaseFragmentDelegateFactory;
import jp.miveza.hamiand1.tver.di.FragmentModule_ProvideTabContainerFragmentDelegateFactory;
import jp.miveza.hamiand1.tver.domain.repository.CdnRepository;
import jp.miveza.hamiand1.tver.domain.repository.EpisodeRepository;
import jp.miveza.hamiand1.tver.domain.repository.FavoriteRepository;
import jp.miveza.hamiand1.tver.domain.repository.GoodRepository;
import jp.miveza.hamiand1.tver.domain.repository.QuestionnaireRepository;
import jp.miveza.hamiand1.tver.domain.repository.StreaksInfoRepository;
import jp.miveza.hamiand1.tver.domain.repository.StreaksMediaRepository;
import jp.miveza.hamiand1.tver.domain.repository.TVerLoginRepository;
import jp.miveza.hamiand1.tver.domain.repository.TalentRepository;
import jp.miveza.hamiand1.tver.domain.repository.VariousRepository;
import jp.miveza.hamiand1.tver.domain.usecase.SendSyncLogUseCase;
import jp.miveza.hamiand1.tver.domain.usecase.UpdateAdvertisingIdInfoUseCase;
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager;
import jp.miveza.hamiand1.tver.player.thv.di.TopHeadViewModule_ProvideGetTHVAdUriUseCaseFactory;
import jp.miveza.hamiand1.tver.player.thv.di.TopHeadViewModule_ProvideTHVApiFactory;
import jp.miveza.hamiand1.tver.player.thv.di.TopHeadViewModule_ProvideTHVConfigRepositoryFactory;
import jp.miveza.hamiand1.tver.player.thv.repository.THVConfigRepository;
import jp.miveza.hamiand1.tver.player.thv.ui.TopHeadViewPlayer;
import jp.miveza.hamiand1.tver.player.thv.ui.TopHeadViewPlayerFactory;
import jp.miveza.hamiand1.tver.player.thv.usecase.GetTHVAdUriUseCase;
import jp.miveza.hamiand1.tver.ui.TVerSyncLogFragmentLifecycleCallback;
import jp.miveza.hamiand1.tver.ui.activities.MainActivity;
import jp.miveza.hamiand1.tver.ui.activities.MainActivity_MembersInjector;
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity;
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeTopicsChartFragment;
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeFragment;
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveChannelFragment;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveDetailFragment;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveTopPagerFragment;
import jp.miveza.hamiand1.tver.ui.fragments.live.SpecialLiveFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPageFavoriteFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePagerFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePlaybackContinuationFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPageWatchLaterFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings.MyPageSettingTagFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPagePagerFragment;
import jp.miveza.hamiand1.tver.ui.fragments.newfunction.NewFunctionAnnouncementFragment;
import jp.miveza.hamiand1.tver.ui.fragments.programschedule.ProgramScheduleFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.root.SeriesQuestionFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.TalentQuestionFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchFragment;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTagFragment;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopFragment;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopFragment_MembersInjector;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.AutoPlaySettingViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingAccountFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingDarkModeFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingDeleteAccountFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingPassWordFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingPostalCodeFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingPrefectureFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingQuestionnaireViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment_MembersInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserBirthdayFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserGenderFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserIdFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserNameFragment;
import jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails.SpecialFeatureDetailsFragment;
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingFragment;
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.splash.PrivacyPolicyFragment;
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireFragment;
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashFragment;
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashFragment_MembersInjector;
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentAppearanceWorkFragment;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentLiveFragment;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment;
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment_MembersInjector;
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment;
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewViewModel_HiltModules;
import jp.miveza.hamiand1.tver.util.RolloutUtil;
import retrofit2.Retrofit;
import jp.miveza.hamiand1.feature.home.di.FragmentModule_ProvideSeriesEventMediatorFactory;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment_MembersInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeImportantNoticesFragment_MembersInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeTabFragment_MembersInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6SimpleTabFragment_MembersInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartFragment_MembersInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartFragment_MembersInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartFragment_MembersInjector;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveChannelFragment_MembersInjector;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveDetailFragment_MembersInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideEnderContentsRepositoryFactory;
import jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideHomeContentsRepositoryFactory;
import jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideNewerContentsRepositoryFactory;
import jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideRankingContentsRepositoryFactory;
import jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideSeriesContentsRepositoryFactory;
import jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideSpecialContentsRepositoryFactory;
import jp.miveza.hamiand1.feature.home.di.UseCaseModule_ProvideCategoryHomeLoadUseCaseFactory;
import jp.miveza.hamiand1.feature.home.di.UseCaseModule_ProvideGetSeriesUseCaseFactory;
import jp.miveza.hamiand1.feature.home.di.UseCaseModule_ProvideHomeLoadUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideAffinityUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideCheckLiveEpisodeStatusUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideClearQuestionnaireUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideCreateEpisodeHistoryFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetAdPrefixUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetAdTemplateIdUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetAdvertisingUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetBroadcasterIdUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetCdnEpisodeFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetEpisodeInfoUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetFavoriteFilterTypeUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetMediaUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetProfileUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetQuestionnaireUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetRecommendEpisodeUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetRecommendInterestUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetStreaksApiKeyUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetTalentUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetVodContentUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetVodNextContentUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetVodSettingUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideIncrementVodWatchCountUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideIsShowQuestionnaireUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvidePendingPushNotificationFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideRegisterInterestUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideRegisterLaterUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideRegisterResumeUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideResisterFavoriteUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideResisterGoodUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideSaveFavoriteFilterTypeUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideSetQuestionnaireUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideSetVodSettingUseCaseFactory;
import jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideVerifyZipCodeUseCaseFactory;
import jp.miveza.hamiand1.tver.presenters.api.ApiRankingDetailPresenter;
import jp.miveza.hamiand1.tver.presenters.sdk.SdkUpdateAgreementVersionPresenter;

/**
 * Holds no state of its own. The private constructor blocks instantiation, so builder() is the way
 * in. It leads to SingletonCImpl, and every other component class in this file is reached from
 * there through builder objects handed down the hierarchy.
 */
public final class DaggerTVerApplication_HiltComponents_SingletonC {
  private DaggerTVerApplication_HiltComponents_SingletonC() {}

  /**
   * Returns a fresh Builder on each call. The caller must pass an ApplicationContextModule before
   * build(), or build() fails its requirement check. Nothing is shared between builders, so two
   * builders produce two independent singleton graphs, each with its own cached repositories and
   * storage managers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component for a view that sits under a fragment. It keeps all four ancestor components, so
   * bindings could be resolved through them, but it declares no providers or injection methods of
   * its own.
   */
  private static final class ViewWithFragmentCImpl extends TVerApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Only stores the ancestors; the View argument exists to satisfy the builder's requirement and
     * nothing in this class reads it.
     */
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
   * Component built by ViewModelCBuilder from a SavedStateHandle and a ViewModelLifecycle. It
   * caches, through DoubleCheck, the use cases and content repositories that view-model
   * constructors need. Because those caches live on this instance, two view models built from one
   * ViewModelCImpl share use-case objects, while separate ViewModelCImpl instances each build
   * their own. Singleton-level repositories are still shared across all of them through
   * singletonCImpl.
   */
  private static final class ViewModelCImpl extends TVerApplication_HiltComponents.ViewModelC {
    /**
     * Passed unchanged to PlayerViewModel (id 5), SimpleTabViewModel (14),
     * V6HomeNewerEnderChartPagerViewModel (21) and V6HomeViewModel (30), and to every
     * LegacyStreaksEpisodeViewModel made by the id 39 factory. The other view models built here do
     * not receive it.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to every SwitchingProvider made in initialize, so a case can read this
     * component's cached providers and helper methods when get() runs.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Unscoped: each get() runs case 0 and constructs a new AutoPlaySettingViewModel around the
     * singleton CommonSettingLocalStorageManager. It is exposed through getHiltViewModelMap under
     * the view model's class name.
     */
    private Provider<AutoPlaySettingViewModel> autoPlaySettingViewModelProvider;

    /**
     * Id 39, wrapped in SingleCheck, so the anonymous LegacyStreaksEpisodeViewModel.Factory is
     * cached after its first creation and reused by getHiltViewModelAssistedMap. Each
     * create(episodeID, version) call on that factory still builds a new view model.
     */
    private Provider<LegacyStreaksEpisodeViewModel.Factory> factoryProvider;

    /**
     * Id 61. The cached QuestionnaireDialogViewModel.Factory combines the caller's screen name
     * with this component's SetQuestionnaire (3) and VerifyZipCode (62) use cases.
     */
    private Provider<QuestionnaireDialogViewModel.Factory> factoryProvider2;

    /**
     * Id 63. The cached TagQuestionDialogViewModel.Factory pairs the caller's event screen name
     * with GetRecommendInterest (64) and RegisterInterest (65).
     */
    private Provider<TagQuestionDialogViewModel.Factory> factoryProvider3;

    /**
     * Case 1 needs the singleton encrypted storage manager plus GetQuestionnaire (2) and
     * SetQuestionnaire (3). These are the same three inputs as
     * NotificationPermissionReasonViewModel (4), so both get identical instances when built from
     * one component.
     */
    private Provider<LoginAccountCreatingViewModel> loginAccountCreatingViewModelProvider;

    /**
     * Case 4; a new view model per get(), sharing the cached questionnaire use cases with the
     * other view models of this component.
     */
    private Provider<NotificationPermissionReasonViewModel> notificationPermissionReasonViewModelProvider;

    /**
     * Case 5 takes the Application from ApplicationContextModule and this component's
     * SavedStateHandle; it uses none of the cached use cases.
     */
    private Provider<PlayerViewModel> playerViewModelProvider;

    /**
     * Case 6; its one dependency is SetQuestionnaire (3).
     */
    private Provider<QuestionnaireViewModel> questionnaireViewModelProvider;

    /**
     * Case 7; built from the favorite filter save (8) and get (9) use cases, both resting on the
     * singleton FavoriteRepository.
     */
    private Provider<ReworkMyPageFavoriteViewModel> reworkMyPageFavoriteViewModelProvider;

    /**
     * Case 10; its one dependency is GetQuestionnaire (2).
     */
    private Provider<SearchTopViewModel> searchTopViewModelProvider;

    /**
     * Case 11; passes Set (3), Get (2) and Clear (12) questionnaire use cases to the constructor
     * in that order.
     */
    private Provider<SettingQuestionnaireViewModel> settingQuestionnaireViewModelProvider;

    /**
     * Case 13; depends on the singleton SendSyncLogUseCase, the same instance the activity's
     * sync-log fragment callback receives.
     */
    private Provider<SettingTopViewModel> settingTopViewModelProvider;

    /**
     * Case 18; takes Get (2) and Set (3) questionnaire use cases and then the singleton encrypted
     * storage manager.
     */
    private Provider<SplashViewModel> splashViewModelProvider;

    /**
     * Case 19; wraps GetTalent (20), which is built over the singleton TalentRepository.
     */
    private Provider<TalentViewModel> talentViewModelProvider;

    /**
     * Case 36. Besides cached use cases, it constructs a new ApiRankingDetailPresenter and a new
     * SdkUpdateAgreementVersionPresenter on every get() and passes the application Context last.
     */
    private Provider<WalkThroughViewModel> walkThroughViewModelProvider;

    /**
     * Case 38; its one dependency is SetQuestionnaire (3).
     */
    private Provider<WebViewViewModel> webViewViewModelProvider;

    /**
     * Id 37, DoubleCheck-scoped; the module method takes no arguments. WalkThroughViewModel (36)
     * is its one consumer.
     */
    private Provider<AffinityUseCase> provideAffinityUseCaseProvider;

    /**
     * Id 16, built on the HomeContentsRepository of id 17; SimpleTabViewModel (14) is its
     * consumer.
     */
    private Provider<CategoryHomeLoadUseCase> provideCategoryHomeLoadUseCaseProvider;

    /**
     * Id 15, built on the singleton EpisodeRepository. Both SimpleTabViewModel (14) and
     * V6HomeViewModel (30) receive it, so they share one instance when built from the same
     * component.
     */
    private Provider<CheckLiveEpisodeStatusUseCase> provideCheckLiveEpisodeStatusUseCaseProvider;

    /**
     * Id 12, built on the singleton encrypted storage manager; consumed by
     * SettingQuestionnaireViewModel (11) and WalkThroughViewModel (36).
     */
    private Provider<ClearQuestionnaireUseCase> provideClearQuestionnaireUseCaseProvider;

    /**
     * Id 60, built from the application Context and the singleton EpisodeRepository. Only view
     * models created by the id 39 factory receive it.
     */
    private Provider<CreateEpisodeHistoryUseCase> provideCreateEpisodeHistoryProvider;

    /**
     * Id 23. Its case calls singletonCImpl.enderContentsApi(), which makes a new API object, so
     * each ViewModelCImpl gets its own API and repository pair. Shared by the newer/ender pager
     * (21) and chart (24) view models.
     */
    private Provider<EnderContentsRepository> provideEnderContentsRepositoryProvider;

    /**
     * Id 51, over the singleton StreaksInfoRepository; passed to factory 39's view models.
     */
    private Provider<GetAdPrefixUseCase> provideGetAdPrefixUseCaseProvider;

    /**
     * Id 42, over the singleton StreaksInfoRepository; one of the four inputs of
     * GetVodContentUseCase (40).
     */
    private Provider<GetAdTemplateIdUseCase> provideGetAdTemplateIdUseCaseProvider;

    /**
     * Id 54, over the singleton VariousRepository, the same repository behind the
     * application-level UpdateAdvertisingIdInfoUseCase.
     */
    private Provider<GetAdvertisingUseCase> provideGetAdvertisingUseCaseProvider;

    /**
     * Id 50, over the singleton StreaksInfoRepository; used by factory 39.
     */
    private Provider<GetBroadcasterIdUseCase> provideGetBroadcasterIdUseCaseProvider;

    /**
     * Holds an UpdateAcceptPersonalizedAdSettingUseCase. Case 32 produces it through
     * provideGetCdnEpisode of the core.domain.di UseCaseModule, with the singleton
     * PrivacySettingRepository as input. V6HomeViewModel (30) is its only consumer; it is
     * unrelated to provideGetCdnEpisodeProvider2.
     */
    private Provider<UpdateAcceptPersonalizedAdSettingUseCase> provideGetCdnEpisodeProvider;

    /**
     * Id 43, a GetCdnEpisodeUseCase from the tver.di UseCaseModule over the singleton
     * EpisodeRepository; it feeds GetVodContentUseCase (40).
     */
    private Provider<GetCdnEpisodeUseCase> provideGetCdnEpisodeProvider2;

    /**
     * Id 59, over the singleton EpisodeRepository; used by factory 39.
     */
    private Provider<GetEpisodeInfoUseCase> provideGetEpisodeInfoUseCaseProvider;

    /**
     * Id 9, over the singleton FavoriteRepository; consumed by ReworkMyPageFavoriteViewModel (7).
     */
    private Provider<GetFavoriteFilterTypeUseCase> provideGetFavoriteFilterTypeUseCaseProvider;

    /**
     * Id 49 combines the singleton StreaksMediaRepository with GetStreaksApiKey (41), the same key
     * use-case instance that GetVodContent (40) receives.
     */
    private Provider<GetMediaUseCase> provideGetMediaUseCaseProvider;

    /**
     * Id 56, over the singleton TVerLoginRepository; used by factory 39.
     */
    private Provider<GetProfileUseCase> provideGetProfileUseCaseProvider;

    /**
     * Id 2, over the encrypted storage manager and QuestionnaireRepository. Seven cases read it:
     * 1, 4, 10, 11, 18, 36 and 57, so changing its scope affects all of those view models at once.
     */
    private Provider<GetQuestionnaireUseCase> provideGetQuestionnaireUseCaseProvider;

    /**
     * Id 53, over the singleton EpisodeRepository; used by factory 39.
     */
    private Provider<GetRecommendEpisodeUseCase> provideGetRecommendEpisodeUseCaseProvider;

    /**
     * Id 64. Its case builds GetRecommendInterest on a fresh GetTutorialRecommendUseCase;
     * DoubleCheck keeps the result, so that helper runs at most once per component.
     */
    private Provider<GetRecommendInterestUseCase> provideGetRecommendInterestUseCaseProvider;

    /**
     * Id 34, built on SeriesContentsRepository (35); V6HomeViewModel (30) is its consumer.
     */
    private Provider<GetSeriesUseCase> provideGetSeriesUseCaseProvider;

    /**
     * Id 41, over the singleton StreaksInfoRepository; shared by GetVodContent (40) and GetMedia
     * (49).
     */
    private Provider<GetStreaksApiKeyUseCase> provideGetStreaksApiKeyUseCaseProvider;

    /**
     * Id 20, over the singleton TalentRepository; consumed by TalentViewModel (19).
     */
    private Provider<GetTalentUseCase> provideGetTalentUseCaseProvider;

    /**
     * Id 40 needs the singleton EpisodeRepository plus cases 41, 42 and 43; calling get() here can
     * therefore trigger construction of up to three other cached use cases first.
     */
    private Provider<GetVodContentUseCase> provideGetVodContentUseCaseProvider;

    /**
     * Id 44, over the singleton EpisodeRepository; used by factory 39.
     */
    private Provider<GetVodNextContentUseCase> provideGetVodNextContentUseCaseProvider;

    /**
     * Id 55, over the singleton EpisodeRepository; used by factory 39.
     */
    private Provider<GetVodSettingUseCase> provideGetVodSettingUseCaseProvider;

    /**
     * Id 17, built from a new HomeContentsApi. Both CategoryHomeLoad (16) and HomeLoad (33) read
     * it, so within one component the simple-tab and home view models share this repository.
     */
    private Provider<HomeContentsRepository> provideHomeContentsRepositoryProvider;

    /**
     * Id 33, built on HomeContentsRepository (17); consumed by V6HomeViewModel (30).
     */
    private Provider<HomeLoadUseCase> provideHomeLoadUseCaseProvider;

    /**
     * Id 58, over the singleton EpisodeRepository; used by factory 39.
     */
    private Provider<IncrementVodWatchCountUseCase> provideIncrementVodWatchCountUseCaseProvider;

    /**
     * Holds a DeterminationOfDialogKindUseCase. Case 57 builds it from the encrypted storage
     * manager, the singleton EpisodeRepository and this component's GetQuestionnaire (2).
     */
    private Provider<DeterminationOfDialogKindUseCase> provideIsShowQuestionnaireUseCaseProvider;

    /**
     * Id 22, built from a new NewerContentsApi; shared by view models 21 and 24.
     */
    private Provider<NewerContentsRepository> provideNewerContentsRepositoryProvider;

    /**
     * Id 31; the module method takes no arguments. Consumed by V6HomeViewModel (30).
     */
    private Provider<PendingPushNotification> providePendingPushNotificationProvider;

    /**
     * Id 26, built from a new RankingContentsApi; shared by the ranking pager (25) and chart (27)
     * view models.
     */
    private Provider<RankingContentsRepository> provideRankingContentsRepositoryProvider;

    /**
     * Id 65, over the singleton encrypted storage manager; used by the id 63 factory.
     */
    private Provider<RegisterInterestUseCase> provideRegisterInterestUseCaseProvider;

    /**
     * Id 52, over the singleton EpisodeRepository; used by factory 39.
     */
    private Provider<RegisterLaterUseCase> provideRegisterLaterUseCaseProvider;

    /**
     * Id 45, over the singleton EpisodeRepository; used by factory 39.
     */
    private Provider<RegisterResumeUseCase> provideRegisterResumeUseCaseProvider;

    /**
     * Id 47, over the singleton FavoriteRepository, the repository that the favorite filter use
     * cases 8 and 9 also use.
     */
    private Provider<ResisterFavoriteUseCase> provideResisterFavoriteUseCaseProvider;

    /**
     * Id 48, over the singleton GoodRepository; used by factory 39.
     */
    private Provider<ResisterGoodUseCase> provideResisterGoodUseCaseProvider;

    /**
     * Id 8, over the singleton FavoriteRepository; consumed by ReworkMyPageFavoriteViewModel (7).
     */
    private Provider<SaveFavoriteFilterTypeUseCase> provideSaveFavoriteFilterTypeUseCaseProvider;

    /**
     * Id 35, built from a new SeriesContentsApi; its one consumer is GetSeries (34).
     */
    private Provider<SeriesContentsRepository> provideSeriesContentsRepositoryProvider;

    /**
     * Id 3, over the encrypted storage manager and QuestionnaireRepository. Seven cases read it:
     * 1, 4, 6, 11, 18, 38 and 61.
     */
    private Provider<SetQuestionnaireUseCase> provideSetQuestionnaireUseCaseProvider;

    /**
     * Id 46, over the singleton EpisodeRepository; used by factory 39.
     */
    private Provider<SetVodSettingUseCase> provideSetVodSettingUseCaseProvider;

    /**
     * Id 29, built from a new SpecialContentsApi; consumed by V6HomeSpecialChartViewModel (28).
     */
    private Provider<SpecialContentsRepository> provideSpecialContentsRepositoryProvider;

    /**
     * Id 62, over the singleton TVerLoginRepository, which also backs GetProfile (56); used by the
     * id 61 factory.
     */
    private Provider<VerifyZipCodeUseCase> provideVerifyZipCodeUseCaseProvider;

    /**
     * Case 14; unscoped. Each get() also calls categoryHomeResumeUnregisterUseCase(), so every
     * SimpleTabViewModel receives its own unregister use case rather than a shared one.
     */
    private Provider<SimpleTabViewModel> simpleTabViewModelProvider;

    /**
     * Case 21; receives the SavedStateHandle plus the newer (22) and ender (23) repositories.
     */
    private Provider<V6HomeNewerEnderChartPagerViewModel> v6HomeNewerEnderChartPagerViewModelProvider;

    /**
     * Case 24; the same two repositories as case 21, without the SavedStateHandle.
     */
    private Provider<V6HomeNewerEnderChartViewModel> v6HomeNewerEnderChartViewModelProvider;

    /**
     * Case 25; its one dependency is RankingContentsRepository (26).
     */
    private Provider<V6HomeRankingChartPagerViewModel> v6HomeRankingChartPagerViewModelProvider;

    /**
     * Case 27; shares RankingContentsRepository (26) with the pager view model of the same
     * component.
     */
    private Provider<V6HomeRankingChartViewModel> v6HomeRankingChartViewModelProvider;

    /**
     * Case 28; its one dependency is SpecialContentsRepository (29).
     */
    private Provider<V6HomeSpecialChartViewModel> v6HomeSpecialChartViewModelProvider;

    /**
     * Case 30; the widest constructor here, taking eleven arguments that mix singleton bindings,
     * cached use cases of this component and a fresh HomeResumeUnregisterUseCase.
     */
    private Provider<V6HomeViewModel> v6HomeViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Stores ancestors and the handle before initialize. The providers made there read
      // savedStateHandle only when get() runs, so it just has to be set before the first view
      // model is requested.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Builds a new presenter on each call over the singleton CommonSettingLocalStorageManager.
     * Nothing caches it, so the two unregister use cases below each wrap their own presenter
     * instance.
     */
    private V6HomeApiResumeRegistrationPresenter v6HomeApiResumeRegistrationPresenter() {
      return new V6HomeApiResumeRegistrationPresenter(singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * Fresh on each call. Case 14 calls it from every get(), so one SimpleTabViewModel never
     * shares this use case with another.
     */
    private CategoryHomeResumeUnregisterUseCase categoryHomeResumeUnregisterUseCase() {
      return new CategoryHomeResumeUnregisterUseCase(v6HomeApiResumeRegistrationPresenter());
    }

    /**
     * Fresh on each call. Case 30 calls it, so every V6HomeViewModel receives its own
     * HomeResumeUnregisterUseCase around a new presenter.
     */
    private HomeResumeUnregisterUseCase homeResumeUnregisterUseCase() {
      return new HomeResumeUnregisterUseCase(v6HomeApiResumeRegistrationPresenter());
    }

    /**
     * Built on demand from the singleton CdnRepository. Case 64 is its one caller and is
     * DoubleCheck-scoped, so within one component this runs at most once.
     */
    private GetTutorialRecommendUseCase getTutorialRecommendUseCase() {
      return UseCaseModule_ProvideGetTutorialRecommendUseCaseFactory.provideGetTutorialRecommendUseCase(singletonCImpl.provideCdnRepositoryProvider.get());
    }

    // The numbers are the ids that SwitchingProvider dispatches on.
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Plain SwitchingProviders (view models) rebuild on every get(); DoubleCheck wrappers (use
      // cases, repositories) give one cached, thread-safe instance per component; SingleCheck
      // wrappers hold the three assisted factories. Fields are assigned roughly with dependencies
      // first, but a SwitchingProvider reads other fields only inside get(). What matters is that
      // initialize completes before the first get().
      this.autoPlaySettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      // GetQuestionnaire (2) and SetQuestionnaire (3) are assigned ahead of their first consumer,
      // LoginAccountCreatingViewModel (1), and each of the two is read by seven cases.
      this.provideGetQuestionnaireUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2));
      this.provideSetQuestionnaireUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.loginAccountCreatingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.notificationPermissionReasonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.questionnaireViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.provideSaveFavoriteFilterTypeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.provideGetFavoriteFilterTypeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9));
      this.reworkMyPageFavoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.searchTopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.provideClearQuestionnaireUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      this.settingQuestionnaireViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.settingTopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.provideCheckLiveEpisodeStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
      // HomeContentsRepository (17) is set before CategoryHomeLoad (16) because case 16 reads it.
      // HomeLoad (33), assigned later, reads the same field and so shares the repository.
      this.provideHomeContentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      this.provideCategoryHomeLoadUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.simpleTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.provideGetTalentUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20));
      this.talentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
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
      // Id 32 is the UpdateAcceptPersonalizedAdSettingUseCase binding; the similarly named id 43
      // at provideGetCdnEpisodeProvider2 is a different type from a different module.
      this.provideGetCdnEpisodeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32));
      this.provideHomeLoadUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33));
      this.provideSeriesContentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35));
      this.provideGetSeriesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34));
      this.v6HomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.provideAffinityUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37));
      this.walkThroughViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.webViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.provideGetStreaksApiKeyUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41));
      this.provideGetAdTemplateIdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42));
      this.provideGetCdnEpisodeProvider2 = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43));
      // GetVodContent (40) is assigned after its three use-case inputs 41, 42 and 43.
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
      // Example: an assisted lookup for LegacyStreaksEpisodeViewModel calls factoryProvider.get(),
      // which runs case 39 once and caches the anonymous Factory. Each create(id, version) then
      // reads 18 DoubleCheck providers of this component plus the singleton setting manager, and
      // passes 22 constructor arguments in total.
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39));
      this.provideVerifyZipCodeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62));
      this.factoryProvider2 = SingleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61));
      this.provideGetRecommendInterestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64));
      this.provideRegisterInterestUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65));
      // The three SingleCheck factories are the last bindings set, after the use cases that their
      // create() methods read.
      this.factoryProvider3 = SingleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63));
    }

    /**
     * One class serves all 66 bindings of this component, ids 0 through 65. The id chosen in
     * initialize selects a case in get(), and the unchecked cast to T relies on initialize pairing
     * each id with a field of the matching type. Cases reach other bindings through viewModelCImpl
     * and singletonCImpl fields, so each dependency resolves lazily and through its own scoping.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. An id with no matching case makes get() throw AssertionError
       * carrying that id.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // jp.miveza.hamiand1.tver.ui.fragments.setting.AutoPlaySettingViewModel 
          // A new view model on each call; the storage manager comes from the singleton's
          // DoubleCheck provider, so all AutoPlaySettingViewModel instances share one manager.
          return (T) new AutoPlaySettingViewModel(singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());

          case 1: // jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingViewModel 
          // Both questionnaire use cases come from this component's DoubleCheck providers, so
          // repeated get() calls return different view models over identical use cases.
          return (T) new LoginAccountCreatingViewModel(singletonCImpl.provideCommonEncryptedLocalStorageManagerProvider.get(), viewModelCImpl.provideGetQuestionnaireUseCaseProvider.get(), viewModelCImpl.provideSetQuestionnaireUseCaseProvider.get());

          case 2: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetQuestionnaireUseCaseFactory 
          // The encrypted storage manager and QuestionnaireRepository are both application-wide
          // singletons; only the use-case wrapper is per component.
          return (T) UseCaseModule_ProvideGetQuestionnaireUseCaseFactory.provideGetQuestionnaireUseCase(singletonCImpl.provideCommonEncryptedLocalStorageManagerProvider.get(), singletonCImpl.provideQuestionnaireRepositoryProvider.get());

          case 3: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideSetQuestionnaireUseCaseFactory 
          return (T) UseCaseModule_ProvideSetQuestionnaireUseCaseFactory.provideSetQuestionnaireUseCase(singletonCImpl.provideCommonEncryptedLocalStorageManagerProvider.get(), singletonCImpl.provideQuestionnaireRepositoryProvider.get());

          case 4: // jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonViewModel 
          return (T) new NotificationPermissionReasonViewModel(singletonCImpl.provideCommonEncryptedLocalStorageManagerProvider.get(), viewModelCImpl.provideGetQuestionnaireUseCaseProvider.get(), viewModelCImpl.provideSetQuestionnaireUseCaseProvider.get());

          case 5: // jp.callevex.tverplayer.ui.player.PlayerViewModel 
          // provideApplication reads the Application held by the module; it is not a DoubleCheck
          // binding, so the module method runs on each get().
          return (T) new PlayerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 6: // jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireViewModel 
          return (T) new QuestionnaireViewModel(viewModelCImpl.provideSetQuestionnaireUseCaseProvider.get());

          case 7: // jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteViewModel 
          return (T) new ReworkMyPageFavoriteViewModel(viewModelCImpl.provideSaveFavoriteFilterTypeUseCaseProvider.get(), viewModelCImpl.provideGetFavoriteFilterTypeUseCaseProvider.get());

          case 8: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideSaveFavoriteFilterTypeUseCaseFactory 
          return (T) UseCaseModule_ProvideSaveFavoriteFilterTypeUseCaseFactory.provideSaveFavoriteFilterTypeUseCase(singletonCImpl.provideFavoriteRepositoryProvider.get());

          case 9: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetFavoriteFilterTypeUseCaseFactory 
          return (T) UseCaseModule_ProvideGetFavoriteFilterTypeUseCaseFactory.provideGetFavoriteFilterTypeUseCase(singletonCImpl.provideFavoriteRepositoryProvider.get());

          case 10: // jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopViewModel 
          return (T) new SearchTopViewModel(viewModelCImpl.provideGetQuestionnaireUseCaseProvider.get());

          case 11: // jp.miveza.hamiand1.tver.ui.fragments.setting.SettingQuestionnaireViewModel 
          return (T) new SettingQuestionnaireViewModel(viewModelCImpl.provideSetQuestionnaireUseCaseProvider.get(), viewModelCImpl.provideGetQuestionnaireUseCaseProvider.get(), viewModelCImpl.provideClearQuestionnaireUseCaseProvider.get());

          case 12: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideClearQuestionnaireUseCaseFactory 
          return (T) UseCaseModule_ProvideClearQuestionnaireUseCaseFactory.provideClearQuestionnaireUseCase(singletonCImpl.provideCommonEncryptedLocalStorageManagerProvider.get());

          case 13: // jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopViewModel 
          return (T) new SettingTopViewModel(singletonCImpl.provideSendSyncLogUseCaseProvider.get());

          case 14: // jp.miveza.hamiand1.feature.home.ui.fragments.home.SimpleTabViewModel 
          // Argument order is the handle, the live-status check (15), category loading (16) and a
          // fresh unregister use case; get() on 16 can itself trigger construction of repository
          // 17 on first use.
          return (T) new SimpleTabViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.provideCheckLiveEpisodeStatusUseCaseProvider.get(), viewModelCImpl.provideCategoryHomeLoadUseCaseProvider.get(), viewModelCImpl.categoryHomeResumeUnregisterUseCase());

          case 15: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideCheckLiveEpisodeStatusUseCaseFactory 
          return (T) UseCaseModule_ProvideCheckLiveEpisodeStatusUseCaseFactory.provideCheckLiveEpisodeStatusUseCase(singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 16: // jp.miveza.hamiand1.feature.home.di.UseCaseModule_ProvideCategoryHomeLoadUseCaseFactory 
          return (T) UseCaseModule_ProvideCategoryHomeLoadUseCaseFactory.provideCategoryHomeLoadUseCase(viewModelCImpl.provideHomeContentsRepositoryProvider.get());

          case 17: // jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideHomeContentsRepositoryFactory 
          // homeContentsApi() makes a new API object here; because id 17 is DoubleCheck-scoped,
          // this happens once per component.
          return (T) RepositoryModule_ProvideHomeContentsRepositoryFactory.provideHomeContentsRepository(singletonCImpl.homeContentsApi());

          case 18: // jp.miveza.hamiand1.tver.ui.fragments.splash.SplashViewModel 
          return (T) new SplashViewModel(viewModelCImpl.provideGetQuestionnaireUseCaseProvider.get(), viewModelCImpl.provideSetQuestionnaireUseCaseProvider.get(), singletonCImpl.provideCommonEncryptedLocalStorageManagerProvider.get());

          case 19: // jp.miveza.hamiand1.tver.ui.fragments.talent.TalentViewModel 
          return (T) new TalentViewModel(viewModelCImpl.provideGetTalentUseCaseProvider.get());

          case 20: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetTalentUseCaseFactory 
          return (T) UseCaseModule_ProvideGetTalentUseCaseFactory.provideGetTalentUseCase(singletonCImpl.provideTalentRepositoryProvider.get());

          case 21: // jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerViewModel 
          // Takes the SavedStateHandle first, then the newer and ender repositories; the non-pager
          // chart view model in case 24 omits the handle.
          return (T) new V6HomeNewerEnderChartPagerViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.provideNewerContentsRepositoryProvider.get(), viewModelCImpl.provideEnderContentsRepositoryProvider.get());

          case 22: // jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideNewerContentsRepositoryFactory 
          return (T) RepositoryModule_ProvideNewerContentsRepositoryFactory.provideNewerContentsRepository(singletonCImpl.newerContentsApi());

          case 23: // jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideEnderContentsRepositoryFactory 
          return (T) RepositoryModule_ProvideEnderContentsRepositoryFactory.provideEnderContentsRepository(singletonCImpl.enderContentsApi());

          case 24: // jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartViewModel 
          return (T) new V6HomeNewerEnderChartViewModel(viewModelCImpl.provideNewerContentsRepositoryProvider.get(), viewModelCImpl.provideEnderContentsRepositoryProvider.get());

          case 25: // jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerViewModel 
          return (T) new V6HomeRankingChartPagerViewModel(viewModelCImpl.provideRankingContentsRepositoryProvider.get());

          case 26: // jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideRankingContentsRepositoryFactory 
          return (T) RepositoryModule_ProvideRankingContentsRepositoryFactory.provideRankingContentsRepository(singletonCImpl.rankingContentsApi());

          case 27: // jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartViewModel 
          return (T) new V6HomeRankingChartViewModel(viewModelCImpl.provideRankingContentsRepositoryProvider.get());

          case 28: // jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartViewModel 
          return (T) new V6HomeSpecialChartViewModel(viewModelCImpl.provideSpecialContentsRepositoryProvider.get());

          case 29: // jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideSpecialContentsRepositoryFactory 
          return (T) RepositoryModule_ProvideSpecialContentsRepositoryFactory.provideSpecialContentsRepository(singletonCImpl.specialContentsApi());

          case 30: // jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel 
          // Reads six component-scoped bindings (31, 32, 15, 33, 34 and a fresh unregister use
          // case) and five singleton bindings (data repository, tab container repository,
          // web-contents utility, setting manager) plus the SavedStateHandle. Requesting it can
          // therefore construct up to four cached use cases and two repositories on first use.
          return (T) new V6HomeViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.providePendingPushNotificationProvider.get(), singletonCImpl.provideDataRepositoryProvider.get(), singletonCImpl.provideTabContainerRepositoryProvider.get(), singletonCImpl.provideWebContentsUtilProvider.get(), viewModelCImpl.provideGetCdnEpisodeProvider.get(), singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get(), viewModelCImpl.provideCheckLiveEpisodeStatusUseCaseProvider.get(), viewModelCImpl.provideHomeLoadUseCaseProvider.get(), viewModelCImpl.provideGetSeriesUseCaseProvider.get(), viewModelCImpl.homeResumeUnregisterUseCase());

          case 31: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvidePendingPushNotificationFactory 
          return (T) UseCaseModule_ProvidePendingPushNotificationFactory.providePendingPushNotification();

          case 32: // jp.miveza.hamiand1.tver.core.domain.di.UseCaseModule_ProvideGetCdnEpisodeFactory 
          // Written with the fully qualified name because the imported
          // UseCaseModule_ProvideGetCdnEpisodeFactory refers to the tver.di class used by case 43;
          // the two share a simple class name.
          return (T) jp.miveza.hamiand1.tver.core.domain.di.UseCaseModule_ProvideGetCdnEpisodeFactory.provideGetCdnEpisode(singletonCImpl.providePrivacySettingRepositoryProvider.get());

          case 33: // jp.miveza.hamiand1.feature.home.di.UseCaseModule_ProvideHomeLoadUseCaseFactory 
          return (T) UseCaseModule_ProvideHomeLoadUseCaseFactory.provideHomeLoadUseCase(viewModelCImpl.provideHomeContentsRepositoryProvider.get());

          case 34: // jp.miveza.hamiand1.feature.home.di.UseCaseModule_ProvideGetSeriesUseCaseFactory 
          return (T) UseCaseModule_ProvideGetSeriesUseCaseFactory.provideGetSeriesUseCase(viewModelCImpl.provideSeriesContentsRepositoryProvider.get());

          case 35: // jp.miveza.hamiand1.feature.home.di.RepositoryModule_ProvideSeriesContentsRepositoryFactory 
          return (T) RepositoryModule_ProvideSeriesContentsRepositoryFactory.provideSeriesContentsRepository(singletonCImpl.seriesContentsApi());

          case 36: // jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughViewModel 
          // The two presenters are constructed directly with new, so unlike the use cases they are
          // never shared, even between WalkThroughViewModel instances of the same component.
          return (T) new WalkThroughViewModel(new ApiRankingDetailPresenter(), new SdkUpdateAgreementVersionPresenter(), viewModelCImpl.provideAffinityUseCaseProvider.get(), viewModelCImpl.provideGetQuestionnaireUseCaseProvider.get(), viewModelCImpl.provideClearQuestionnaireUseCaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideAffinityUseCaseFactory 
          return (T) UseCaseModule_ProvideAffinityUseCaseFactory.provideAffinityUseCase();

          case 38: // jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewViewModel 
          return (T) new WebViewViewModel(viewModelCImpl.provideSetQuestionnaireUseCaseProvider.get());

          case 39: // jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeViewModel.Factory 
          // The anonymous factory closes over viewModelCImpl, so view models it creates read that
          // component's handle and use cases even if the factory is held elsewhere.
          return (T) new LegacyStreaksEpisodeViewModel.Factory() {
                    @Override
                    public LegacyStreaksEpisodeViewModel create(String episodeID, int version) {
                      // Each call builds a new view model from the caller's episodeID and version
                      // plus the component's SavedStateHandle; the use cases are fetched from
                      // DoubleCheck providers, so successive calls reuse the same use-case
                      // objects.
                      return new LegacyStreaksEpisodeViewModel(episodeID, version, viewModelCImpl.savedStateHandle, viewModelCImpl.provideGetVodContentUseCaseProvider.get(), viewModelCImpl.provideGetVodNextContentUseCaseProvider.get(), viewModelCImpl.provideRegisterResumeUseCaseProvider.get(), viewModelCImpl.provideSetVodSettingUseCaseProvider.get(), viewModelCImpl.provideResisterFavoriteUseCaseProvider.get(), viewModelCImpl.provideResisterGoodUseCaseProvider.get(), viewModelCImpl.provideGetMediaUseCaseProvider.get(), viewModelCImpl.provideGetBroadcasterIdUseCaseProvider.get(), viewModelCImpl.provideGetAdPrefixUseCaseProvider.get(), viewModelCImpl.provideRegisterLaterUseCaseProvider.get(), viewModelCImpl.provideGetRecommendEpisodeUseCaseProvider.get(), viewModelCImpl.provideGetAdvertisingUseCaseProvider.get(), viewModelCImpl.provideGetVodSettingUseCaseProvider.get(), viewModelCImpl.provideGetProfileUseCaseProvider.get(), singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get(), viewModelCImpl.provideIsShowQuestionnaireUseCaseProvider.get(), viewModelCImpl.provideIncrementVodWatchCountUseCaseProvider.get(), viewModelCImpl.provideGetEpisodeInfoUseCaseProvider.get(), viewModelCImpl.provideCreateEpisodeHistoryProvider.get());
                    }
                  };

          case 40: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetVodContentUseCaseFactory 
          // First use builds the streaks key (41), ad template id (42) and CDN episode (43) use
          // cases if they do not exist yet, in that argument order.
          return (T) UseCaseModule_ProvideGetVodContentUseCaseFactory.provideGetVodContentUseCase(singletonCImpl.provideEpisodeRepositoryProvider.get(), viewModelCImpl.provideGetStreaksApiKeyUseCaseProvider.get(), viewModelCImpl.provideGetAdTemplateIdUseCaseProvider.get(), viewModelCImpl.provideGetCdnEpisodeProvider2.get());

          case 41: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetStreaksApiKeyUseCaseFactory 
          return (T) UseCaseModule_ProvideGetStreaksApiKeyUseCaseFactory.provideGetStreaksApiKeyUseCase(singletonCImpl.provideStreaksInfoRepositoryProvider.get());

          case 42: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetAdTemplateIdUseCaseFactory 
          return (T) UseCaseModule_ProvideGetAdTemplateIdUseCaseFactory.provideGetAdTemplateIdUseCase(singletonCImpl.provideStreaksInfoRepositoryProvider.get());

          case 43: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetCdnEpisodeFactory 
          // This tver.di version takes the EpisodeRepository, unlike the core.domain.di method of
          // the same name in case 32, which takes the PrivacySettingRepository.
          return (T) UseCaseModule_ProvideGetCdnEpisodeFactory.provideGetCdnEpisode(singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 44: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetVodNextContentUseCaseFactory 
          return (T) UseCaseModule_ProvideGetVodNextContentUseCaseFactory.provideGetVodNextContentUseCase(singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 45: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideRegisterResumeUseCaseFactory 
          return (T) UseCaseModule_ProvideRegisterResumeUseCaseFactory.provideRegisterResumeUseCase(singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 46: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideSetVodSettingUseCaseFactory 
          return (T) UseCaseModule_ProvideSetVodSettingUseCaseFactory.provideSetVodSettingUseCase(singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 47: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideResisterFavoriteUseCaseFactory 
          return (T) UseCaseModule_ProvideResisterFavoriteUseCaseFactory.provideResisterFavoriteUseCase(singletonCImpl.provideFavoriteRepositoryProvider.get());

          case 48: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideResisterGoodUseCaseFactory 
          return (T) UseCaseModule_ProvideResisterGoodUseCaseFactory.provideResisterGoodUseCase(singletonCImpl.provideGoodRepositoryProvider.get());

          case 49: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetMediaUseCaseFactory 
          // Shares the GetStreaksApiKey instance with case 40, since both call the same
          // DoubleCheck provider.
          return (T) UseCaseModule_ProvideGetMediaUseCaseFactory.provideGetMediaUseCase(singletonCImpl.provideStreaksMediaRepositoryProvider.get(), viewModelCImpl.provideGetStreaksApiKeyUseCaseProvider.get());

          case 50: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetBroadcasterIdUseCaseFactory 
          return (T) UseCaseModule_ProvideGetBroadcasterIdUseCaseFactory.provideGetBroadcasterIdUseCase(singletonCImpl.provideStreaksInfoRepositoryProvider.get());

          case 51: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetAdPrefixUseCaseFactory 
          return (T) UseCaseModule_ProvideGetAdPrefixUseCaseFactory.provideGetAdPrefixUseCase(singletonCImpl.provideStreaksInfoRepositoryProvider.get());

          case 52: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideRegisterLaterUseCaseFactory 
          return (T) UseCaseModule_ProvideRegisterLaterUseCaseFactory.provideRegisterLaterUseCase(singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 53: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetRecommendEpisodeUseCaseFactory 
          return (T) UseCaseModule_ProvideGetRecommendEpisodeUseCaseFactory.provideGetRecommendEpisodeUseCase(singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 54: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetAdvertisingUseCaseFactory 
          return (T) UseCaseModule_ProvideGetAdvertisingUseCaseFactory.provideGetAdvertisingUseCase(singletonCImpl.provideVariousRepositoryProvider.get());

          case 55: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetVodSettingUseCaseFactory 
          return (T) UseCaseModule_ProvideGetVodSettingUseCaseFactory.provideGetVodSettingUseCase(singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 56: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetProfileUseCaseFactory 
          return (T) UseCaseModule_ProvideGetProfileUseCaseFactory.provideGetProfileUseCase(singletonCImpl.provideTVerLoginRepositoryProvider.get());

          case 57: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideIsShowQuestionnaireUseCaseFactory 
          // Mixes two singleton bindings with the component's GetQuestionnaire (2); building this
          // can therefore trigger case 2 first.
          return (T) UseCaseModule_ProvideIsShowQuestionnaireUseCaseFactory.provideIsShowQuestionnaireUseCase(singletonCImpl.provideCommonEncryptedLocalStorageManagerProvider.get(), singletonCImpl.provideEpisodeRepositoryProvider.get(), viewModelCImpl.provideGetQuestionnaireUseCaseProvider.get());

          case 58: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideIncrementVodWatchCountUseCaseFactory 
          return (T) UseCaseModule_ProvideIncrementVodWatchCountUseCaseFactory.provideIncrementVodWatchCountUseCase(singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 59: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetEpisodeInfoUseCaseFactory 
          return (T) UseCaseModule_ProvideGetEpisodeInfoUseCaseFactory.provideGetEpisodeInfoUseCase(singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 60: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideCreateEpisodeHistoryFactory 
          // provideContext is called fresh here and not cached by this component; the
          // EpisodeRepository is the singleton one.
          return (T) UseCaseModule_ProvideCreateEpisodeHistoryFactory.provideCreateEpisodeHistory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideEpisodeRepositoryProvider.get());

          case 61: // jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogViewModel.Factory 
          // Same pattern as case 39: create(screenName) builds a new view model per call over this
          // component's cached Set (3) and VerifyZipCode (62) use cases.
          return (T) new QuestionnaireDialogViewModel.Factory() {
                    @Override
                    public QuestionnaireDialogViewModel create(String screenName) {
                      return new QuestionnaireDialogViewModel(screenName, viewModelCImpl.provideSetQuestionnaireUseCaseProvider.get(), viewModelCImpl.provideVerifyZipCodeUseCaseProvider.get());
                    }
                  };

          case 62: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideVerifyZipCodeUseCaseFactory 
          return (T) UseCaseModule_ProvideVerifyZipCodeUseCaseFactory.provideVerifyZipCodeUseCase(singletonCImpl.provideTVerLoginRepositoryProvider.get());

          case 63: // jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogViewModel.Factory 
          // create(eventScreenName) builds a new view model each call; interest recommendation
          // (64) and registration (65) come from DoubleCheck providers.
          return (T) new TagQuestionDialogViewModel.Factory() {
                    @Override
                    public TagQuestionDialogViewModel create(String eventScreenName) {
                      return new TagQuestionDialogViewModel(eventScreenName, viewModelCImpl.provideGetRecommendInterestUseCaseProvider.get(), viewModelCImpl.provideRegisterInterestUseCaseProvider.get());
                    }
                  };

          case 64: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideGetRecommendInterestUseCaseFactory 
          // getTutorialRecommendUseCase() builds a new object, but because id 64 is cached it is
          // called once per component.
          return (T) UseCaseModule_ProvideGetRecommendInterestUseCaseFactory.provideGetRecommendInterestUseCase(viewModelCImpl.getTutorialRecommendUseCase());

          case 65: // jp.miveza.hamiand1.tver.di.UseCaseModule_ProvideRegisterInterestUseCaseFactory 
          return (T) UseCaseModule_ProvideRegisterInterestUseCaseFactory.provideRegisterInterestUseCase(singletonCImpl.provideCommonEncryptedLocalStorageManagerProvider.get());

          // Reached only when a SwitchingProvider is constructed with an id outside 0 to 65; the
          // id is carried in the error.
          default: throw new AssertionError(id);
        }
      }

    }

    /**
     * Rebuilds the map on each call. Its 20 entries map class-name strings to the unscoped
     * view-model providers, cast to raw Provider to fit javax.inject.Provider of ViewModel, so a
     * view model is built only when its provider's get() is called. LazyClassKeyMap lets callers
     * look up by Class while keys stay strings. The three assisted view models are absent here and
     * sit in getHiltViewModelAssistedMap; the two maps together cover the 23 keys of
     * ActivityCImpl.getViewModelKeys.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(20).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_AutoPlaySettingViewModel, ((Provider) autoPlaySettingViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_LoginAccountCreatingViewModel, ((Provider) loginAccountCreatingViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_NotificationPermissionReasonViewModel, ((Provider) notificationPermissionReasonViewModelProvider)).put(LazyClassKeyProvider.jp_callevex_tverplayer_ui_player_PlayerViewModel, ((Provider) playerViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_QuestionnaireViewModel, ((Provider) questionnaireViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_mypage_rework_ReworkMyPageFavoriteViewModel, ((Provider) reworkMyPageFavoriteViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_search_SearchTopViewModel, ((Provider) searchTopViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_SettingQuestionnaireViewModel, ((Provider) settingQuestionnaireViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_SettingTopViewModel, ((Provider) settingTopViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_SimpleTabViewModel, ((Provider) simpleTabViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_SplashViewModel, ((Provider) splashViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_talent_TalentViewModel, ((Provider) talentViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartPagerViewModel, ((Provider) v6HomeNewerEnderChartPagerViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartViewModel, ((Provider) v6HomeNewerEnderChartViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartPagerViewModel, ((Provider) v6HomeRankingChartPagerViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartViewModel, ((Provider) v6HomeRankingChartViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_special_V6HomeSpecialChartViewModel, ((Provider) v6HomeSpecialChartViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_V6HomeViewModel, ((Provider) v6HomeViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_WalkThroughViewModel, ((Provider) walkThroughViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_webview_WebViewViewModel, ((Provider) webViewViewModelProvider)).build());
    }

    /**
     * Unlike the provider map, the values here are factory objects obtained at once through get();
     * SingleCheck returns the cached factory on later calls. ImmutableMap.of rejects duplicate
     * keys, which the three distinct class names avoid.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>of(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_legacyEpisode_LegacyStreaksEpisodeViewModel, factoryProvider.get(), LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_QuestionnaireDialogViewModel, factoryProvider2.get(), LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_TagQuestionDialogViewModel, factoryProvider3.get()));
    }
    /**
     * Fully qualified class names used as keys for the view-model maps. They must stay equal to
     * the real class names, because LazyClassKeyMap matches a Class lookup by its name; moving or
     * renaming a view model without updating its string here makes its lookup miss.
     */
    private static final class LazyClassKeyProvider {
      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_SimpleTabViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.SimpleTabViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartPagerViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartPagerViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_special_V6HomeSpecialChartViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_V6HomeViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_legacyEpisode_LegacyStreaksEpisodeViewModel = "jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_splash_LoginAccountCreatingViewModel = "jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_root_NotificationPermissionReasonViewModel = "jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonViewModel";

      static String jp_callevex_tverplayer_ui_player_PlayerViewModel = "jp.callevex.tverplayer.ui.player.PlayerViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_root_QuestionnaireDialogViewModel = "jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_splash_QuestionnaireViewModel = "jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_mypage_rework_ReworkMyPageFavoriteViewModel = "jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_search_SearchTopViewModel = "jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_setting_SettingQuestionnaireViewModel = "jp.miveza.hamiand1.tver.ui.fragments.setting.SettingQuestionnaireViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_setting_SettingTopViewModel = "jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_root_TagQuestionDialogViewModel = "jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_talent_TalentViewModel = "jp.miveza.hamiand1.tver.ui.fragments.talent.TalentViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_setting_AutoPlaySettingViewModel = "jp.miveza.hamiand1.tver.ui.fragments.setting.AutoPlaySettingViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_webview_WebViewViewModel = "jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_root_WalkThroughViewModel = "jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_splash_SplashViewModel = "jp.miveza.hamiand1.tver.ui.fragments.splash.SplashViewModel";

      SimpleTabViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_SimpleTabViewModel2;

      V6HomeViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_V6HomeViewModel2;

      V6HomeNewerEnderChartPagerViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartPagerViewModel2;

      V6HomeNewerEnderChartViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartViewModel2;

      V6HomeRankingChartPagerViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartPagerViewModel2;

      V6HomeRankingChartViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartViewModel2;

      V6HomeSpecialChartViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_special_V6HomeSpecialChartViewModel2;

      LegacyStreaksEpisodeViewModel jp_miveza_hamiand1_tver_ui_fragments_legacyEpisode_LegacyStreaksEpisodeViewModel2;

      ReworkMyPageFavoriteViewModel jp_miveza_hamiand1_tver_ui_fragments_mypage_rework_ReworkMyPageFavoriteViewModel2;

      NotificationPermissionReasonViewModel jp_miveza_hamiand1_tver_ui_fragments_root_NotificationPermissionReasonViewModel2;

      QuestionnaireDialogViewModel jp_miveza_hamiand1_tver_ui_fragments_root_QuestionnaireDialogViewModel2;

      TagQuestionDialogViewModel jp_miveza_hamiand1_tver_ui_fragments_root_TagQuestionDialogViewModel2;

      WalkThroughViewModel jp_miveza_hamiand1_tver_ui_fragments_root_WalkThroughViewModel2;

      SearchTopViewModel jp_miveza_hamiand1_tver_ui_fragments_search_SearchTopViewModel2;

      AutoPlaySettingViewModel jp_miveza_hamiand1_tver_ui_fragments_setting_AutoPlaySettingViewModel2;

      SettingQuestionnaireViewModel jp_miveza_hamiand1_tver_ui_fragments_setting_SettingQuestionnaireViewModel2;

      SettingTopViewModel jp_miveza_hamiand1_tver_ui_fragments_setting_SettingTopViewModel2;

      LoginAccountCreatingViewModel jp_miveza_hamiand1_tver_ui_fragments_splash_LoginAccountCreatingViewModel2;

      QuestionnaireViewModel jp_miveza_hamiand1_tver_ui_fragments_splash_QuestionnaireViewModel2;

      SplashViewModel jp_miveza_hamiand1_tver_ui_fragments_splash_SplashViewModel2;

      TalentViewModel jp_miveza_hamiand1_tver_ui_fragments_talent_TalentViewModel2;

      WebViewViewModel jp_miveza_hamiand1_tver_ui_fragments_webview_WebViewViewModel2;

      PlayerViewModel jp_callevex_tverplayer_ui_player_PlayerViewModel2;

    }

  }

  /**
   * Collects the View and creates a ViewWithFragmentCImpl under the fragment, activity, retained
   * and singleton components fixed at construction.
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

    /**
     * Rejects null at once with NullPointerException through checkNotNull, then returns this for
     * chaining.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException when view() was never called; otherwise creates a new component
     * on each call.
     */
    @Override
    public TVerApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

  }

  /**
   * Created fresh by ActivityCImpl for Hilt's view-model factory; both setters must run before
   * build(), and the builder keeps whatever values they were last given.
   */
  private static final class ViewModelCBuilder implements TVerApplication_HiltComponents.ViewModelC.Builder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The ancestors are fixed here; the ViewModelCImpl it builds reads singleton bindings through
     * singletonCImpl.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with NullPointerException rather than later inside a view-model
      // constructor.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Same null rule as the handle; the value is passed through to the component constructor.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.ViewModelC build() {
      // The handle is checked first, so when both values are missing the failure names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() yields a separate component, so use cases cached by one ViewModelCImpl are
      // not seen by another.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

  }

  /**
   * Component for a plain view under an activity. Its one binding is the TopHeadViewPlayerFactory
   * that injectV6HomeCarouselBillboard sets on the billboard widget.
   */
  private static final class ViewCImpl extends TVerApplication_HiltComponents.ViewC {
    /**
     * Assigned in initialize with SingleCheck, so all billboards injected through one ViewCImpl
     * receive the same factory object.
     */
    private Provider<TopHeadViewPlayerFactory> topHeadViewPlayerFactoryProvider;

    /**
     * Self-reference passed to the nested SwitchingProvider alongside the ancestors.
     */
    private final ViewCImpl viewCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Calls initialize last so the provider field is set before any injection method runs.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      initialize(viewParam);
    }

    private void initialize(final View viewParam) {
      // Id 0 is the only case of this component's SwitchingProvider.
      this.topHeadViewPlayerFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, activityCImpl, viewCImpl, 0));
    }

    @Override
    public void injectV6HomeCarouselBillboard(V6HomeCarouselBillboard v6HomeCarouselBillboard) {
      injectV6HomeCarouselBillboard2(v6HomeCarouselBillboard);
    }

    private V6HomeCarouselBillboard injectV6HomeCarouselBillboard2(V6HomeCarouselBillboard instance) {
      // Calls get() on the SingleCheck provider, which builds the factory on first use and returns
      // the cached one afterwards.
      V6HomeCarouselBillboard_MembersInjector.injectPlayerFactory(instance, topHeadViewPlayerFactoryProvider.get());
      return instance;
    }

    /**
     * Dispatches on id like the other SwitchingProvider classes, but handles one case; holding
     * every ancestor lets further cases reach them.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, ViewCImpl viewCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.viewCImpl = viewCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // jp.miveza.hamiand1.tver.player.thv.ui.TopHeadViewPlayerFactory
          return (T) new TopHeadViewPlayerFactory() {
                    @Override
                    public TopHeadViewPlayer create(Context context) {
                      // Each create(context) makes a new TopHeadViewPlayer with a new
                      // GetTHVAdUriUseCase; that use case in turn gets a new THVConfigRepository
                      // over a new THV API, while its two storage managers are singletons.
                      return new TopHeadViewPlayer(context, singletonCImpl.getTHVAdUriUseCase());
                    }
                  };

          // Any id other than 0 ends here with AssertionError.
          default: throw new AssertionError(id);
        }
      }

    }

  }

  /**
   * Builder for ViewCImpl; the activity-level ancestors are fixed when ActivityCImpl creates it.
   */
  private static final class ViewCBuilder implements TVerApplication_HiltComponents.ViewC.Builder {
    private View view;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view fails immediately with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.ViewC build() {
      // Fails with IllegalStateException if view() was not called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }

  }

  /**
   * Root component. It holds 38 DoubleCheck-scoped bindings, ids 0 to 37, each built once for the
   * life of this object and shared by every descendant component. Retrofit instances and network
   * API objects are not cached here; private helper methods rebuild them on each call, and the
   * bindings that use them are cached instead.
   */
  private static final class SingletonCImpl extends TVerApplication_HiltComponents.SingletonC {
    /**
     * Id 25, from a no-argument module method; V6HomeViewModel is its reader.
     */
    private Provider<DataRepositoryInterface> provideDataRepositoryProvider;

    /**
     * Id 17, the most widely used repository here. It combines six data sources (18, 13, 19, 21,
     * 22, 23), and twelve view-model cases depend on it, so its first get() can build a long chain
     * of objects.
     */
    private Provider<EpisodeRepository> provideEpisodeRepositoryProvider;

    /**
     * Id 14, built over the API data source (13) and the local favorite filter data source (15);
     * view-model cases 8, 9 and 47 read it.
     */
    private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

    /**
     * Id 32, built over StreaksMediaDatasource (33); view-model case 49 reads it.
     */
    private Provider<StreaksMediaRepository> provideStreaksMediaRepositoryProvider;

    /**
     * Id 19, built on SettingLocalStorageManager (20); one of the EpisodeRepository inputs.
     */
    private Provider<LocalVodSettingDatasource> provideLocalVodSettingDatasourceProvider;

    /**
     * Id 16, one DataStore for the application. Four data sources (15, 22, 23, 30) read it, and
     * the DoubleCheck scope keeps them on a single instance, which androidx DataStore expects for
     * a given file in one process.
     */
    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    /**
     * Id 29, built over an AdTemplateApi from adTemplateApi(); one of the two
     * StreaksInfoRepository inputs.
     */
    private Provider<RemoteStreaksInfoDatasource> provideRemoteStreaksInfoDatasourceProvider;

    /**
     * Id 30, built on the shared DataStore (16).
     */
    private Provider<LocalStreaksInfoDatasource> provideLocalStreaksInfoDatasourceProvider;

    /**
     * Id 28, combining remote (29) and local (30) streaks info data sources; read by view-model
     * cases 41, 42, 50 and 51.
     */
    private Provider<StreaksInfoRepository> provideStreaksInfoRepositoryProvider;

    /**
     * Id 1, built on VariousDataSource (2); read by the application-level use case (0) and by
     * view-model case 54.
     */
    private Provider<VariousRepository> provideVariousRepositoryProvider;

    /**
     * Id 34, built on TVerLoginDataSource (35); read by view-model cases 56 and 62.
     */
    private Provider<TVerLoginRepository> provideTVerLoginRepositoryProvider;

    /**
     * Id 12, built on the API data source (13); read by the questionnaire use cases 2 and 3.
     */
    private Provider<QuestionnaireRepository> provideQuestionnaireRepositoryProvider;

    /**
     * Id 31, built on the API data source (13); read by view-model case 48.
     */
    private Provider<GoodRepository> provideGoodRepositoryProvider;

    /**
     * Id 36, built on CdnDatasource (37); read through ViewModelCImpl.getTutorialRecommendUseCase.
     */
    private Provider<CdnRepository> provideCdnRepositoryProvider;

    /**
     * Id 24, built over a new TalentContentsApi; read by view-model case 20.
     */
    private Provider<TalentRepository> provideTalentRepositoryProvider;

    /**
     * Id 27, built from the Context and the common setting manager; read by view-model case 32.
     */
    private Provider<PrivacySettingRepository> providePrivacySettingRepositoryProvider;

    /**
     * Id 8, from a no-argument module method; injected into eight fragment types, among them the
     * home, tab, chart, search-top, setting-top and tab-main fragments.
     */
    private Provider<FragmentResolver> provideFragmentResolverProvider;

    /**
     * Id 7, from a no-argument module method; injected into five home and chart fragment types.
     */
    private Provider<IntentResolver> provideIntentResolverProvider;

    /**
     * Id 20, from a no-argument module method; its one reader is LocalVodSettingDatasource (19).
     */
    private Provider<SettingLocalStorageManager> provideSettingLocalStorageManagerProvider;

    /**
     * Id 4, built from the Context; read when ActivityCImpl builds the sync-log fragment callback.
     */
    private Provider<OptInAndroidService> provideOptInAndroidServiceProvider;

    /**
     * Id 22, built on the shared DataStore (16); an EpisodeRepository input.
     */
    private Provider<LocalAdTemplateDatasource> provideLocalAdTemplateDatasourceProvider;

    /**
     * Id 13, built from the Context and three presenters. The questionnaire (12), favorite (14),
     * episode (17) and good (31) repositories share this one instance.
     */
    private Provider<TVerApiDatasource> provideTVerApiDatasourceProvider;

    /**
     * Id 18, built over EpisodeApi, which uses the CDN Retrofit configuration.
     */
    private Provider<EpisodeDatasource> provideEpisodeDatasourceProvider;

    /**
     * Id 15, built on the shared DataStore (16); a FavoriteRepository input.
     */
    private Provider<LocalFavoriteFilterDatasource> provideLocalFavoriteFilterDatasourceProvider;

    /**
     * Id 33, built from the Context; the StreaksMediaRepository input.
     */
    private Provider<StreaksMediaDatasource> provideStreaksDatasourceProvider;

    /**
     * Id 9, built from the Context; injected into the home tab and simple tab fragments.
     */
    private Provider<TabletDetector> provideTabletDetectorProvider;

    /**
     * Id 10, built on the common setting manager; injected into the splash and tab-main fragments.
     */
    private Provider<RolloutUtil> provideRolloutUtilProvider;

    /**
     * Id 2, built from the Context; the VariousRepository input.
     */
    private Provider<VariousDataSource> provideVariousDataSourceProvider;

    /**
     * Id 37, built over CdnServiceApi; the CdnRepository input.
     */
    private Provider<CdnDatasource> provideCdnDatasourceProvider;

    /**
     * Id 35, from a no-argument module method; the TVerLoginRepository input.
     */
    private Provider<TVerLoginDataSource> provideTVerLoginDataSourceProvider;

    /**
     * Id 21, the remote ad template data source over AdTemplateApi; an EpisodeRepository input.
     */
    private Provider<RemoteAdTemplateDatasource> provideAdTemplateDatasourceProvider;

    /**
     * Id 11, built from the Context. Read by view-model cases 1, 2, 3, 4, 12, 18, 57 and 65 and by
     * getTHVAdUriUseCase, so all of them share one encrypted storage manager.
     */
    private Provider<CommonEncryptedLocalStorageManager> provideCommonEncryptedLocalStorageManagerProvider;

    /**
     * Id 3, built with a coroutine scope from AppModule. MainActivity, TabMainActivityFragment and
     * V6HomeViewModel all receive this same instance, which lets them share state through it.
     */
    private Provider<TabContainerRepository> provideTabContainerRepositoryProvider;

    /**
     * Id 0; injected into the application object by injectTVerApplication.
     */
    private Provider<UpdateAdvertisingIdInfoUseCase> provideUpdateAdvertisingIdInfoUseCaseProvider;

    /**
     * Id 6, built from the Context and the common setting manager; shared by SettingTopViewModel
     * and the activity's sync-log callback.
     */
    private Provider<SendSyncLogUseCase> provideSendSyncLogUseCaseProvider;

    /**
     * Source of the Context or Application for singleton cases 2, 4, 5, 6, 9, 11, 13, 16, 27 and
     * 33 and for view-model cases 5, 36 and 60.
     */
    private final ApplicationContextModule applicationContextModule;
    /**
     * Self-reference passed to this component's SwitchingProviders and to child builders.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Id 23, built on the shared DataStore (16); an EpisodeRepository input.
     */
    private Provider<VodWatchCountDatasource> provideVodWatchCountDatasourceProvider;

    /**
     * Id 26, from a no-argument module method; read by V6HomeViewModel.
     */
    private Provider<WebContentsUtilInterface> provideWebContentsUtilProvider;

    /**
     * Id 5, built from the Context. It is the most shared binding in this file: every content API
     * helper, the THV use case, several singleton cases, three view-model cases, three fragment
     * injectors and the activity callback read it.
     */
    private Provider<CommonSettingLocalStorageManager> providesCommonSettingLocalStorageManagerProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // The module must be stored before initialize, because SwitchingProvider cases read
      // applicationContextModule when their get() runs.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds a new Retrofit and API on each call. Cases 21 and 29 both call it, so the remote ad
     * template and remote streaks info data sources sit on separate API objects; each of those
     * cases runs once, since both are DoubleCheck-scoped.
     */
    private AdTemplateApi adTemplateApi() {
      return NetworkModule_ProvideAdTemplateApiFactory.provideAdTemplateApi(adTemplateRetrofitRetrofit());
    }

    /**
     * Combines the module's general client with its JSON converter factory; nothing here reuses a
     * previous Retrofit.
     */
    private Retrofit adTemplateRetrofitRetrofit() {
      return NetworkModule_ProvideAdTemplateRetrofitFactory.provideAdTemplateRetrofit(NetworkModule_ProvideClientFactory.provideClient(), NetworkModule_ProvideJsonConverterFactoryFactory.provideJsonConverterFactory());
    }

    /**
     * Called only from case 37; builds its Retrofit through cdnRetrofitRetrofit on each call.
     */
    private CdnServiceApi cdnServiceApi() {
      return NetworkModule_ProvideCdnServiceFactory.provideCdnService(cdnRetrofitRetrofit());
    }

    /**
     * Uses the CDN client and the same JSON converter as the ad template Retrofit. Both
     * cdnServiceApi and episodeApi call this, so each gets its own Retrofit with the same
     * configuration.
     */
    private Retrofit cdnRetrofitRetrofit() {
      return NetworkModule_ProvideCdnRetrofitFactory.provideCdnRetrofit(NetworkModule_ProvideCdnClientFactory.provideCdnClient(), NetworkModule_ProvideJsonConverterFactoryFactory.provideJsonConverterFactory());
    }

    /**
     * Called only from case 18 when EpisodeDatasource is first built.
     */
    private EpisodeApi episodeApi() {
      return NetworkModule_ProvideEpisodeServiceFactory.provideEpisodeService(cdnRetrofitRetrofit());
    }

    /**
     * The content API helpers below share one shape: each builds a new API object from the common
     * setting manager on every call, and the repositories that call them are cached per view-model
     * component.
     */
    private EnderContentsApi enderContentsApi() {
      return TVerApiModule_ProvideEnderContentsApiFactory.provideEnderContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * Builds a new use case each call from the two storage managers and a fresh THV configuration
     * repository; the per-view player factory calls it once per created player.
     */
    private GetTHVAdUriUseCase getTHVAdUriUseCase() {
      return TopHeadViewModule_ProvideGetTHVAdUriUseCaseFactory.provideGetTHVAdUriUseCase(provideCommonEncryptedLocalStorageManagerProvider.get(), providesCommonSettingLocalStorageManagerProvider.get(), tHVConfigRepository());
    }

    /**
     * Called by view-model case 17.
     */
    private HomeContentsApi homeContentsApi() {
      return TVerApiModule_ProvideHomeContentsApiFactory.provideHomeContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * Called by view-model case 22.
     */
    private NewerContentsApi newerContentsApi() {
      return TVerApiModule_ProvideNewerContentsApiFactory.provideNewerContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * Called by view-model case 26.
     */
    private RankingContentsApi rankingContentsApi() {
      return TVerApiModule_ProvideRankingContentsApiFactory.provideRankingContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * Called by view-model case 35.
     */
    private SeriesContentsApi seriesContentsApi() {
      return TVerApiModule_ProvideSeriesContentsApiFactory.provideSeriesContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * Called by view-model case 29.
     */
    private SpecialContentsApi specialContentsApi() {
      return TVerApiModule_ProvideSpecialContentsApiFactory.provideSpecialContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * Called by singleton case 24, so unlike the other content APIs its repository is
     * application-wide.
     */
    private TalentContentsApi talentContentsApi() {
      return TVerApiModule_ProvideTalentsContentsApiFactory.provideTalentsContentsApi(providesCommonSettingLocalStorageManagerProvider.get());
    }

    /**
     * Builds the THV API and repository anew on each call; nothing caches them.
     */
    private THVConfigRepository tHVConfigRepository() {
      return TopHeadViewModule_ProvideTHVConfigRepositoryFactory.provideTHVConfigRepository(TopHeadViewModule_ProvideTHVApiFactory.provideTHVApi());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Example trace: injectTVerApplication calls get() on id 0; DoubleCheck runs case 0 once,
      // which calls get() on id 1; case 1 calls get() on id 2, and case 2 builds VariousDataSource
      // from the Context. The results are cached, so later reads of ids 1 and 2, such as from
      // view-model case 54, return the same objects.
      this.provideVariousDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<VariousDataSource>(singletonCImpl, 2));
      this.provideVariousRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VariousRepository>(singletonCImpl, 1));
      this.provideUpdateAdvertisingIdInfoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UpdateAdvertisingIdInfoUseCase>(singletonCImpl, 0));
      this.provideTabContainerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TabContainerRepository>(singletonCImpl, 3));
      this.provideOptInAndroidServiceProvider = DoubleCheck.provider(new SwitchingProvider<OptInAndroidService>(singletonCImpl, 4));
      this.providesCommonSettingLocalStorageManagerProvider = DoubleCheck.provider(new SwitchingProvider<CommonSettingLocalStorageManager>(singletonCImpl, 5));
      this.provideSendSyncLogUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SendSyncLogUseCase>(singletonCImpl, 6));
      this.provideIntentResolverProvider = DoubleCheck.provider(new SwitchingProvider<IntentResolver>(singletonCImpl, 7));
      this.provideFragmentResolverProvider = DoubleCheck.provider(new SwitchingProvider<FragmentResolver>(singletonCImpl, 8));
      this.provideTabletDetectorProvider = DoubleCheck.provider(new SwitchingProvider<TabletDetector>(singletonCImpl, 9));
      this.provideRolloutUtilProvider = DoubleCheck.provider(new SwitchingProvider<RolloutUtil>(singletonCImpl, 10));
      this.provideCommonEncryptedLocalStorageManagerProvider = DoubleCheck.provider(new SwitchingProvider<CommonEncryptedLocalStorageManager>(singletonCImpl, 11));
      this.provideTVerApiDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<TVerApiDatasource>(singletonCImpl, 13));
      this.provideQuestionnaireRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<QuestionnaireRepository>(singletonCImpl, 12));
      // The shared DataStore (16) is set before the three data sources that read it here; the
      // fourth reader (30) is set further down.
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 16));
      this.provideLocalFavoriteFilterDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalFavoriteFilterDatasource>(singletonCImpl, 15));
      this.provideFavoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteRepository>(singletonCImpl, 14));
      this.provideEpisodeDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<EpisodeDatasource>(singletonCImpl, 18));
      this.provideSettingLocalStorageManagerProvider = DoubleCheck.provider(new SwitchingProvider<SettingLocalStorageManager>(singletonCImpl, 20));
      this.provideLocalVodSettingDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalVodSettingDatasource>(singletonCImpl, 19));
      this.provideAdTemplateDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteAdTemplateDatasource>(singletonCImpl, 21));
      this.provideLocalAdTemplateDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalAdTemplateDatasource>(singletonCImpl, 22));
      this.provideVodWatchCountDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<VodWatchCountDatasource>(singletonCImpl, 23));
      // EpisodeRepository (17) is set after its six data-source inputs, though lazy reads would
      // also work in any order.
      this.provideEpisodeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EpisodeRepository>(singletonCImpl, 17));
      this.provideTalentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TalentRepository>(singletonCImpl, 24));
      this.provideDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataRepositoryInterface>(singletonCImpl, 25));
      this.provideWebContentsUtilProvider = DoubleCheck.provider(new SwitchingProvider<WebContentsUtilInterface>(singletonCImpl, 26));
      this.providePrivacySettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PrivacySettingRepository>(singletonCImpl, 27));
      this.provideRemoteStreaksInfoDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteStreaksInfoDatasource>(singletonCImpl, 29));
      this.provideLocalStreaksInfoDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalStreaksInfoDatasource>(singletonCImpl, 30));
      this.provideStreaksInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StreaksInfoRepository>(singletonCImpl, 28));
      this.provideGoodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GoodRepository>(singletonCImpl, 31));
      this.provideStreaksDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<StreaksMediaDatasource>(singletonCImpl, 33));
      this.provideStreaksMediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StreaksMediaRepository>(singletonCImpl, 32));
      this.provideTVerLoginDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TVerLoginDataSource>(singletonCImpl, 35));
      this.provideTVerLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TVerLoginRepository>(singletonCImpl, 34));
      this.provideCdnDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<CdnDatasource>(singletonCImpl, 37));
      this.provideCdnRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CdnRepository>(singletonCImpl, 36));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectTVerApplication(TVerApplication tVerApplication) {
      injectTVerApplication2(tVerApplication);
    }

    private TVerApplication injectTVerApplication2(TVerApplication instance) {
      // This get() is the first trigger of the id 0 to 1 to 2 chain unless another binding has
      // already requested those objects.
      TVerApplication_MembersInjector.injectUpdateAdvertisingIdInfoUseCase(instance, provideUpdateAdvertisingIdInfoUseCaseProvider.get());
      return instance;
    }

    /**
     * Dispatches ids 0 to 37 for the singleton bindings. Its state is the component and the id,
     * and every case reads dependencies through singletonCImpl so that each goes through its own
     * DoubleCheck.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // jp.miveza.hamiand1.tver.di.AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory 
          // The repository comes from its own DoubleCheck provider, so this use case and
          // view-model case 54 share one VariousRepository.
          return (T) AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory.provideUpdateAdvertisingIdInfoUseCase(singletonCImpl.provideVariousRepositoryProvider.get());

          case 1: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideVariousRepositoryFactory 
          return (T) RepositoryModule_ProvideVariousRepositoryFactory.provideVariousRepository(singletonCImpl.provideVariousDataSourceProvider.get());

          case 2: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideVariousDataSourceFactory 
          return (T) DatasourceModule_ProvideVariousDataSourceFactory.provideVariousDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideTabContainerRepositoryFactory 
          // The coroutine scope comes from a module call made here. Since id 3 is scoped, the
          // repository and the scope it was given are created once.
          return (T) RepositoryModule_ProvideTabContainerRepositoryFactory.provideTabContainerRepository(AppModule_ProvidesDefaultCoroutineScopeFactory.providesDefaultCoroutineScope());

          case 4: // jp.miveza.hamiand1.tver.di.AppModule_ProvideOptInAndroidServiceFactory 
          return (T) AppModule_ProvideOptInAndroidServiceFactory.provideOptInAndroidService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // jp.miveza.hamiand1.tver.core.common.di.PreferencesModule_ProvidesCommonSettingLocalStorageManagerFactory 
          // No dependency other than the Context, so this can be built early by any of its many
          // readers.
          return (T) PreferencesModule_ProvidesCommonSettingLocalStorageManagerFactory.providesCommonSettingLocalStorageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // jp.miveza.hamiand1.tver.di.AppModule_ProvideSendSyncLogUseCaseFactory 
          // Reads the common setting manager (5) through its provider, so building this may first
          // build id 5.
          return (T) AppModule_ProvideSendSyncLogUseCaseFactory.provideSendSyncLogUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());

          case 7: // jp.miveza.hamiand1.tver.di.AppModule_ProvideIntentResolverFactory 
          return (T) AppModule_ProvideIntentResolverFactory.provideIntentResolver();

          case 8: // jp.miveza.hamiand1.tver.di.AppModule_ProvideFragmentResolverFactory 
          return (T) AppModule_ProvideFragmentResolverFactory.provideFragmentResolver();

          case 9: // jp.miveza.hamiand1.tver.di.AppModule_ProvideTabletDetectorFactory 
          return (T) AppModule_ProvideTabletDetectorFactory.provideTabletDetector(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // jp.miveza.hamiand1.tver.di.AppModule_ProvideRolloutUtilFactory 
          // Built on the shared common setting manager; the splash and tab-main fragments receive
          // this cached object.
          return (T) AppModule_ProvideRolloutUtilFactory.provideRolloutUtil(singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());

          case 11: // jp.miveza.hamiand1.tver.core.common.di.PreferencesModule_ProvideCommonEncryptedLocalStorageManagerFactory 
          return (T) PreferencesModule_ProvideCommonEncryptedLocalStorageManagerFactory.provideCommonEncryptedLocalStorageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideQuestionnaireRepositoryFactory 
          // Uses the API data source (13), which three other repositories also use.
          return (T) RepositoryModule_ProvideQuestionnaireRepositoryFactory.provideQuestionnaireRepository(singletonCImpl.provideTVerApiDatasourceProvider.get());

          case 13: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideTVerApiDatasourceFactory 
          // The three presenters come from module calls made once here, since id 13 is
          // DoubleCheck-scoped.
          return (T) DatasourceModule_ProvideTVerApiDatasourceFactory.provideTVerApiDatasource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), NetworkModule_ProvideApiEpisodePresenterFactory.provideApiEpisodePresenter(), NetworkModule_ProvideApiNextContentPresenterFactory.provideApiNextContentPresenter(), NetworkModule_ProvideApiResumeRegistrationPresenterFactory.provideApiResumeRegistrationPresenter());

          case 14: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideFavoriteRepositoryFactory 
          // Combines the shared API data source with the local filter data source (15), which
          // reads the shared DataStore.
          return (T) RepositoryModule_ProvideFavoriteRepositoryFactory.provideFavoriteRepository(singletonCImpl.provideTVerApiDatasourceProvider.get(), singletonCImpl.provideLocalFavoriteFilterDatasourceProvider.get());

          case 15: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalFavoriteFilterDatasourceFactory 
          return (T) DatasourceModule_ProvideLocalFavoriteFilterDatasourceFactory.provideLocalFavoriteFilterDatasource(singletonCImpl.provideDataStoreProvider.get());

          case 16: // jp.miveza.hamiand1.tver.data.di.LocalModule_ProvideDataStoreFactory 
          // Runs once for this component; the four DataStore readers all get this instance.
          return (T) LocalModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideEpisodeRepositoryFactory 
          // Argument order is episode (18), API (13), local VOD setting (19), remote ad template
          // (21), local ad template (22) and watch count (23) data sources. First use may build
          // all six and the DataStore they rely on.
          return (T) RepositoryModule_ProvideEpisodeRepositoryFactory.provideEpisodeRepository(singletonCImpl.provideEpisodeDatasourceProvider.get(), singletonCImpl.provideTVerApiDatasourceProvider.get(), singletonCImpl.provideLocalVodSettingDatasourceProvider.get(), singletonCImpl.provideAdTemplateDatasourceProvider.get(), singletonCImpl.provideLocalAdTemplateDatasourceProvider.get(), singletonCImpl.provideVodWatchCountDatasourceProvider.get());

          case 18: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideEpisodeDatasourceFactory 
          // Triggers episodeApi(), which builds a CDN Retrofit for this data source.
          return (T) DatasourceModule_ProvideEpisodeDatasourceFactory.provideEpisodeDatasource(singletonCImpl.episodeApi());

          case 19: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalVodSettingDatasourceFactory 
          // Reads SettingLocalStorageManager (20), which has no inputs of its own.
          return (T) DatasourceModule_ProvideLocalVodSettingDatasourceFactory.provideLocalVodSettingDatasource(singletonCImpl.provideSettingLocalStorageManagerProvider.get());

          case 20: // jp.miveza.hamiand1.tver.data.di.LocalModule_ProvideSettingLocalStorageManagerFactory 
          return (T) LocalModule_ProvideSettingLocalStorageManagerFactory.provideSettingLocalStorageManager();

          case 21: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideAdTemplateDatasourceFactory 
          // Calls adTemplateApi(), so this data source gets its own Retrofit and API instance.
          return (T) DatasourceModule_ProvideAdTemplateDatasourceFactory.provideAdTemplateDatasource(singletonCImpl.adTemplateApi());

          case 22: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalAdTemplateDatasourceFactory 
          // The shared DataStore (16) is passed in.
          return (T) DatasourceModule_ProvideLocalAdTemplateDatasourceFactory.provideLocalAdTemplateDatasource(singletonCImpl.provideDataStoreProvider.get());

          case 23: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideVodWatchCountDatasourceFactory 
          // The shared DataStore (16) is passed in.
          return (T) DatasourceModule_ProvideVodWatchCountDatasourceFactory.provideVodWatchCountDatasource(singletonCImpl.provideDataStoreProvider.get());

          case 24: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideTalentRepositoryFactory 
          // talentContentsApi() builds a new API here, once, since id 24 is cached.
          return (T) RepositoryModule_ProvideTalentRepositoryFactory.provideTalentRepository(singletonCImpl.talentContentsApi());

          case 25: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideDataRepositoryFactory 
          return (T) RepositoryModule_ProvideDataRepositoryFactory.provideDataRepository();

          case 26: // jp.miveza.hamiand1.tver.di.AppModule_ProvideWebContentsUtilFactory 
          return (T) AppModule_ProvideWebContentsUtilFactory.provideWebContentsUtil();

          case 27: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvidePrivacySettingRepositoryFactory 
          // Needs both the Context and the common setting manager (5).
          return (T) RepositoryModule_ProvidePrivacySettingRepositoryFactory.providePrivacySettingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());

          case 28: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideStreaksInfoRepositoryFactory 
          // Argument order is remote (29) then local (30) data source.
          return (T) RepositoryModule_ProvideStreaksInfoRepositoryFactory.provideStreaksInfoRepository(singletonCImpl.provideRemoteStreaksInfoDatasourceProvider.get(), singletonCImpl.provideLocalStreaksInfoDatasourceProvider.get());

          case 29: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideRemoteStreaksInfoDatasourceFactory 
          // Also calls adTemplateApi(), separately from case 21, so it uses a different
          // AdTemplateApi object.
          return (T) DatasourceModule_ProvideRemoteStreaksInfoDatasourceFactory.provideRemoteStreaksInfoDatasource(singletonCImpl.adTemplateApi());

          case 30: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalStreaksInfoDatasourceFactory 
          // The shared DataStore (16) is passed in.
          return (T) DatasourceModule_ProvideLocalStreaksInfoDatasourceFactory.provideLocalStreaksInfoDatasource(singletonCImpl.provideDataStoreProvider.get());

          case 31: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideGoodRepositoryFactory 
          // Uses the shared API data source (13).
          return (T) RepositoryModule_ProvideGoodRepositoryFactory.provideGoodRepository(singletonCImpl.provideTVerApiDatasourceProvider.get());

          case 32: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideStreaksMediaRepositoryFactory 
          // Built on StreaksMediaDatasource (33).
          return (T) RepositoryModule_ProvideStreaksMediaRepositoryFactory.provideStreaksMediaRepository(singletonCImpl.provideStreaksDatasourceProvider.get());

          case 33: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideStreaksDatasourceFactory 
          // Needs only the Context.
          return (T) DatasourceModule_ProvideStreaksDatasourceFactory.provideStreaksDatasource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideTVerLoginRepositoryFactory 
          // Built on TVerLoginDataSource (35).
          return (T) RepositoryModule_ProvideTVerLoginRepositoryFactory.provideTVerLoginRepository(singletonCImpl.provideTVerLoginDataSourceProvider.get());

          case 35: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideTVerLoginDataSourceFactory 
          return (T) DatasourceModule_ProvideTVerLoginDataSourceFactory.provideTVerLoginDataSource();

          case 36: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideCdnRepositoryFactory 
          // Built on CdnDatasource (37).
          return (T) RepositoryModule_ProvideCdnRepositoryFactory.provideCdnRepository(singletonCImpl.provideCdnDatasourceProvider.get());

          case 37: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideCdnDatasourceFactory 
          // Triggers cdnServiceApi(), which builds its own CDN Retrofit.
          return (T) DatasourceModule_ProvideCdnDatasourceFactory.provideCdnDatasource(singletonCImpl.cdnServiceApi());

          // Reached only if a singleton SwitchingProvider is built with an id outside 0 to 37.
          default: throw new AssertionError(id);
        }
      }

    }

  }

  /**
   * Service component with no bindings or injection methods; it keeps only the singleton
   * component.
   */
  private static final class ServiceCImpl extends TVerApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

  }

  /**
   * Builder for ServiceCImpl; service() must be called before build().
   */
  private static final class ServiceCBuilder implements TVerApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service fails immediately with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }

  }

  /**
   * Fragment component. Its public inject methods set dependencies on fragment instances, and it
   * can create view-with-fragment components beneath itself.
   */
  private static final class FragmentCImpl extends TVerApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectV6HomeFragment(V6HomeFragment v6HomeFragment) {
      injectV6HomeFragment2(v6HomeFragment);
    }

    @Override
    public void injectV6HomeImportantNoticesFragment(
        V6HomeImportantNoticesFragment v6HomeImportantNoticesFragment) {
      injectV6HomeImportantNoticesFragment2(v6HomeImportantNoticesFragment);
    }

    @Override
    public void injectV6HomeTabFragment(V6HomeTabFragment v6HomeTabFragment) {
      injectV6HomeTabFragment2(v6HomeTabFragment);
    }

    @Override
    public void injectV6SimpleTabFragment(V6SimpleTabFragment v6SimpleTabFragment) {
      injectV6SimpleTabFragment2(v6SimpleTabFragment);
    }

    @Override
    public void injectV6HomeNewerEnderChartFragment(
        V6HomeNewerEnderChartFragment v6HomeNewerEnderChartFragment) {
      injectV6HomeNewerEnderChartFragment2(v6HomeNewerEnderChartFragment);
    }

    @Override
    public void injectV6HomeNewerEnderChartPagerFragment(
        V6HomeNewerEnderChartPagerFragment v6HomeNewerEnderChartPagerFragment) {
      injectV6HomeNewerEnderChartPagerFragment2(v6HomeNewerEnderChartPagerFragment);
    }

    @Override
    public void injectV6HomeRankingChartFragment(
        V6HomeRankingChartFragment v6HomeRankingChartFragment) {
      injectV6HomeRankingChartFragment2(v6HomeRankingChartFragment);
    }

    @Override
    public void injectV6HomeRankingChartPagerFragment(
        V6HomeRankingChartPagerFragment v6HomeRankingChartPagerFragment) {
      injectV6HomeRankingChartPagerFragment2(v6HomeRankingChartPagerFragment);
    }

    @Override
    public void injectV6HomeSpecialChartFragment(
        V6HomeSpecialChartFragment v6HomeSpecialChartFragment) {
      injectV6HomeSpecialChartFragment2(v6HomeSpecialChartFragment);
    }

    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      injectBaseFragment2(baseFragment);
    }

    @Override
    public void injectTabContainerFragment(TabContainerFragment tabContainerFragment) {
      injectTabContainerFragment2(tabContainerFragment);
    }

    @Override
    public void injectHomeTopicsChartFragment(HomeTopicsChartFragment homeTopicsChartFragment) {
      injectHomeTopicsChartFragment2(homeTopicsChartFragment);
    }

    @Override
    public void injectLegacyStreaksEpisodeFragment(
        LegacyStreaksEpisodeFragment legacyStreaksEpisodeFragment) {
      injectLegacyStreaksEpisodeFragment2(legacyStreaksEpisodeFragment);
    }

    @Override
    public void injectLiveChannelFragment(LiveChannelFragment liveChannelFragment) {
      injectLiveChannelFragment2(liveChannelFragment);
    }

    @Override
    public void injectLiveDetailFragment(LiveDetailFragment liveDetailFragment) {
      injectLiveDetailFragment2(liveDetailFragment);
    }

    @Override
    public void injectLiveTopPagerFragment(LiveTopPagerFragment liveTopPagerFragment) {
      injectLiveTopPagerFragment2(liveTopPagerFragment);
    }

    @Override
    public void injectSpecialLiveFragment(SpecialLiveFragment specialLiveFragment) {
      injectSpecialLiveFragment2(specialLiveFragment);
    }

    @Override
    public void injectMyPageFavoriteFragment(MyPageFavoriteFragment myPageFavoriteFragment) {
      injectMyPageFavoriteFragment2(myPageFavoriteFragment);
    }

    @Override
    public void injectMyPagePagerFragment(MyPagePagerFragment myPagePagerFragment) {
      injectMyPagePagerFragment2(myPagePagerFragment);
    }

    @Override
    public void injectMyPagePlaybackContinuationFragment(
        MyPagePlaybackContinuationFragment myPagePlaybackContinuationFragment) {
      injectMyPagePlaybackContinuationFragment2(myPagePlaybackContinuationFragment);
    }

    @Override
    public void injectMyPageWatchLaterFragment(MyPageWatchLaterFragment myPageWatchLaterFragment) {
      injectMyPageWatchLaterFragment2(myPageWatchLaterFragment);
    }

    @Override
    public void injectMyPageSettingTagFragment(MyPageSettingTagFragment myPageSettingTagFragment) {
      injectMyPageSettingTagFragment2(myPageSettingTagFragment);
    }

    @Override
    public void injectReworkMyPageFavoriteFragment(
        ReworkMyPageFavoriteFragment reworkMyPageFavoriteFragment) {
      injectReworkMyPageFavoriteFragment2(reworkMyPageFavoriteFragment);
    }

    @Override
    public void injectReworkMyPagePagerFragment(
        ReworkMyPagePagerFragment reworkMyPagePagerFragment) {
      injectReworkMyPagePagerFragment2(reworkMyPagePagerFragment);
    }

    @Override
    public void injectProgramScheduleFragment(ProgramScheduleFragment programScheduleFragment) {
      injectProgramScheduleFragment2(programScheduleFragment);
    }

    @Override
    public void injectNotificationPermissionReasonFragment(
        NotificationPermissionReasonFragment notificationPermissionReasonFragment) {
      injectNotificationPermissionReasonFragment2(notificationPermissionReasonFragment);
    }

    @Override
    public void injectSeriesQuestionFragment(SeriesQuestionFragment seriesQuestionFragment) {
      injectSeriesQuestionFragment2(seriesQuestionFragment);
    }

    @Override
    public void injectTagQuestionFragment(TagQuestionFragment tagQuestionFragment) {
      injectTagQuestionFragment2(tagQuestionFragment);
    }

    @Override
    public void injectTalentQuestionFragment(TalentQuestionFragment talentQuestionFragment) {
      injectTalentQuestionFragment2(talentQuestionFragment);
    }

    @Override
    public void injectWalkThroughFragment(WalkThroughFragment walkThroughFragment) {
      injectWalkThroughFragment2(walkThroughFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchTagFragment(SearchTagFragment searchTagFragment) {
      injectSearchTagFragment2(searchTagFragment);
    }

    @Override
    public void injectSearchTopFragment(SearchTopFragment searchTopFragment) {
      injectSearchTopFragment2(searchTopFragment);
    }

    @Override
    public void injectSeriesFragment(SeriesFragment seriesFragment) {
      injectSeriesFragment2(seriesFragment);
    }

    @Override
    public void injectSettingAccountFragment(SettingAccountFragment settingAccountFragment) {
      injectSettingAccountFragment2(settingAccountFragment);
    }

    @Override
    public void injectSettingDarkModeFragment(SettingDarkModeFragment settingDarkModeFragment) {
      injectSettingDarkModeFragment2(settingDarkModeFragment);
    }

    @Override
    public void injectSettingDeleteAccountFragment(
        SettingDeleteAccountFragment settingDeleteAccountFragment) {
      injectSettingDeleteAccountFragment2(settingDeleteAccountFragment);
    }

    @Override
    public void injectSettingPassWordFragment(SettingPassWordFragment settingPassWordFragment) {
      injectSettingPassWordFragment2(settingPassWordFragment);
    }

    @Override
    public void injectSettingPostalCodeFragment(
        SettingPostalCodeFragment settingPostalCodeFragment) {
      injectSettingPostalCodeFragment2(settingPostalCodeFragment);
    }

    @Override
    public void injectSettingPrefectureFragment(
        SettingPrefectureFragment settingPrefectureFragment) {
      injectSettingPrefectureFragment2(settingPrefectureFragment);
    }

    @Override
    public void injectSettingTopFragment(SettingTopFragment settingTopFragment) {
      injectSettingTopFragment2(settingTopFragment);
    }

    @Override
    public void injectSettingUserBirthdayFragment(
        SettingUserBirthdayFragment settingUserBirthdayFragment) {
      injectSettingUserBirthdayFragment2(settingUserBirthdayFragment);
    }

    @Override
    public void injectSettingUserGenderFragment(
        SettingUserGenderFragment settingUserGenderFragment) {
      injectSettingUserGenderFragment2(settingUserGenderFragment);
    }

    @Override
    public void injectSettingUserIdFragment(SettingUserIdFragment settingUserIdFragment) {
      injectSettingUserIdFragment2(settingUserIdFragment);
    }

    @Override
    public void injectSettingUserNameFragment(SettingUserNameFragment settingUserNameFragment) {
      injectSettingUserNameFragment2(settingUserNameFragment);
    }

    @Override
    public void injectSpecialFeatureDetailsFragment(
        SpecialFeatureDetailsFragment specialFeatureDetailsFragment) {
      injectSpecialFeatureDetailsFragment2(specialFeatureDetailsFragment);
    }

    @Override
    public void injectLoginAccountCreatingFragment(
        LoginAccountCreatingFragment loginAccountCreatingFragment) {
      injectLoginAccountCreatingFragment2(loginAccountCreatingFragment);
    }

    @Override
    public void injectNewFunctionAnnouncementFragment(
        NewFunctionAnnouncementFragment newFunctionAnnouncementFragment) {
      injectNewFunctionAnnouncementFragment2(newFunctionAnnouncementFragment);
    }

    @Override
    public void injectPrivacyPolicyFragment(PrivacyPolicyFragment privacyPolicyFragment) {
      injectPrivacyPolicyFragment2(privacyPolicyFragment);
    }

    @Override
    public void injectQuestionnaireFragment(QuestionnaireFragment questionnaireFragment) {
      injectQuestionnaireFragment2(questionnaireFragment);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      injectSplashFragment2(splashFragment);
    }

    @Override
    public void injectTalentAppearanceWorkFragment(
        TalentAppearanceWorkFragment talentAppearanceWorkFragment) {
      injectTalentAppearanceWorkFragment2(talentAppearanceWorkFragment);
    }

    @Override
    public void injectTalentFragment(TalentFragment talentFragment) {
      injectTalentFragment2(talentFragment);
    }

    @Override
    public void injectTalentLiveFragment(TalentLiveFragment talentLiveFragment) {
      injectTalentLiveFragment2(talentLiveFragment);
    }

    @Override
    public void injectTabMainActivityFragment(TabMainActivityFragment tabMainActivityFragment) {
      injectTabMainActivityFragment2(tabMainActivityFragment);
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }
    /**
     * Does nothing: no members are set on QuestionnaireDialogFragment by this component.
     */
    @Override
    public void injectQuestionnaireDialogFragment(
        QuestionnaireDialogFragment questionnaireDialogFragment) {
    }

    /**
     * Does nothing: no members are set on TagQuestionDialogFragment by this component.
     */
    @Override
    public void injectTagQuestionDialogFragment(
        TagQuestionDialogFragment tagQuestionDialogFragment) {
    }

    /**
     * Does nothing: no members are set on PlayerFragment by this component.
     */
    @Override
    public void injectPlayerFragment(PlayerFragment playerFragment) {
    }

    /**
     * Sets the BaseFragment delegate first, then the fragment's own fields; Dagger injects
     * supertype members before subtype members. The delegate and the series event mediator come
     * from module calls made on each injection, so they are not shared between fragments, while
     * both resolvers are singletons.
     */
    private V6HomeFragment injectV6HomeFragment2(V6HomeFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      V6HomeFragment_MembersInjector.injectIntentResolver(instance, singletonCImpl.provideIntentResolverProvider.get());
      V6HomeFragment_MembersInjector.injectFragmentResolver(instance, singletonCImpl.provideFragmentResolverProvider.get());
      V6HomeFragment_MembersInjector.injectSeriesEventMediator(instance, FragmentModule_ProvideSeriesEventMediatorFactory.provideSeriesEventMediator());
      return instance;
    }

    /**
     * Receives only the singleton common setting manager; unlike most fragments here, no
     * BaseFragment delegate is set.
     */
    private V6HomeImportantNoticesFragment injectV6HomeImportantNoticesFragment2(
        V6HomeImportantNoticesFragment instance) {
      V6HomeImportantNoticesFragment_MembersInjector.injectSettingLocalStorageManager(instance, singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());
      return instance;
    }

    /**
     * Like the home fragment, plus the singleton TabletDetector, which is built from the
     * application Context.
     */
    private V6HomeTabFragment injectV6HomeTabFragment2(V6HomeTabFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      V6HomeTabFragment_MembersInjector.injectIntentResolver(instance, singletonCImpl.provideIntentResolverProvider.get());
      V6HomeTabFragment_MembersInjector.injectFragmentResolver(instance, singletonCImpl.provideFragmentResolverProvider.get());
      V6HomeTabFragment_MembersInjector.injectSeriesEventMediator(instance, FragmentModule_ProvideSeriesEventMediatorFactory.provideSeriesEventMediator());
      V6HomeTabFragment_MembersInjector.injectTabletDetector(instance, singletonCImpl.provideTabletDetectorProvider.get());
      return instance;
    }

    /**
     * Gets the same five members as V6HomeTabFragment: delegate, intent and fragment resolvers, a
     * new series event mediator and the tablet detector.
     */
    private V6SimpleTabFragment injectV6SimpleTabFragment2(V6SimpleTabFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      V6SimpleTabFragment_MembersInjector.injectIntentResolver(instance, singletonCImpl.provideIntentResolverProvider.get());
      V6SimpleTabFragment_MembersInjector.injectFragmentResolver(instance, singletonCImpl.provideFragmentResolverProvider.get());
      V6SimpleTabFragment_MembersInjector.injectSeriesEventMediator(instance, FragmentModule_ProvideSeriesEventMediatorFactory.provideSeriesEventMediator());
      V6SimpleTabFragment_MembersInjector.injectTabletDetector(instance, singletonCImpl.provideTabletDetectorProvider.get());
      return instance;
    }

    /**
     * Delegate plus the singleton intent resolver; no fragment resolver is set on this chart
     * fragment.
     */
    private V6HomeNewerEnderChartFragment injectV6HomeNewerEnderChartFragment2(
        V6HomeNewerEnderChartFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      V6HomeNewerEnderChartFragment_MembersInjector.injectIntentResolver(instance, singletonCImpl.provideIntentResolverProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment delegate; the pager's data comes through its view model.
     */
    private V6HomeNewerEnderChartPagerFragment injectV6HomeNewerEnderChartPagerFragment2(
        V6HomeNewerEnderChartPagerFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Delegate plus both singleton resolvers.
     */
    private V6HomeRankingChartFragment injectV6HomeRankingChartFragment2(
        V6HomeRankingChartFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      V6HomeRankingChartFragment_MembersInjector.injectIntentResolver(instance, singletonCImpl.provideIntentResolverProvider.get());
      V6HomeRankingChartFragment_MembersInjector.injectFragmentResolver(instance, singletonCImpl.provideFragmentResolverProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment delegate.
     */
    private V6HomeRankingChartPagerFragment injectV6HomeRankingChartPagerFragment2(
        V6HomeRankingChartPagerFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Delegate plus the singleton fragment resolver, without the intent resolver.
     */
    private V6HomeSpecialChartFragment injectV6HomeSpecialChartFragment2(
        V6HomeSpecialChartFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      V6HomeSpecialChartFragment_MembersInjector.injectFragmentResolver(instance, singletonCImpl.provideFragmentResolverProvider.get());
      return instance;
    }

    /**
     * Injects a BaseFragment directly; the delegate comes from a module call, so each injected
     * fragment gets its own.
     */
    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * The instance is passed to the BaseFragment injector first, then receives its
     * TabContainerFragment delegate, also made by a module call per injection.
     */
    private TabContainerFragment injectTabContainerFragment2(TabContainerFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      TabContainerFragment_MembersInjector.injectTabContainerFragmentDelegate(instance, FragmentModule_ProvideTabContainerFragmentDelegateFactory.provideTabContainerFragmentDelegate());
      return instance;
    }

    /**
     * Only the BaseFragment delegate.
     */
    private HomeTopicsChartFragment injectHomeTopicsChartFragment2(
        HomeTopicsChartFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Only the BaseFragment delegate; its view model comes through the assisted factory of id 39.
     */
    private LegacyStreaksEpisodeFragment injectLegacyStreaksEpisodeFragment2(
        LegacyStreaksEpisodeFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Delegate plus the singleton common setting manager.
     */
    private LiveChannelFragment injectLiveChannelFragment2(LiveChannelFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      LiveChannelFragment_MembersInjector.injectSettingLocalStorageManager(instance, singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());
      return instance;
    }

    /**
     * Same two members as LiveChannelFragment, sharing the same setting manager.
     */
    private LiveDetailFragment injectLiveDetailFragment2(LiveDetailFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      LiveDetailFragment_MembersInjector.injectSettingLocalStorageManager(instance, singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment delegate.
     */
    private LiveTopPagerFragment injectLiveTopPagerFragment2(LiveTopPagerFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Only the BaseFragment delegate.
     */
    private SpecialLiveFragment injectSpecialLiveFragment2(SpecialLiveFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * The my-page injectors below set only the BaseFragment delegate.
     */
    private MyPageFavoriteFragment injectMyPageFavoriteFragment2(MyPageFavoriteFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private MyPagePagerFragment injectMyPagePagerFragment2(MyPagePagerFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private MyPagePlaybackContinuationFragment injectMyPagePlaybackContinuationFragment2(
        MyPagePlaybackContinuationFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private MyPageWatchLaterFragment injectMyPageWatchLaterFragment2(
        MyPageWatchLaterFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }
    private MyPageSettingTagFragment injectMyPageSettingTagFragment2(
        MyPageSettingTagFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private ReworkMyPageFavoriteFragment injectReworkMyPageFavoriteFragment2(
        ReworkMyPageFavoriteFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private ReworkMyPagePagerFragment injectReworkMyPagePagerFragment2(
        ReworkMyPagePagerFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Only the BaseFragment delegate.
     */
    private ProgramScheduleFragment injectProgramScheduleFragment2(
        ProgramScheduleFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Only the BaseFragment delegate; its view model is case 4.
     */
    private NotificationPermissionReasonFragment injectNotificationPermissionReasonFragment2(
        NotificationPermissionReasonFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * The question fragments set only the BaseFragment delegate.
     */
    private SeriesQuestionFragment injectSeriesQuestionFragment2(SeriesQuestionFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private TagQuestionFragment injectTagQuestionFragment2(TagQuestionFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private TalentQuestionFragment injectTalentQuestionFragment2(TalentQuestionFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Only the BaseFragment delegate; its view model is case 36.
     */
    private WalkThroughFragment injectWalkThroughFragment2(WalkThroughFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Only the BaseFragment delegate.
     */
    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SearchTagFragment injectSearchTagFragment2(SearchTagFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Delegate plus the singleton fragment resolver.
     */
    private SearchTopFragment injectSearchTopFragment2(SearchTopFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      SearchTopFragment_MembersInjector.injectFragmentResolver(instance, singletonCImpl.provideFragmentResolverProvider.get());
      return instance;
    }

    private SeriesFragment injectSeriesFragment2(SeriesFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * The setting injectors from here to the user-name fragment set only the delegate, except
     * SettingTopFragment.
     */
    private SettingAccountFragment injectSettingAccountFragment2(SettingAccountFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SettingDarkModeFragment injectSettingDarkModeFragment2(
        SettingDarkModeFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SettingDeleteAccountFragment injectSettingDeleteAccountFragment2(
        SettingDeleteAccountFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SettingPassWordFragment injectSettingPassWordFragment2(
        SettingPassWordFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SettingPostalCodeFragment injectSettingPostalCodeFragment2(
        SettingPostalCodeFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SettingPrefectureFragment injectSettingPrefectureFragment2(
        SettingPrefectureFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Delegate plus the singleton fragment resolver.
     */
    private SettingTopFragment injectSettingTopFragment2(SettingTopFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      SettingTopFragment_MembersInjector.injectFragmentResolver(instance, singletonCImpl.provideFragmentResolverProvider.get());
      return instance;
    }

    private SettingUserBirthdayFragment injectSettingUserBirthdayFragment2(
        SettingUserBirthdayFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SettingUserGenderFragment injectSettingUserGenderFragment2(
        SettingUserGenderFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SettingUserIdFragment injectSettingUserIdFragment2(SettingUserIdFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SettingUserNameFragment injectSettingUserNameFragment2(
        SettingUserNameFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Only the BaseFragment delegate.
     */
    private SpecialFeatureDetailsFragment injectSpecialFeatureDetailsFragment2(
        SpecialFeatureDetailsFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Only the BaseFragment delegate; its view model is case 1.
     */
    private LoginAccountCreatingFragment injectLoginAccountCreatingFragment2(
        LoginAccountCreatingFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private NewFunctionAnnouncementFragment injectNewFunctionAnnouncementFragment2(
        NewFunctionAnnouncementFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private PrivacyPolicyFragment injectPrivacyPolicyFragment2(PrivacyPolicyFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private QuestionnaireFragment injectQuestionnaireFragment2(QuestionnaireFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Delegate plus the singleton RolloutUtil, the same instance TabMainActivityFragment receives.
     */
    private SplashFragment injectSplashFragment2(SplashFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      SplashFragment_MembersInjector.injectRolloutUtil(instance, singletonCImpl.provideRolloutUtilProvider.get());
      return instance;
    }

    /**
     * The talent injectors set only the BaseFragment delegate.
     */
    private TalentAppearanceWorkFragment injectTalentAppearanceWorkFragment2(
        TalentAppearanceWorkFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private TalentFragment injectTalentFragment2(TalentFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private TalentLiveFragment injectTalentLiveFragment2(TalentLiveFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    /**
     * Sets five members in supertype order: the BaseFragment delegate, the TabContainerFragment
     * delegate, then the singleton tab container repository (shared with MainActivity and
     * V6HomeViewModel), fragment resolver and rollout utility.
     */
    private TabMainActivityFragment injectTabMainActivityFragment2(TabMainActivityFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      TabContainerFragment_MembersInjector.injectTabContainerFragmentDelegate(instance, FragmentModule_ProvideTabContainerFragmentDelegateFactory.provideTabContainerFragmentDelegate());
      TabMainActivityFragment_MembersInjector.injectTabContainerRepository(instance, singletonCImpl.provideTabContainerRepositoryProvider.get());
      TabMainActivityFragment_MembersInjector.injectFragmentResolver(instance, singletonCImpl.provideFragmentResolverProvider.get());
      TabMainActivityFragment_MembersInjector.injectRolloutUtil(instance, singletonCImpl.provideRolloutUtilProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment delegate; its view model is case 38.
     */
    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

  }

  /**
   * Builder for FragmentCImpl, created by ActivityCImpl with the activity-level ancestors fixed.
   */
  private static final class FragmentCBuilder implements TVerApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails immediately with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment() was never called; otherwise a new component
      // per call.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

  }

  /**
   * Entry builder for the singleton component; applicationContextModule() must be called before
   * build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module fails at once with NullPointerException, not at the first Context lookup.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public TVerApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when the module was never set; otherwise each build() creates
      // a new singleton graph.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }

  }

  /**
   * Activity-retained component; it supplies the retained lifecycle and builds activity
   * components.
   */
  private static final class ActivityRetainedCImpl extends TVerApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Id 0, DoubleCheck-scoped, so getActivityRetainedLifecycle returns one object per retained
     * component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Calls initialize so the lifecycle provider exists before any caller asks for it.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The one binding of this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case dispatcher for this component, following the same id pattern as the others.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // No inputs; the scope comes from the DoubleCheck wrapper in initialize.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 ends here with AssertionError.
          default: throw new AssertionError(id);
        }
      }

    }

  }

  /**
   * Builder for ActivityRetainedCImpl; savedStateHandleHolder() must be called before build().
   */
  private static final class ActivityRetainedCBuilder implements TVerApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails immediately with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when the holder was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }

  }

  /**
   * Activity component. It builds fragment, view and view-model component builders, publishes the
   * view-model key set, and injects MainActivity.
   */
  private static final class ActivityCImpl extends TVerApplication_HiltComponents.ActivityC {

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new callback on each call from a fresh coroutine scope module call and three
     * singleton bindings; MainActivity receives the one made during its injection.
     */
    private TVerSyncLogFragmentLifecycleCallback tVerSyncLogFragmentLifecycleCallback() {
      return new TVerSyncLogFragmentLifecycleCallback(AppModule_ProvidesDefaultCoroutineScopeFactory.providesDefaultCoroutineScope(), singletonCImpl.provideOptInAndroidServiceProvider.get(), singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get(), singletonCImpl.provideSendSyncLogUseCaseProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(23).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_AutoPlaySettingViewModel, AutoPlaySettingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_legacyEpisode_LegacyStreaksEpisodeViewModel, LegacyStreaksEpisodeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_LoginAccountCreatingViewModel, LoginAccountCreatingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_NotificationPermissionReasonViewModel, NotificationPermissionReasonViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_callevex_tverplayer_ui_player_PlayerViewModel, PlayerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_QuestionnaireDialogViewModel, QuestionnaireDialogViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_QuestionnaireViewModel, QuestionnaireViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_mypage_rework_ReworkMyPageFavoriteViewModel, ReworkMyPageFavoriteViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_search_SearchTopViewModel, SearchTopViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_SettingQuestionnaireViewModel, SettingQuestionnaireViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_SettingTopViewModel, SettingTopViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_SimpleTabViewModel, SimpleTabViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_TagQuestionDialogViewModel, TagQuestionDialogViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_talent_TalentViewModel, TalentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartPagerViewModel, V6HomeNewerEnderChartPagerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartViewModel, V6HomeNewerEnderChartViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartPagerViewModel, V6HomeRankingChartPagerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartViewModel, V6HomeRankingChartViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_special_V6HomeSpecialChartViewModel, V6HomeSpecialChartViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_V6HomeViewModel, V6HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_WalkThroughViewModel, WalkThroughViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_webview_WebViewViewModel, WebViewViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // The tab container repository is the singleton instance also handed to
      // TabMainActivityFragment and V6HomeViewModel; the callback is built fresh for this
      // activity.
      MainActivity_MembersInjector.injectTabContainerRepository(instance, singletonCImpl.provideTabContainerRepositoryProvider.get());
      MainActivity_MembersInjector.injectSyncLogFragmentLifecycleCallback(instance, tVerSyncLogFragmentLifecycleCallback());
      return instance;
    }

    /**
     * Does nothing: no members are set on VideoActivity by this component.
     */
    @Override
    public void injectVideoActivity(VideoActivity videoActivity) {
    }

    /**
     * Class-name strings used as keys by getViewModelKeys; they must match the names in
     * ViewModelCImpl's key class, or a lookup by Class would miss.
     */
    private static final class LazyClassKeyProvider {
      static String jp_miveza_hamiand1_tver_ui_fragments_setting_AutoPlaySettingViewModel = "jp.miveza.hamiand1.tver.ui.fragments.setting.AutoPlaySettingViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_legacyEpisode_LegacyStreaksEpisodeViewModel = "jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_splash_LoginAccountCreatingViewModel = "jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_root_NotificationPermissionReasonViewModel = "jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonViewModel";

      static String jp_callevex_tverplayer_ui_player_PlayerViewModel = "jp.callevex.tverplayer.ui.player.PlayerViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_root_QuestionnaireDialogViewModel = "jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_splash_QuestionnaireViewModel = "jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_mypage_rework_ReworkMyPageFavoriteViewModel = "jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_search_SearchTopViewModel = "jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_setting_SettingQuestionnaireViewModel = "jp.miveza.hamiand1.tver.ui.fragments.setting.SettingQuestionnaireViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_setting_SettingTopViewModel = "jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_SimpleTabViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.SimpleTabViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_splash_SplashViewModel = "jp.miveza.hamiand1.tver.ui.fragments.splash.SplashViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_root_TagQuestionDialogViewModel = "jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_talent_TalentViewModel = "jp.miveza.hamiand1.tver.ui.fragments.talent.TalentViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartPagerViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartPagerViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_special_V6HomeSpecialChartViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartViewModel";

      static String jp_miveza_hamiand1_feature_home_ui_fragments_home_V6HomeViewModel = "jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_root_WalkThroughViewModel = "jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughViewModel";

      static String jp_miveza_hamiand1_tver_ui_fragments_webview_WebViewViewModel = "jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewViewModel";

      SimpleTabViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_SimpleTabViewModel2;

      V6HomeViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_V6HomeViewModel2;

      V6HomeNewerEnderChartPagerViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartPagerViewModel2;

      V6HomeNewerEnderChartViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartViewModel2;

      V6HomeRankingChartPagerViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartPagerViewModel2;

      V6HomeRankingChartViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartViewModel2;

      V6HomeSpecialChartViewModel jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_special_V6HomeSpecialChartViewModel2;

      LegacyStreaksEpisodeViewModel jp_miveza_hamiand1_tver_ui_fragments_legacyEpisode_LegacyStreaksEpisodeViewModel2;

      ReworkMyPageFavoriteViewModel jp_miveza_hamiand1_tver_ui_fragments_mypage_rework_ReworkMyPageFavoriteViewModel2;

      NotificationPermissionReasonViewModel jp_miveza_hamiand1_tver_ui_fragments_root_NotificationPermissionReasonViewModel2;

      QuestionnaireDialogViewModel jp_miveza_hamiand1_tver_ui_fragments_root_QuestionnaireDialogViewModel2;

      TagQuestionDialogViewModel jp_miveza_hamiand1_tver_ui_fragments_root_TagQuestionDialogViewModel2;

      WalkThroughViewModel jp_miveza_hamiand1_tver_ui_fragments_root_WalkThroughViewModel2;

      SearchTopViewModel jp_miveza_hamiand1_tver_ui_fragments_search_SearchTopViewModel2;

      AutoPlaySettingViewModel jp_miveza_hamiand1_tver_ui_fragments_setting_AutoPlaySettingViewModel2;

      SettingQuestionnaireViewModel jp_miveza_hamiand1_tver_ui_fragments_setting_SettingQuestionnaireViewModel2;

      SettingTopViewModel jp_miveza_hamiand1_tver_ui_fragments_setting_SettingTopViewModel2;

      LoginAccountCreatingViewModel jp_miveza_hamiand1_tver_ui_fragments_splash_LoginAccountCreatingViewModel2;

      QuestionnaireViewModel jp_miveza_hamiand1_tver_ui_fragments_splash_QuestionnaireViewModel2;

      SplashViewModel jp_miveza_hamiand1_tver_ui_fragments_splash_SplashViewModel2;

      TalentViewModel jp_miveza_hamiand1_tver_ui_fragments_talent_TalentViewModel2;

      WebViewViewModel jp_miveza_hamiand1_tver_ui_fragments_webview_WebViewViewModel2;

      PlayerViewModel jp_callevex_tverplayer_ui_player_PlayerViewModel2;

    }

  }

  /**
   * Builder for ActivityCImpl; activity() must be called before build().
   */
  private static final class ActivityCBuilder implements TVerApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails immediately with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was never called; otherwise a new component
      // per call.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }

  }
}
