package jp.miveza.hamiand1.tver;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.SimpleTabViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartViewModel;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartViewModel;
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
 * Raw Provider casts in the map builders would otherwise raise unchecked and rawtypes warnings.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class DaggerTVerApplication_HiltComponents_SingletonC {

  // Component holding the view model bindings. It keeps references to the singleton and
  // activity-retained components it depends on.
  private static final class ViewModelCImpl extends TVerApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference, so this component can be passed the same way as singletonCImpl and
     * activityRetainedCImpl.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field here has a matching put in getHiltViewModelMap. Adding a view model
     * needs both the field and the entry.
     */
    private Provider<AutoPlaySettingViewModel> autoPlaySettingViewModelProvider;

    private Provider<LoginAccountCreatingViewModel> loginAccountCreatingViewModelProvider;

    /**
     * Factory for LegacyStreaksEpisodeViewModel. It is listed only in the assisted map, never in
     * the plain view model map.
     */
    private Provider<LegacyStreaksEpisodeViewModel.Factory> factoryProvider;

    private Provider<NotificationPermissionReasonViewModel> notificationPermissionReasonViewModelProvider;

    /**
     * Same role as factoryProvider, for QuestionnaireDialogViewModel.
     */
    private Provider<QuestionnaireDialogViewModel.Factory> factoryProvider2;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<QuestionnaireViewModel> questionnaireViewModelProvider;

    private Provider<ReworkMyPageFavoriteViewModel> reworkMyPageFavoriteViewModelProvider;

    private Provider<SearchTopViewModel> searchTopViewModelProvider;

    private Provider<SettingQuestionnaireViewModel> settingQuestionnaireViewModelProvider;

    private Provider<SettingTopViewModel> settingTopViewModelProvider;

    private Provider<SimpleTabViewModel> simpleTabViewModelProvider;

    /**
     * Same role as factoryProvider, for TagQuestionDialogViewModel.
     */
    private Provider<TagQuestionDialogViewModel.Factory> factoryProvider3;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TalentViewModel> talentViewModelProvider;

    private Provider<V6HomeNewerEnderChartPagerViewModel> v6HomeNewerEnderChartPagerViewModelProvider;

    private Provider<V6HomeNewerEnderChartViewModel> v6HomeNewerEnderChartViewModelProvider;

    private Provider<V6HomeRankingChartPagerViewModel> v6HomeRankingChartPagerViewModelProvider;

    private Provider<V6HomeRankingChartViewModel> v6HomeRankingChartViewModelProvider;

    private Provider<V6HomeSpecialChartViewModel> v6HomeSpecialChartViewModelProvider;

    private Provider<V6HomeViewModel> v6HomeViewModelProvider;

    private Provider<WalkThroughViewModel> walkThroughViewModelProvider;

    private Provider<WebViewViewModel> webViewViewModelProvider;

    /**
     * Holds all three component references, so whatever it provides can draw on singleton,
     * activity-retained and view-model-level bindings. The id tells apart instances of this single
     * class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are the class-name strings from LazyClassKeyProvider, and LazyClassKeyMap matches
      // them against Class keys only on lookup. The expected size of 20 equals the number of put
      // calls, so adding or removing an entry should change it too. Each raw Provider cast lets a
      // provider of a specific view model type go in as a provider of ViewModel, which generics
      // alone would reject. No view model is created here; only the provider is stored, and the
      // builder rejects a null provider.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(20).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_AutoPlaySettingViewModel, ((Provider) autoPlaySettingViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_LoginAccountCreatingViewModel, ((Provider) loginAccountCreatingViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_NotificationPermissionReasonViewModel, ((Provider) notificationPermissionReasonViewModelProvider)).put(LazyClassKeyProvider.jp_callevex_tverplayer_ui_player_PlayerViewModel, ((Provider) playerViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_QuestionnaireViewModel, ((Provider) questionnaireViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_mypage_rework_ReworkMyPageFavoriteViewModel, ((Provider) reworkMyPageFavoriteViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_search_SearchTopViewModel, ((Provider) searchTopViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_SettingQuestionnaireViewModel, ((Provider) settingQuestionnaireViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_setting_SettingTopViewModel, ((Provider) settingTopViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_SimpleTabViewModel, ((Provider) simpleTabViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_splash_SplashViewModel, ((Provider) splashViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_talent_TalentViewModel, ((Provider) talentViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartPagerViewModel, ((Provider) v6HomeNewerEnderChartPagerViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_newerender_V6HomeNewerEnderChartViewModel, ((Provider) v6HomeNewerEnderChartViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartPagerViewModel, ((Provider) v6HomeRankingChartPagerViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_ranking_V6HomeRankingChartViewModel, ((Provider) v6HomeRankingChartViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_chart_special_V6HomeSpecialChartViewModel, ((Provider) v6HomeSpecialChartViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_feature_home_ui_fragments_home_V6HomeViewModel, ((Provider) v6HomeViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_WalkThroughViewModel, ((Provider) walkThroughViewModelProvider)).put(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_webview_WebViewViewModel, ((Provider) webViewViewModelProvider)).build());
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Unlike the map above, this calls get() on each factory provider, so the map holds factory
      // instances rather than providers. That is why values are typed Object. ImmutableMap.of
      // throws if two keys are equal.
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>of(LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_legacyEpisode_LegacyStreaksEpisodeViewModel, factoryProvider.get(), LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_QuestionnaireDialogViewModel, factoryProvider2.get(), LazyClassKeyProvider.jp_miveza_hamiand1_tver_ui_fragments_root_TagQuestionDialogViewModel, factoryProvider3.get()));
    }
  }
}
