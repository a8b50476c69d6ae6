package jp.miveza.hamiand1.tver;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.SimpleTabViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.SimpleTabViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.activities.MainActivity;
import jp.miveza.hamiand1.tver.ui.activities.MainActivity_MembersInjector;
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity;
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.setting.AutoPlaySettingViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.setting.AutoPlaySettingViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingQuestionnaireViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingQuestionnaireViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewViewModel;
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewViewModel_HiltModules;
import jp.callevex.tverplayer.ui.player.PlayerViewModel;
import jp.callevex.tverplayer.ui.player.PlayerViewModel_HiltModules;

public final class DaggerTVerApplication_HiltComponents_SingletonC {
  private static final class ActivityCImpl extends TVerApplication_HiltComponents.ActivityC {
    /**
     * This self-reference is what child builders receive. Every fragment and view created from
     * this component therefore shares one activity-level parent.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * This is the application-wide parent component. Providers read from it return the same scoped
     * instances to every activity.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * This is the parent that survives configuration changes. It is also passed on to ViewModel
     * builders.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Each key is a fully qualified class-name string, and LazyClassKeyMap matches Class lookups
      // against these strings. A key that differs from the real class name by even one character
      // means that ViewModel is never found. The Boolean value for each key comes from that
      // ViewModel's KeyModule. The size hint of 23 equals the number of put calls. Guava's
      // ImmutableMap builder rejects duplicate keys when build() runs, so registering a ViewModel
      // twice fails when this method is called. Adding a ViewModel needs both a key string in
      // LazyClassKeyProvider and a put here. Updating the size hint keeps it accurate, but a wrong
      // hint does not change the result.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(23).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_AutoPlaySettingViewModel, AutoPlaySettingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_legacyEpisode_LegacyStreaksEpisodeViewModel, LegacyStreaksEpisodeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_LoginAccountCreatingViewModel, LoginAccountCreatingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_NotificationPermissionReasonViewModel, NotificationPermissionReasonViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_callevex_tverplayer_ui_player_PlayerViewModel, PlayerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_QuestionnaireDialogViewModel, QuestionnaireDialogViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_QuestionnaireViewModel, QuestionnaireViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_mypage_rework_ReworkMyPageFavoriteViewModel, ReworkMyPageFavoriteViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_search_SearchTopViewModel, SearchTopViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_SettingQuestionnaireViewModel, SettingQuestionnaireViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_SettingTopViewModel, SettingTopViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_SimpleTabViewModel, SimpleTabViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_TagQuestionDialogViewModel, TagQuestionDialogViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_talent_TalentViewModel, TalentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartPagerViewModel, V6HomeNewerEnderChartPagerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartViewModel, V6HomeNewerEnderChartViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartPagerViewModel, V6HomeRankingChartPagerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartViewModel, V6HomeRankingChartViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_special_V6HomeSpecialChartViewModel, V6HomeSpecialChartViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_V6HomeViewModel, V6HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_WalkThroughViewModel, WalkThroughViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_webview_WebViewViewModel, WebViewViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // ViewModels get only the singleton and activity-retained components, not this activity
      // component. As a result, a ViewModel cannot depend on anything bound to the current
      // Activity instance.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments receive this activity component as their parent, along with the retained and
      // singleton components. This lets a fragment reach bindings scoped to its host Activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views share the same three parents as fragments, so activity-scoped bindings resolve to
      // the same instances for both.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to the helper, which also returns the instance. The public method stays void to
      // match the component interface.
      injectMainActivity2(mainActivity);
    }

    /**
     * Sets the injectable members on an existing MainActivity and returns the same instance. Both
     * members are set before this method returns, so code that runs after injection can rely on
     * them being non-null only if the providers return non-null.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      // The repository comes from a provider on the singleton component. Every MainActivity is
      // therefore handed whatever instance that provider supplies, rather than one built per
      // activity.
      MainActivity_MembersInjector.injectTabContainerRepository(instance, singletonCImpl.provideTabContainerRepositoryProvider.get());
      // The lifecycle callback is obtained through a method of this activity component, not the
      // singleton component.
      MainActivity_MembersInjector.injectSyncLogFragmentLifecycleCallback(instance, tVerSyncLogFragmentLifecycleCallback());
      return instance;
    }

    @Override
    public void injectVideoActivity(VideoActivity videoActivity) {
    }

    /**
     * Holds the class-name strings used as map keys in getViewModelKeys(). Each string must match
     * its class's package and simple name exactly. Renaming or moving one of these classes means
     * updating the matching string, or its lookup silently misses.
     */
    private static final class LazyClassKeyProvider {
      /**
       * This field is static but not final, so the value must stay equal to the literal class
       * name. Assigning anything else here changes the key for AutoPlaySettingViewModel.
       */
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
   * Collects the one required argument, the Activity, before an activity component can be created.
   * The parent components are fixed when the builder is constructed.
   */
  private static final class ActivityCBuilder implements TVerApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until activity() is called. build() refuses to proceed while it is still null.
     */
    private Activity activity;

    /**
     * Only code within this enclosing class can create the builder. This ensures it always starts
     * with both parent components.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity fails here immediately, instead of later inside the component.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.ActivityC build() {
      // If activity() was never called, this throws IllegalStateException. The component is never
      // created with a missing Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The same builder can call build() again, which creates a second, separate component bound
      // to the last Activity set.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
