package jp.miveza.hamiand1.tver;
import android.content.Context;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.SimpleTabViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartViewModel;
import jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomeCarouselBillboard;
import jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomeCarouselBillboard_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.database.DataRepositoryInterface;
import jp.miveza.hamiand1.tver.core.common.preferences.CommonEncryptedLocalStorageManager;
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository;
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector;
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver;
import jp.miveza.hamiand1.tver.core.domain.contract.PrivacySettingRepository;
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
import jp.miveza.hamiand1.tver.player.thv.ui.TopHeadViewPlayer;
import jp.miveza.hamiand1.tver.player.thv.ui.TopHeadViewPlayerFactory;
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
import jp.miveza.hamiand1.tver.util.RolloutUtil;
import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService;
import jp.callevex.tverplayer.ui.player.PlayerViewModel;

public final class DaggerTVerApplication_HiltComponents_SingletonC {
  private static final class ViewModelCImpl extends TVerApplication_HiltComponents.ViewModelC {
    /**
     * Maps each view model key to its fully qualified class name as plain text. Each string must
     * match its class exactly, so moving or renaming one of these view models means updating its
     * string too.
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

      /**
       * Each typed field below pairs with the string field of the same name minus the trailing 2.
       * These fields tie every key to its real type.
       */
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
   * Collects the two inputs a ViewModelC needs. The new component shares the singleton and
   * activity-retained components passed in here.
   */
  private static final class ViewModelCBuilder implements TVerApplication_HiltComponents.ViewModelC.Builder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The parent components are fixed here. Only the per-view-model inputs are set afterwards
     * through the setters.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once, so a missing handle shows up at the call site rather than later
      // inside a view model.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.ViewModelC build() {
      // build throws if either savedStateHandle or viewModelLifecycle was never set. Both setters
      // must be called before build.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component scoped to a single View. It injects view members using bindings from the singleton,
   * activity-retained and activity components it holds.
   */
  private static final class ViewCImpl extends TVerApplication_HiltComponents.ViewC {
    private Provider<TopHeadViewPlayerFactory> topHeadViewPlayerFactoryProvider;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize passes it to the provider.
     */
    private final ViewCImpl viewCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The parent components are stored before initialize runs, since the provider built there
     * captures them.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      initialize(viewParam);
    }

