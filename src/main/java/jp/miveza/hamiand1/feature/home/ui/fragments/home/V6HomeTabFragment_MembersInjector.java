/*
 * Fills the injected fields of an existing V6HomeTabFragment from five providers: the
 * base-fragment delegate, an intent resolver, a fragment resolver, a series event mediator and a
 * tablet detector. injectMembers resolves each provider once per call. It sets the delegate
 * through BaseFragment_MembersInjector and the other four through this class's static setters,
 * which write package-visible fields directly. It matches the V6HomeFragment injector except for
 * the added tablet detector.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator;
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector;
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver;

public final class V6HomeTabFragment_MembersInjector implements MembersInjector<V6HomeTabFragment> {
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<IntentResolver> intentResolverProvider;

  private final Provider<FragmentResolver> fragmentResolverProvider;

  private final Provider<SeriesEventMediator> seriesEventMediatorProvider;

  /**
   * Of the three fragment injectors here, only this one has this provider. It feeds the fragment's
   * tabletDetector field.
   */
  private final Provider<TabletDetector> tabletDetectorProvider;

  public V6HomeTabFragment_MembersInjector(Provider<BaseFragmentDelegate> delegateProvider,
      Provider<IntentResolver> intentResolverProvider,
      Provider<FragmentResolver> fragmentResolverProvider,
      Provider<SeriesEventMediator> seriesEventMediatorProvider,
      Provider<TabletDetector> tabletDetectorProvider) {
    this.delegateProvider = delegateProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.fragmentResolverProvider = fragmentResolverProvider;
    this.seriesEventMediatorProvider = seriesEventMediatorProvider;
    this.tabletDetectorProvider = tabletDetectorProvider;
  }

  /**
   * Returns the MembersInjector interface type. The providers are kept and only queried when
   * injectMembers runs.
   */
  public static MembersInjector<V6HomeTabFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<IntentResolver> intentResolverProvider,
      Provider<FragmentResolver> fragmentResolverProvider,
      Provider<SeriesEventMediator> seriesEventMediatorProvider,
      Provider<TabletDetector> tabletDetectorProvider) {
    return new V6HomeTabFragment_MembersInjector(delegateProvider, intentResolverProvider, fragmentResolverProvider, seriesEventMediatorProvider, tabletDetectorProvider);
  }

  @Override
  public void injectMembers(V6HomeTabFragment instance) {
    // The base-class delegate goes in first. The four subclass fields follow in declaration order,
    // ending with the tablet detector.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    injectIntentResolver(instance, intentResolverProvider.get());
    injectFragmentResolver(instance, fragmentResolverProvider.get());
    injectSeriesEventMediator(instance, seriesEventMediatorProvider.get());
    injectTabletDetector(instance, tabletDetectorProvider.get());
  }

  public static void injectIntentResolver(V6HomeTabFragment instance,
      IntentResolver intentResolver) {
    instance.intentResolver = intentResolver;
  }

  public static void injectFragmentResolver(V6HomeTabFragment instance,
      FragmentResolver fragmentResolver) {
    instance.fragmentResolver = fragmentResolver;
  }

  public static void injectSeriesEventMediator(V6HomeTabFragment instance,
      SeriesEventMediator seriesEventMediator) {
    instance.seriesEventMediator = seriesEventMediator;
  }

  /**
   * Plain assignment with no null check. Calling it again replaces the detector that was set
   * earlier.
   */
  public static void injectTabletDetector(V6HomeTabFragment instance,
      TabletDetector tabletDetector) {
    instance.tabletDetector = tabletDetector;
  }
}
