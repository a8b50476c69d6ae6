package jp.miveza.hamiand1.tver;

import android.app.Activity;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragment_MembersInjector;
import jp.miveza.hamiand1.tver.di.AppModule_ProvidesDefaultCoroutineScopeFactory;
import jp.miveza.hamiand1.tver.di.FragmentModule_ProvideBaseFragmentDelegateFactory;
import jp.miveza.hamiand1.tver.di.FragmentModule_ProvideTabContainerFragmentDelegateFactory;
import jp.miveza.hamiand1.tver.ui.TVerSyncLogFragmentLifecycleCallback;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings.MyPageSettingTagFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPageFavoriteFragment;
import jp.miveza.hamiand1.tver.ui.fragments.mypage.rework.ReworkMyPagePagerFragment;
import jp.miveza.hamiand1.tver.ui.fragments.programschedule.ProgramScheduleFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.NotificationPermissionReasonFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.QuestionnaireDialogFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.SeriesQuestionFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionDialogFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.TagQuestionFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.TalentQuestionFragment;
import jp.miveza.hamiand1.tver.ui.fragments.root.WalkThroughFragment;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchFragment;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTagFragment;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopFragment;
import jp.miveza.hamiand1.tver.ui.fragments.search.SearchTopFragment_MembersInjector;
import jp.miveza.hamiand1.tver.ui.fragments.series.SeriesFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingAccountFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingDarkModeFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingDeleteAccountFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingPassWordFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingPostalCodeFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingPrefectureFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingTopFragment_MembersInjector;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserBirthdayFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserGenderFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserIdFragment;
import jp.miveza.hamiand1.tver.ui.fragments.setting.SettingUserNameFragment;
import jp.miveza.hamiand1.tver.ui.fragments.specialfeaturedetails.SpecialFeatureDetailsFragment;
import jp.miveza.hamiand1.tver.ui.fragments.splash.LoginAccountCreatingFragment;
import jp.miveza.hamiand1.tver.ui.fragments.splash.PrivacyPolicyFragment;
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireFragment;
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashFragment;
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashFragment_MembersInjector;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentAppearanceWorkFragment;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentFragment;
import jp.miveza.hamiand1.tver.ui.fragments.talent.TalentLiveFragment;
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment;
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment_MembersInjector;
import jp.miveza.hamiand1.tver.ui.fragments.webview.WebViewFragment;
import jp.callevex.tverplayer.ui.player.PlayerFragment;

/**
 * Hilt singleton component. Holds the fragment, activity and activity-retained component
 * implementations and their builders, which inject fragments and create view model factories.
 */
public final class DaggerTVerApplication_HiltComponents_SingletonC {
  /**
   * Fragment-level component. Its inject helpers each return the instance they were given, so a
   * call can be chained. App-wide dependencies are read through singletonCImpl.
   */
  private static final class FragmentCImpl extends TVerApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    /**
     * No members are injected into these fragments. The empty bodies only satisfy the FragmentC
     * contract.
     */
    @Override
    public void injectQuestionnaireDialogFragment(
        QuestionnaireDialogFragment questionnaireDialogFragment) {
    }

    @Override
    public void injectTagQuestionDialogFragment(
        TagQuestionDialogFragment tagQuestionDialogFragment) {
    }

    @Override
    public void injectPlayerFragment(PlayerFragment playerFragment) {
    }

