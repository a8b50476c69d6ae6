package jp.miveza.hamiand1.tver;

import android.app.Service;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeImportantNoticesFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeTabFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6SimpleTabFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartFragment;
import jp.miveza.hamiand1.tver.core.common.di.PreferencesModule_ProvideCommonEncryptedLocalStorageManagerFactory;
import jp.miveza.hamiand1.tver.core.common.di.PreferencesModule_ProvidesCommonSettingLocalStorageManagerFactory;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragment;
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
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideApiEpisodePresenterFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideApiNextContentPresenterFactory;
import jp.miveza.hamiand1.tver.data.di.NetworkModule_ProvideApiResumeRegistrationPresenterFactory;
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
import jp.miveza.hamiand1.tver.di.AppModule_ProvideFragmentResolverFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideIntentResolverFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideOptInAndroidServiceFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideRolloutUtilFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideSendSyncLogUseCaseFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideTabletDetectorFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvideWebContentsUtilFactory;
import jp.miveza.hamiand1.tver.di.AppModule_ProvidesDefaultCoroutineScopeFactory;
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeTopicsChartFragment;
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeFragment;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveChannelFragment;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveDetailFragment;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveTopPagerFragment;
import jp.miveza.hamiand1.tver.ui.fragments.live.SpecialLiveFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPageFavoriteFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePagerFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePlaybackContinuationFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPageWatchLaterFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings.MyPageSettingTagFragment;

/**
 * Root of the component tree for the app. The singleton, service and fragment components below are
 * nested here, and each child keeps a reference to its parents so it can reach their bindings.
 */
