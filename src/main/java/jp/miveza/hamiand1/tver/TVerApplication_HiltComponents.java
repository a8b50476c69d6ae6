/*
 * Builds the application's dependency-injection component tree with Dagger and Hilt. SingletonC is
 * the root, and ServiceC and ActivityRetainedC sit under it. ActivityC and ViewModelC sit under
 * ActivityRetainedC, ViewC and FragmentC under ActivityC, and ViewWithFragmentC under FragmentC.
 * Each parent-child link comes from a small builder module that names the child in its
 * subcomponents attribute and binds the child's Builder to Hilt's generic builder interface.
 * Modules listed on a component give bindings to it and every descendant, never to its parent or
 * siblings. The injector interfaces each component extends fix which activities, fragments and
 * views it can inject.
 */
package jp.miveza.hamiand1.tver;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import jp.miveza.hamiand1.feature.home.di.FragmentModule;
import jp.miveza.hamiand1.feature.home.di.HiltWrapper_RepositoryModule;
import jp.miveza.hamiand1.feature.home.di.UseCaseModule;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.SimpleTabViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeFragment_GeneratedInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeImportantNoticesFragment_GeneratedInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeTabFragment_GeneratedInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6HomeViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.V6SimpleTabFragment_GeneratedInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartFragment_GeneratedInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerFragment_GeneratedInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartPagerViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender.V6HomeNewerEnderChartViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartFragment_GeneratedInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerFragment_GeneratedInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartPagerViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking.V6HomeRankingChartViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartFragment_GeneratedInjector;
import jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special.V6HomeSpecialChartViewModel_HiltModules;
import jp.miveza.hamiand1.feature.home.widgets.home.item.billboard.V6HomeCarouselBillboard_GeneratedInjector;
import jp.miveza.hamiand1.tver.core.common.di.PreferencesModule;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.core.network.di.TVerApiModule;
import jp.miveza.hamiand1.tver.data.di.DatasourceModule;
import jp.miveza.hamiand1.tver.data.di.LocalModule;
import jp.miveza.hamiand1.tver.data.di.NetworkModule;
import jp.miveza.hamiand1.tver.data.di.RepositoryModule;
import jp.miveza.hamiand1.tver.di.AppModule;
import jp.miveza.hamiand1.tver.player.thv.di.TopHeadViewModule;
import jp.miveza.hamiand1.tver.ui.activities.MainActivity_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.activities.VideoActivity_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.home.chart.HomeTopicsChartFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.legacyEpisode.LegacyStreaksEpisodeViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveChannelFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveDetailFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.live.LiveTopPagerFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.live.SpecialLiveFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPageFavoriteFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePagerFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePlaybackContinuationFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPageWatchLaterFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings.MyPageSettingTagFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPagePagerFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.newfunction.NewFunctionAnnouncementFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.programschedule.ProgramScheduleFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.root.SeriesQuestionFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.root.TalentQuestionFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTagFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.AutoPlaySettingViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingAccountFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingDarkModeFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingDeleteAccountFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingPassWordFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingPostalCodeFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingPrefectureFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingQuestionnaireViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserBirthdayFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserGenderFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserIdFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserNameFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails.SpecialFeatureDetailsFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.splash.PrivacyPolicyFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentAppearanceWorkFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentLiveFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentViewModel_HiltModules;
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment_GeneratedInjector;
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewViewModel_HiltModules;
import jp.callevex.tverplayer.ui.player.PlayerFragment_GeneratedInjector;
import jp.callevex.tverplayer.ui.player.PlayerViewModel_HiltModules;

/**
 * Holder for the nested component and module types, with no fields or logic of its own; Dagger
 * reads the annotations on its members to assemble the graph.
 */
