/*
 * Fills the injected fields of a V6SimpleTabFragment from five providers. injectMembers first sets
 * the inherited delegate through BaseFragment_MembersInjector. It then assigns the intent
 * resolver, fragment resolver, series event mediator and tablet detector through this class's
 * static setters. Those setters write the fragment's fields directly, so the fields must be
 * accessible from this package, and each setter can be called alone to inject one field.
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

public final class V6SimpleTabFragment_MembersInjector implements MembersInjector<V6SimpleTabFragment> {
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<IntentResolver> intentResolverProvider;

  private final Provider<FragmentResolver> fragmentResolverProvider;

  private final Provider<SeriesEventMediator> seriesEventMediatorProvider;

  private final Provider<TabletDetector> tabletDetectorProvider;

  /**
   * The providers are stored without checks. Nothing is fetched from them until injectMembers
   * runs.
   */
  public V6SimpleTabFragment_MembersInjector(Provider<BaseFragmentDelegate> delegateProvider,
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

  public static MembersInjector<V6SimpleTabFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<IntentResolver> intentResolverProvider,
      Provider<FragmentResolver> fragmentResolverProvider,
      Provider<SeriesEventMediator> seriesEventMediatorProvider,
      Provider<TabletDetector> tabletDetectorProvider) {
    return new V6SimpleTabFragment_MembersInjector(delegateProvider, intentResolverProvider, fragmentResolverProvider, seriesEventMediatorProvider, tabletDetectorProvider);
  }

  /**
   * Each call fetches a value from every provider. Injecting the same fragment twice therefore
   * overwrites all five fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(V6SimpleTabFragment instance) {
    // The delegate is a base-fragment member, so the base class's injector sets it. Setting it
    // first fills the inherited state before the subclass fields.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    injectIntentResolver(instance, intentResolverProvider.get());
    injectFragmentResolver(instance, fragmentResolverProvider.get());
    injectSeriesEventMediator(instance, seriesEventMediatorProvider.get());
    injectTabletDetector(instance, tabletDetectorProvider.get());
  }

  /**
   * The setter assigns without a null check, so a null argument leaves the field null.
   */
  public static void injectIntentResolver(V6SimpleTabFragment instance,
      IntentResolver intentResolver) {
    instance.intentResolver = intentResolver;
  }

  public static void injectFragmentResolver(V6SimpleTabFragment instance,
      FragmentResolver fragmentResolver) {
    instance.fragmentResolver = fragmentResolver;
  }

  public static void injectSeriesEventMediator(V6SimpleTabFragment instance,
      SeriesEventMediator seriesEventMediator) {
    instance.seriesEventMediator = seriesEventMediator;
  }

  public static void injectTabletDetector(V6SimpleTabFragment instance,
      TabletDetector tabletDetector) {
    instance.tabletDetector = tabletDetector;
  }
}