    private MyPageSettingTagFragment injectMyPageSettingTagFragment2(
        MyPageSettingTagFragment instance) {
      // The delegate comes straight from the module's static method on every injection. Nothing in
      // this class holds it between fragments.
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

    private ProgramScheduleFragment injectProgramScheduleFragment2(
        ProgramScheduleFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private NotificationPermissionReasonFragment injectNotificationPermissionReasonFragment2(
        NotificationPermissionReasonFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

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

    private WalkThroughFragment injectWalkThroughFragment2(WalkThroughFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SearchTagFragment injectSearchTagFragment2(SearchTagFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private SearchTopFragment injectSearchTopFragment2(SearchTopFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      // Besides the base delegate, the search top fragment also needs the fragment resolver from
      // the singleton component.
      SearchTopFragment_MembersInjector.injectFragmentResolver(instance, singletonCImpl.provideFragmentResolverProvider.get());
      return instance;
    }

    private SeriesFragment injectSeriesFragment2(SeriesFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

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

    private SpecialFeatureDetailsFragment injectSpecialFeatureDetailsFragment2(
        SpecialFeatureDetailsFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }

    private LoginAccountCreatingFragment injectLoginAccountCreatingFragment2(
        LoginAccountCreatingFragment instance) {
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

    private SplashFragment injectSplashFragment2(SplashFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      // The splash fragment gets the rollout util in addition to the base delegate. The delegate
      // is set first, matching the other fragments.
      SplashFragment_MembersInjector.injectRolloutUtil(instance, singletonCImpl.provideRolloutUtilProvider.get());
      return instance;
    }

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

    private TabMainActivityFragment injectTabMainActivityFragment2(TabMainActivityFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      // Injection runs from the most general type down: BaseFragment members first, then
      // TabContainerFragment, then this fragment's own fields. Passing the instance to all three
      // injectors requires it to be a TabContainerFragment and a BaseFragment.
      TabContainerFragment_MembersInjector.injectTabContainerFragmentDelegate(instance, FragmentModule_ProvideTabContainerFragmentDelegateFactory.provideTabContainerFragmentDelegate());
      // The repository, resolver and rollout util come from the singleton component's providers at
      // injection time. Their reuse across fragments depends on how those providers are scoped
      // there.
      TabMainActivityFragment_MembersInjector.injectTabContainerRepository(instance, singletonCImpl.provideTabContainerRepositoryProvider.get());
      TabMainActivityFragment_MembersInjector.injectFragmentResolver(instance, singletonCImpl.provideFragmentResolverProvider.get());
      TabMainActivityFragment_MembersInjector.injectRolloutUtil(instance, singletonCImpl.provideRolloutUtilProvider.get());
      return instance;
    }

    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      BaseFragment_MembersInjector.injectDelegate(instance, FragmentModule_ProvideBaseFragmentDelegateFactory.provideBaseFragmentDelegate());
      return instance;
    }
  }

  /**
   * Collects the one fragment a FragmentC is bound to. The parent components come in fixed through
   * the constructor.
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
      // A null fragment is rejected here with a NullPointerException rather than surfacing later
      // inside the component.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.FragmentC build() {
      // Calling build() before fragment() fails with an IllegalStateException naming Fragment.
      // Each build() returns a new FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Entry point for the singleton component. Its constructor is private, and the
   * ApplicationContextModule must be supplied before build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected immediately, so build() only ever sees a missing module, not a null one.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public TVerApplication_HiltComponents.SingletonC build() {
      // Fails with an IllegalStateException if applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Activity-retained component. It owns the ActivityRetainedLifecycle and hands out activity
   * component builders that share this instance.
   */
  private static final class ActivityRetainedCImpl extends TVerApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * A self-reference under the same name the nested classes use, so every level is passed the
     * same way.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * Only the lifecycle provider is set up here. The SavedStateHandleHolder argument is not
     * stored by this method.
     */
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck memoizes the SwitchingProvider, so this component creates its
      // ActivityRetainedLifecycle on the first get() and returns that same instance afterwards,
      // even across threads. Each ActivityRetainedCImpl builds its own DoubleCheck here, so
      // separate retained components never share a lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A fresh builder on every call. All activity components built from it share this retained
      // component and the singleton.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Goes through the memoized provider, so repeated calls return the same lifecycle object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * One provider class serves every binding of this component, picked by the numeric id. A new
     * binding needs both a new id where the provider is built and a matching case in get().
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
          // The unchecked cast holds only because id 0 is built solely as a
          // Provider<ActivityRetainedLifecycle> in initialize.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // An id with no case is a wiring mismatch, so it fails at once with the id in the
          // message rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder that an ActivityRetainedC requires. Each build() creates a
   * separate retained component with its own lifecycle.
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
      // Null is rejected here with a NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public TVerApplication_HiltComponents.ActivityRetainedC build() {
      // Calling build() without savedStateHandleHolder() fails with an IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Activity-level component. It keeps the singleton and retained components so that fragment and
   * view model builders can reach them.
   */
  private static final class ActivityCImpl extends TVerApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * A self-reference under the same name used when passing components down to child builders.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new callback on every call. The coroutine scope comes straight from the app module
     * factory, while the opt-in service, settings storage and sync-log use case come from the
     * singleton providers.
     */
    private TVerSyncLogFragmentLifecycleCallback tVerSyncLogFragmentLifecycleCallback() {
      return new TVerSyncLogFragmentLifecycleCallback(AppModule_ProvidesDefaultCoroutineScopeFactory.providesDefaultCoroutineScope(), singletonCImpl.provideOptInAndroidServiceProvider.get(), singletonCImpl.providesCommonSettingLocalStorageManagerProvider.get(), singletonCImpl.provideSendSyncLogUseCaseProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the view model keys with a new ViewModelCBuilder tied to this activity's
      // retained and singleton components.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }
  }
}