public final class DaggerTVerApplication_HiltComponents_SingletonC {
  /**
   * Application-wide component. Each binding it serves comes from one SwitchingProvider instance
   * keyed by an integer id, not from a dedicated provider class per binding.
   */
  private static final class SingletonCImpl extends TVerApplication_HiltComponents.SingletonC {
    /**
     * A self-reference under the same name the child components use for their parent, so code
     * inside this class and code in the children read the same way.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * One provider class for every singleton binding, chosen by id. The id given at construction
     * must equal the case that builds the intended type. Nothing checks this at construction, so a
     * wrong id only shows up when get() is called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      /**
       * The cast to T is unchecked because of type erasure. If the id and the declared field type
       * disagree, the ClassCastException appears where the caller uses the value, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases build their dependencies in one of two ways. They go through singletonCImpl
        // provider fields for bindings other cases also need, or they call a factory directly for
        // per-call values. For example, case 0 needs case 1, which needs case 2, so one get() can
        // recurse down that chain.
        switch (id) {
          case 0: // jp.miveza.hamiand1.tver.di.AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory 
          return (T) AppModule_ProvideUpdateAdvertisingIdInfoUseCaseFactory.provideUpdateAdvertisingIdInfoUseCase(singletonCImpl.provideVariousRepositoryProvider.get());

          case 1: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideVariousRepositoryFactory 
          return (T) RepositoryModule_ProvideVariousRepositoryFactory.provideVariousRepository(singletonCImpl.provideVariousDataSourceProvider.get());

          case 2: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideVariousDataSourceFactory 
          // The application context is read straight from applicationContextModule on every call.
          // It has no provider field, so every context-taking case here gets it the same way.
          return (T) DatasourceModule_ProvideVariousDataSourceFactory.provideVariousDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideTabContainerRepositoryFactory 
          // The coroutine scope comes from a direct factory call. Each time this case runs, the
          // repository receives whatever that factory returns at that moment, not a value held in
          // a provider field.
          return (T) RepositoryModule_ProvideTabContainerRepositoryFactory.provideTabContainerRepository(AppModule_ProvidesDefaultCoroutineScopeFactory.providesDefaultCoroutineScope());

          case 4: // jp.miveza.hamiand1.tver.di.AppModule_ProvideOptInAndroidServiceFactory 
          return (T) AppModule_ProvideOptInAndroidServiceFactory.provideOptInAndroidService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // jp.miveza.hamiand1.tver.core.common.di.PreferencesModule_ProvidesCommonSettingLocalStorageManagerFactory 
          return (T) PreferencesModule_ProvidesCommonSettingLocalStorageManagerFactory.providesCommonSettingLocalStorageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // jp.miveza.hamiand1.tver.di.AppModule_ProvideSendSyncLogUseCaseFactory 
          // This case takes the common setting storage manager through
          // providesCommonSettingLocalStorageManagerProvider (case 5). Cases 10 and 27 use the
          // same field, so all three read it from one place.
          return (T) AppModule_ProvideSendSyncLogUseCaseFactory.provideSendSyncLogUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());

          case 7: // jp.miveza.hamiand1.tver.di.AppModule_ProvideIntentResolverFactory 
          return (T) AppModule_ProvideIntentResolverFactory.provideIntentResolver();

          case 8: // jp.miveza.hamiand1.tver.di.AppModule_ProvideFragmentResolverFactory 
          return (T) AppModule_ProvideFragmentResolverFactory.provideFragmentResolver();

          case 9: // jp.miveza.hamiand1.tver.di.AppModule_ProvideTabletDetectorFactory 
          return (T) AppModule_ProvideTabletDetectorFactory.provideTabletDetector(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // jp.miveza.hamiand1.tver.di.AppModule_ProvideRolloutUtilFactory 
          return (T) AppModule_ProvideRolloutUtilFactory.provideRolloutUtil(singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());

          case 11: // jp.miveza.hamiand1.tver.core.common.di.PreferencesModule_ProvideCommonEncryptedLocalStorageManagerFactory 
          return (T) PreferencesModule_ProvideCommonEncryptedLocalStorageManagerFactory.provideCommonEncryptedLocalStorageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideQuestionnaireRepositoryFactory 
          return (T) RepositoryModule_ProvideQuestionnaireRepositoryFactory.provideQuestionnaireRepository(singletonCImpl.provideTVerApiDatasourceProvider.get());

          case 13: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideTVerApiDatasourceFactory 
          // The three presenters are created by direct factory calls inside this case, so they
          // exist only as arguments to this datasource. Cases 12, 14, 17 and 31 reach the
          // datasource itself through provideTVerApiDatasourceProvider.
          return (T) DatasourceModule_ProvideTVerApiDatasourceFactory.provideTVerApiDatasource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), NetworkModule_ProvideApiEpisodePresenterFactory.provideApiEpisodePresenter(), NetworkModule_ProvideApiNextContentPresenterFactory.provideApiNextContentPresenter(), NetworkModule_ProvideApiResumeRegistrationPresenterFactory.provideApiResumeRegistrationPresenter());

          case 14: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideFavoriteRepositoryFactory 
          return (T) RepositoryModule_ProvideFavoriteRepositoryFactory.provideFavoriteRepository(singletonCImpl.provideTVerApiDatasourceProvider.get(), singletonCImpl.provideLocalFavoriteFilterDatasourceProvider.get());

          case 15: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalFavoriteFilterDatasourceFactory 
          // provideDataStoreProvider (case 16) feeds the favorite filter, local ad template, watch
          // count and local streaks info datasources (cases 15, 22, 23, 30). Changing how case 16
          // is provided affects all four.
          return (T) DatasourceModule_ProvideLocalFavoriteFilterDatasourceFactory.provideLocalFavoriteFilterDatasource(singletonCImpl.provideDataStoreProvider.get());

          case 16: // jp.miveza.hamiand1.tver.data.di.LocalModule_ProvideDataStoreFactory 
          return (T) LocalModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideEpisodeRepositoryFactory 
          // The episode repository depends on six bindings, and each is fetched in turn before the
          // factory runs. If any of them throws, the repository is not built and the exception
          // passes to the caller of get().
          return (T) RepositoryModule_ProvideEpisodeRepositoryFactory.provideEpisodeRepository(singletonCImpl.provideEpisodeDatasourceProvider.get(), singletonCImpl.provideTVerApiDatasourceProvider.get(), singletonCImpl.provideLocalVodSettingDatasourceProvider.get(), singletonCImpl.provideAdTemplateDatasourceProvider.get(), singletonCImpl.provideLocalAdTemplateDatasourceProvider.get(), singletonCImpl.provideVodWatchCountDatasourceProvider.get());

          case 18: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideEpisodeDatasourceFactory 
          // episodeApi() is called on the singleton component rather than through a provider
          // field.
          return (T) DatasourceModule_ProvideEpisodeDatasourceFactory.provideEpisodeDatasource(singletonCImpl.episodeApi());

          case 19: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalVodSettingDatasourceFactory 
          return (T) DatasourceModule_ProvideLocalVodSettingDatasourceFactory.provideLocalVodSettingDatasource(singletonCImpl.provideSettingLocalStorageManagerProvider.get());

          case 20: // jp.miveza.hamiand1.tver.data.di.LocalModule_ProvideSettingLocalStorageManagerFactory 
          return (T) LocalModule_ProvideSettingLocalStorageManagerFactory.provideSettingLocalStorageManager();

          case 21: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideAdTemplateDatasourceFactory 
          // The ad template API also feeds the remote streaks info datasource in case 29. Both go
          // through singletonCImpl.adTemplateApi().
          return (T) DatasourceModule_ProvideAdTemplateDatasourceFactory.provideAdTemplateDatasource(singletonCImpl.adTemplateApi());

          case 22: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalAdTemplateDatasourceFactory 
          return (T) DatasourceModule_ProvideLocalAdTemplateDatasourceFactory.provideLocalAdTemplateDatasource(singletonCImpl.provideDataStoreProvider.get());

          case 23: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideVodWatchCountDatasourceFactory 
          return (T) DatasourceModule_ProvideVodWatchCountDatasourceFactory.provideVodWatchCountDatasource(singletonCImpl.provideDataStoreProvider.get());

          case 24: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideTalentRepositoryFactory 
          return (T) RepositoryModule_ProvideTalentRepositoryFactory.provideTalentRepository(singletonCImpl.talentContentsApi());

          case 25: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideDataRepositoryFactory 
          return (T) RepositoryModule_ProvideDataRepositoryFactory.provideDataRepository();

          case 26: // jp.miveza.hamiand1.tver.di.AppModule_ProvideWebContentsUtilFactory 
          return (T) AppModule_ProvideWebContentsUtilFactory.provideWebContentsUtil();

          case 27: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvidePrivacySettingRepositoryFactory 
          return (T) RepositoryModule_ProvidePrivacySettingRepositoryFactory.providePrivacySettingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get());

          case 28: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideStreaksInfoRepositoryFactory 
          return (T) RepositoryModule_ProvideStreaksInfoRepositoryFactory.provideStreaksInfoRepository(singletonCImpl.provideRemoteStreaksInfoDatasourceProvider.get(), singletonCImpl.provideLocalStreaksInfoDatasourceProvider.get());

          case 29: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideRemoteStreaksInfoDatasourceFactory 
          return (T) DatasourceModule_ProvideRemoteStreaksInfoDatasourceFactory.provideRemoteStreaksInfoDatasource(singletonCImpl.adTemplateApi());

          case 30: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideLocalStreaksInfoDatasourceFactory 
          return (T) DatasourceModule_ProvideLocalStreaksInfoDatasourceFactory.provideLocalStreaksInfoDatasource(singletonCImpl.provideDataStoreProvider.get());

          case 31: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideGoodRepositoryFactory 
          return (T) RepositoryModule_ProvideGoodRepositoryFactory.provideGoodRepository(singletonCImpl.provideTVerApiDatasourceProvider.get());

          case 32: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideStreaksMediaRepositoryFactory 
          return (T) RepositoryModule_ProvideStreaksMediaRepositoryFactory.provideStreaksMediaRepository(singletonCImpl.provideStreaksDatasourceProvider.get());

          case 33: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideStreaksDatasourceFactory 
          return (T) DatasourceModule_ProvideStreaksDatasourceFactory.provideStreaksDatasource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideTVerLoginRepositoryFactory 
          return (T) RepositoryModule_ProvideTVerLoginRepositoryFactory.provideTVerLoginRepository(singletonCImpl.provideTVerLoginDataSourceProvider.get());

          case 35: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideTVerLoginDataSourceFactory 
          return (T) DatasourceModule_ProvideTVerLoginDataSourceFactory.provideTVerLoginDataSource();

          case 36: // jp.miveza.hamiand1.tver.data.di.RepositoryModule_ProvideCdnRepositoryFactory 
          return (T) RepositoryModule_ProvideCdnRepositoryFactory.provideCdnRepository(singletonCImpl.provideCdnDatasourceProvider.get());

          case 37: // jp.miveza.hamiand1.tver.data.di.DatasourceModule_ProvideCdnDatasourceFactory 
          return (T) DatasourceModule_ProvideCdnDatasourceFactory.provideCdnDatasource(singletonCImpl.cdnServiceApi());

          // Any id outside 0 to 37 lands here. The AssertionError carries the id so the bad value
          // is visible in the stack trace.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-scoped component. It holds only its singleton parent, so any binding it exposes can
   * resolve only singleton-level dependencies.
   */
  private static final class ServiceCImpl extends TVerApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    /**
     * A self-reference named like the other component self-references, for uniform access from
     * nested code.
     */
    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Builds a ServiceCImpl for one Service instance. service(Service) must be called before
   * build().
   */
  private static final class ServiceCBuilder implements TVerApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is rejected here through checkNotNull, so a null service fails at the call site instead
     * of at build().
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when service() was never called. A
     * builder can therefore not produce a component without its service.
     */
    @Override
    public TVerApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Fragment-scoped component. It keeps the singleton, activity-retained and activity parents so
   * fragment injection can draw on bindings from every enclosing scope.
   */
  private static final class FragmentCImpl extends TVerApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * A self-reference passed on to the view-with-fragment builder as the fragment parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the activity component, so every fragment in an activity uses the same
     * view-model factory source as that activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * A new builder is returned on each call. It receives the whole parent chain, including this
     * fragment component, so views created from it can resolve fragment-level bindings.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Each public inject method forwards to the private helper of the same name with a 2 suffix.
     * When a fragment type is added or renamed, keep the interface method and its helper paired.
     */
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

    /**
     * BaseFragment and TabContainerFragment have their own inject entry points here. A subclass
     * that is injected through its own entry point uses that method rather than these.
     */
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
  }
}