public final class TVerApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, so only its nested types are
   * ever used.
   */
  private TVerApplication_HiltComponents() {}

  /**
   * Naming ServiceC in subcomponents makes it a child of whatever component installs this module.
   * Here that is SingletonC, so anything resolved in ServiceC can reach every root binding.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, this module makes ActivityRetainedC a direct child of the root.
   * Retained bindings may depend on singleton bindings, but the root can never depend on retained
   * ones.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Callers reach this builder through the retained-component builder entry point that
     * SingletonC implements. Each build on it creates a separate ActivityRetainedC instance with
     * its own scoped bindings.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than the root. An ActivityC can therefore only be
   * created under a retained component and sees that component's bindings, including the
   * view-model key modules.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
     * implements, exposes this binding; that is how an activity obtains its ActivityC builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC. View
   * models see retained and singleton bindings but nothing bound in ActivityC, FragmentC or ViewC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Because the builder is bound in ActivityRetainedC, every component below it, ActivityC and
     * FragmentC included, can obtain a ViewModelComponentBuilder too.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each ViewC is created from an activity's component. It can use
   * activity-level and higher bindings but none from fragments.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager gets this builder through the ViewComponentBuilderEntryPoint that
     * ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, which places every fragment component under its host activity's
   * component. Fragment bindings can use activity bindings, while activity code cannot see the
   * fragment modules.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Served to FragmentComponentManager through the FragmentComponentBuilderEntryPoint that
     * ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sits below a fragment and can use fragment,
   * activity, retained and singleton bindings alike.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installs no modules and extends no injector interfaces, so it adds no bindings and injects no
   * types of its own. It only passes on what FragmentC and its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules and injects no types here, so anything resolved through it sees only the
   * root's bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * SingletonC hands this builder out through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installs a KeyModule for each of 23 view model holders, and every one has a matching
   * BindsModule in ViewModelC; adding or removing a view model means touching both lists. Holding
   * the keys here, above both ActivityC and ViewModelC, lets the factory entry points on ActivityC
   * and FragmentC reach them, while the instances are built only inside ViewModelC. The builder
   * modules listed here make this component the parent of ActivityC and ViewModelC.
   */
  @Subcomponent(
      modules = {
          LegacyStreaksEpisodeViewModel_HiltModules.KeyModule.class,
          TagQuestionDialogViewModel_HiltModules.KeyModule.class,
          TalentViewModel_HiltModules.KeyModule.class,
          NotificationPermissionReasonViewModel_HiltModules.KeyModule.class,
          SettingTopViewModel_HiltModules.KeyModule.class,
          V6HomeNewerEnderChartPagerViewModel_HiltModules.KeyModule.class,
          SimpleTabViewModel_HiltModules.KeyModule.class,
          SearchTopViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          WalkThroughViewModel_HiltModules.KeyModule.class,
          LoginAccountCreatingViewModel_HiltModules.KeyModule.class,
          QuestionnaireDialogViewModel_HiltModules.KeyModule.class,
          V6HomeNewerEnderChartViewModel_HiltModules.KeyModule.class,
          V6HomeRankingChartPagerViewModel_HiltModules.KeyModule.class,
          QuestionnaireViewModel_HiltModules.KeyModule.class,
          ReworkMyPageFavoriteViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          AutoPlaySettingViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          V6HomeRankingChartViewModel_HiltModules.KeyModule.class,
          V6HomeSpecialChartViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          SettingQuestionnaireViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          V6HomeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this builder to ActivityRetainedComponentBuilder for
    // the root's entry point to return.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Beyond the builder modules for ViewC and FragmentC, it installs Hilt's activity modules. It
   * implements the entry points through which Hilt's managers reach the fragment, view and
   * view-model builders. Only MainActivity and VideoActivity are injected here, through the two
   * injector interfaces it extends; an activity injected through this component needs its injector
   * interface in this list.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector {
    // Created through the builder entry point on ActivityRetainedC, so each ActivityC belongs to
    // the one retained component that built it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installs two different modules both named FragmentModule. The simple name is the import from
   * jp.miveza.hamiand1.feature.home.di, and the qualified one is from jp.miveza.hamiand1.tver.di,
   * so a binding defined in both would be a duplicate here. Every fragment injected through this
   * component needs its injector interface in the extends list below, which also covers
   * BaseFragment and TabContainerFragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          FragmentModule.class,
          jp.miveza.hamiand1.tver.di.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      V6HomeFragment_GeneratedInjector,
      V6HomeImportantNoticesFragment_GeneratedInjector,
      V6HomeTabFragment_GeneratedInjector,
      V6SimpleTabFragment_GeneratedInjector,
      V6HomeNewerEnderChartFragment_GeneratedInjector,
      V6HomeNewerEnderChartPagerFragment_GeneratedInjector,
      V6HomeRankingChartFragment_GeneratedInjector,
      V6HomeRankingChartPagerFragment_GeneratedInjector,
      V6HomeSpecialChartFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      TabContainerFragment_GeneratedInjector,
      HomeTopicsChartFragment_GeneratedInjector,
      LegacyStreaksEpisodeFragment_GeneratedInjector,
      LiveChannelFragment_GeneratedInjector,
      LiveDetailFragment_GeneratedInjector,
      LiveTopPagerFragment_GeneratedInjector,
      SpecialLiveFragment_GeneratedInjector,
      MyPageFavoriteFragment_GeneratedInjector,
      MyPagePagerFragment_GeneratedInjector,
      MyPagePlaybackContinuationFragment_GeneratedInjector,
      MyPageWatchLaterFragment_GeneratedInjector,
      MyPageSettingTagFragment_GeneratedInjector,
      ReworkMyPageFavoriteFragment_GeneratedInjector,
      ReworkMyPagePagerFragment_GeneratedInjector,
      NewFunctionAnnouncementFragment_GeneratedInjector,
      ProgramScheduleFragment_GeneratedInjector,
      NotificationPermissionReasonFragment_GeneratedInjector,
      QuestionnaireDialogFragment_GeneratedInjector,
      SeriesQuestionFragment_GeneratedInjector,
      TagQuestionDialogFragment_GeneratedInjector,
      TagQuestionFragment_GeneratedInjector,
      TalentQuestionFragment_GeneratedInjector,
      WalkThroughFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SearchTagFragment_GeneratedInjector,
      SearchTopFragment_GeneratedInjector,
      SeriesFragment_GeneratedInjector,
      SettingAccountFragment_GeneratedInjector,
      SettingDarkModeFragment_GeneratedInjector,
      SettingDeleteAccountFragment_GeneratedInjector,
      SettingPassWordFragment_GeneratedInjector,
      SettingPostalCodeFragment_GeneratedInjector,
      SettingPrefectureFragment_GeneratedInjector,
      SettingTopFragment_GeneratedInjector,
      SettingUserBirthdayFragment_GeneratedInjector,
      SettingUserGenderFragment_GeneratedInjector,
      SettingUserIdFragment_GeneratedInjector,
      SettingUserNameFragment_GeneratedInjector,
      SpecialFeatureDetailsFragment_GeneratedInjector,
      LoginAccountCreatingFragment_GeneratedInjector,
      PrivacyPolicyFragment_GeneratedInjector,
      QuestionnaireFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      TalentAppearanceWorkFragment_GeneratedInjector,
      TalentFragment_GeneratedInjector,
      TalentLiveFragment_GeneratedInjector,
      TabMainActivityFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      PlayerFragment_GeneratedInjector {
    // Each FragmentC is a child of the ActivityC whose builder made it, so fragments in the same
    // activity share that activity's scoped bindings.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * V6HomeCarouselBillboard is the only type injected through view components here. Since ViewC
   * sits directly under ActivityC, that view cannot depend on anything bound in FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent,
      V6HomeCarouselBillboard_GeneratedInjector {
    /**
     * Returned through the ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule here pairs with a KeyModule in ActivityRetainedC. The use-case modules and
   * HiltWrapper_RepositoryModule are installed only here, so their bindings exist for view models
   * alone; fragments, activities and views are not descendants of ViewModelC and cannot inject
   * them. Three modules share the name UseCaseModule: the unqualified one is the import from
   * jp.miveza.hamiand1.feature.home.di, and the other two carry their packages.
   * HiltWrapper_RepositoryModule is distinct from the RepositoryModule installed in SingletonC.
   */
  @Subcomponent(
      modules = {
          V6HomeNewerEnderChartViewModel_HiltModules.BindsModule.class,
          WalkThroughViewModel_HiltModules.BindsModule.class,
          V6HomeSpecialChartViewModel_HiltModules.BindsModule.class,
          TagQuestionDialogViewModel_HiltModules.BindsModule.class,
          SettingQuestionnaireViewModel_HiltModules.BindsModule.class,
          LegacyStreaksEpisodeViewModel_HiltModules.BindsModule.class,
          TalentViewModel_HiltModules.BindsModule.class,
          V6HomeViewModel_HiltModules.BindsModule.class,
          NotificationPermissionReasonViewModel_HiltModules.BindsModule.class,
          SettingTopViewModel_HiltModules.BindsModule.class,
          HiltWrapper_RepositoryModule.class,
          V6HomeNewerEnderChartPagerViewModel_HiltModules.BindsModule.class,
          SimpleTabViewModel_HiltModules.BindsModule.class,
          SearchTopViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class,
          AutoPlaySettingViewModel_HiltModules.BindsModule.class,
          V6HomeRankingChartPagerViewModel_HiltModules.BindsModule.class,
          QuestionnaireDialogViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          QuestionnaireViewModel_HiltModules.BindsModule.class,
          ReworkMyPageFavoriteViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          jp.miveza.hamiand1.tver.di.UseCaseModule.class,
          V6HomeRankingChartViewModel_HiltModules.BindsModule.class,
          LoginAccountCreatingViewModel_HiltModules.BindsModule.class,
          UseCaseModule.class,
          jp.miveza.hamiand1.tver.core.domain.di.UseCaseModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory builds this component through this builder and reads view models out of
    // it through the ViewModelFactoriesEntryPoint it implements.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Component(
      modules = {
          RepositoryModule.class,
          DatasourceModule.class,
          TopHeadViewModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ApplicationContextModule.class,
          LocalModule.class,
          NetworkModule.class,
          PreferencesModule.class,
          ActivityRetainedCBuilderModule.class,
          TVerApiModule.class,
          AppModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements TVerApplication_GeneratedInjector,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  }
}
