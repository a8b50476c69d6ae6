/*
 * Fills the injected fields of an existing V6HomeFragment. injectMembers resolves four providers
 * and writes a base-fragment delegate, an intent resolver, a fragment resolver and a series event
 * mediator into the instance. The delegate is set through BaseFragment_MembersInjector. The other
 * three are assigned directly to fields of the fragment, so those fields must be visible from this
 * package.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.ui.shared.SeriesEventMediator;
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver;

public final class V6HomeFragment_MembersInjector implements MembersInjector<V6HomeFragment> {
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<IntentResolver> intentResolverProvider;

  private final Provider<FragmentResolver> fragmentResolverProvider;

  private final Provider<SeriesEventMediator> seriesEventMediatorProvider;

  public V6HomeFragment_MembersInjector(Provider<BaseFragmentDelegate> delegateProvider,
      Provider<IntentResolver> intentResolverProvider,
      Provider<FragmentResolver> fragmentResolverProvider,
      Provider<SeriesEventMediator> seriesEventMediatorProvider) {
    this.delegateProvider = delegateProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.fragmentResolverProvider = fragmentResolverProvider;
    this.seriesEventMediatorProvider = seriesEventMediatorProvider;
  }

  /**
   * Returns the MembersInjector interface type. Every provider is stored and only resolved later,
   * once per injectMembers call.
   */
  public static MembersInjector<V6HomeFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<IntentResolver> intentResolverProvider,
      Provider<FragmentResolver> fragmentResolverProvider,
      Provider<SeriesEventMediator> seriesEventMediatorProvider) {
    return new V6HomeFragment_MembersInjector(delegateProvider, intentResolverProvider, fragmentResolverProvider, seriesEventMediatorProvider);
  }

  @Override
  public void injectMembers(V6HomeFragment instance) {
    // The base-class delegate is set first and the subclass fields after it, so the delegate is
    // already in place when the later fields are assigned.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    injectIntentResolver(instance, intentResolverProvider.get());
    injectFragmentResolver(instance, fragmentResolverProvider.get());
    injectSeriesEventMediator(instance, seriesEventMediatorProvider.get());
  }

  /**
   * Static and public, so any caller can assign this one field without creating the injector. It
   * is a plain field write with no null check.
   */
  public static void injectIntentResolver(V6HomeFragment instance,
      IntentResolver intentResolver) {
    instance.intentResolver = intentResolver;
  }

  public static void injectFragmentResolver(V6HomeFragment instance,
      FragmentResolver fragmentResolver) {
    instance.fragmentResolver = fragmentResolver;
  }

  public static void injectSeriesEventMediator(V6HomeFragment instance,
      SeriesEventMediator seriesEventMediator) {
    instance.seriesEventMediator = seriesEventMediator;
  }
}