    private void initialize(final View viewParam) {
      // SingleCheck keeps the first factory it builds. Every billboard injected through this view
      // component then shares one TopHeadViewPlayerFactory, while each new ViewCImpl gets its own.
      this.topHeadViewPlayerFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl,
          activityRetainedCImpl, activityCImpl, viewCImpl, 0));
    }

    /**
     * Public entry point for member injection. It delegates to the private method, which also
     * returns the instance.
     */
    @Override
    public void injectV6HomeCarouselBillboard(V6HomeCarouselBillboard v6HomeCarouselBillboard) {
      injectV6HomeCarouselBillboard2(v6HomeCarouselBillboard);
    }

    /**
     * Sets the billboard's player factory from the cached provider. Repeated injections into
     * billboards of this component reuse the same factory.
     */
    private V6HomeCarouselBillboard injectV6HomeCarouselBillboard2(V6HomeCarouselBillboard instance) {
      V6HomeCarouselBillboard_MembersInjector.injectPlayerFactory(instance, topHeadViewPlayerFactoryProvider.get());
      return instance;
    }

    /**
     * Routes every binding in this view component through one class keyed by an int id. It keeps
     * the parent components so a binding can reach singleton-scoped objects.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl;

      /**
       * Fixed at construction. The provider always builds the same binding for its whole life.
       */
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
        // The id picks the binding to build. Only 0 is handled here, and the unchecked cast to T
        // holds only if the caller asked for a TopHeadViewPlayerFactory.
        switch (id) {
          case 0: // jp.miveza.hamiand1.tver.player.thv.ui.TopHeadViewPlayerFactory
          // Each create call builds a new TopHeadViewPlayer for the context passed in. The factory
          // keeps no player between calls.
          return (T) new TopHeadViewPlayerFactory() {
                    @Override
                    public TopHeadViewPlayer create(Context context) {
                      // The use case is fetched each time create runs, not once per factory. Every
                      // player built gets whatever getTHVAdUriUseCase returns at that moment.
                      return new TopHeadViewPlayer(context, singletonCImpl.getTHVAdUriUseCase());
                    }
                  };

          // Any id without a case is a wiring error. It fails loudly with the bad id instead of
          // returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a ViewC for one View. The View is the only input, and the parent components come from
   * the constructor.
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
      // A null view is rejected immediately instead of at build time.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.ViewC build() {
      // build throws if view was never set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Application-wide component. Every provider below serves one binding shared across the whole
   * app through this instance.
   */
  private static final class SingletonCImpl extends TVerApplication_HiltComponents.SingletonC {
    /**
     * These provider fields are not final, so each must be assigned before first use. Reading one
     * earlier yields null.
     */
    private Provider<DataRepositoryInterface> provideDataRepositoryProvider;

    private Provider<EpisodeRepository> provideEpisodeRepositoryProvider;

    private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

    private Provider<StreaksMediaRepository> provideStreaksMediaRepositoryProvider;

    private Provider<LocalVodSettingDatasource> provideLocalVodSettingDatasourceProvider;

    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<RemoteStreaksInfoDatasource> provideRemoteStreaksInfoDatasourceProvider;

    private Provider<LocalStreaksInfoDatasource> provideLocalStreaksInfoDatasourceProvider;

    private Provider<StreaksInfoRepository> provideStreaksInfoRepositoryProvider;

    private Provider<VariousRepository> provideVariousRepositoryProvider;

    private Provider<TVerLoginRepository> provideTVerLoginRepositoryProvider;

    private Provider<QuestionnaireRepository> provideQuestionnaireRepositoryProvider;

    private Provider<GoodRepository> provideGoodRepositoryProvider;

    private Provider<CdnRepository> provideCdnRepositoryProvider;

    private Provider<TalentRepository> provideTalentRepositoryProvider;

    private Provider<PrivacySettingRepository> providePrivacySettingRepositoryProvider;

    private Provider<FragmentResolver> provideFragmentResolverProvider;

    private Provider<IntentResolver> provideIntentResolverProvider;

    private Provider<SettingLocalStorageManager> provideSettingLocalStorageManagerProvider;

    private Provider<OptInAndroidService> provideOptInAndroidServiceProvider;

    private Provider<LocalAdTemplateDatasource> provideLocalAdTemplateDatasourceProvider;

    private Provider<TVerApiDatasource> provideTVerApiDatasourceProvider;

    private Provider<EpisodeDatasource> provideEpisodeDatasourceProvider;

    private Provider<LocalFavoriteFilterDatasource> provideLocalFavoriteFilterDatasourceProvider;

    private Provider<StreaksMediaDatasource> provideStreaksDatasourceProvider;

    private Provider<TabletDetector> provideTabletDetectorProvider;

    private Provider<RolloutUtil> provideRolloutUtilProvider;

    private Provider<VariousDataSource> provideVariousDataSourceProvider;

    private Provider<CdnDatasource> provideCdnDatasourceProvider;

    private Provider<TVerLoginDataSource> provideTVerLoginDataSourceProvider;

    private Provider<RemoteAdTemplateDatasource> provideAdTemplateDatasourceProvider;

    private Provider<CommonEncryptedLocalStorageManager> provideCommonEncryptedLocalStorageManagerProvider;

    private Provider<TabContainerRepository> provideTabContainerRepositoryProvider;

    private Provider<UpdateAdvertisingIdInfoUseCase> provideUpdateAdvertisingIdInfoUseCaseProvider;

    private Provider<SendSyncLogUseCase> provideSendSyncLogUseCaseProvider;
  }
}
