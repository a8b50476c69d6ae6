/*
 * Fills the injectable fields of a V6HomeSpecialChartFragment from two Dagger providers.
 * injectMembers sets the base fragment's delegate through BaseFragment_MembersInjector first, then
 * the fragment resolver. Each provider's get is called once per injection, and the static setter
 * lets the resolver be assigned on its own.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;

public final class V6HomeSpecialChartFragment_MembersInjector implements MembersInjector<V6HomeSpecialChartFragment> {
  /**
   * Unlike the ranking chart fragment's injector, no intent resolver is provided here.
   */
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<FragmentResolver> fragmentResolverProvider;

  public V6HomeSpecialChartFragment_MembersInjector(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<FragmentResolver> fragmentResolverProvider) {
    this.delegateProvider = delegateProvider;
    this.fragmentResolverProvider = fragmentResolverProvider;
  }

  public static MembersInjector<V6HomeSpecialChartFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<FragmentResolver> fragmentResolverProvider) {
    return new V6HomeSpecialChartFragment_MembersInjector(delegateProvider, fragmentResolverProvider);
  }

  @Override
  public void injectMembers(V6HomeSpecialChartFragment instance) {
    // The delegate declared by the base class is filled before this class's own field.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    injectFragmentResolver(instance, fragmentResolverProvider.get());
  }

  public static void injectFragmentResolver(V6HomeSpecialChartFragment instance,
      FragmentResolver fragmentResolver) {
    // Assigns the field directly, so it must not be private and must be visible within this
    // package.
    instance.fragmentResolver = fragmentResolver;
  }
}
