/*
 * Fills the injectable fields of a V6HomeRankingChartFragment from three Dagger providers.
 * injectMembers first sets the base fragment's delegate through BaseFragment_MembersInjector, then
 * the intent resolver, then the fragment resolver. Each provider's get is called once per
 * injection. The static inject methods let other code set a single field without building an
 * injector.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver;

public final class V6HomeRankingChartFragment_MembersInjector implements MembersInjector<V6HomeRankingChartFragment> {
  /**
   * Holds one provider per injected field, and nothing is resolved until injectMembers runs.
   */
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<IntentResolver> intentResolverProvider;

  private final Provider<FragmentResolver> fragmentResolverProvider;

  public V6HomeRankingChartFragment_MembersInjector(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<IntentResolver> intentResolverProvider,
      Provider<FragmentResolver> fragmentResolverProvider) {
    this.delegateProvider = delegateProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.fragmentResolverProvider = fragmentResolverProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers depend
   * only on that type.
   */
  public static MembersInjector<V6HomeRankingChartFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<IntentResolver> intentResolverProvider,
      Provider<FragmentResolver> fragmentResolverProvider) {
    return new V6HomeRankingChartFragment_MembersInjector(delegateProvider, intentResolverProvider, fragmentResolverProvider);
  }

  @Override
  public void injectMembers(V6HomeRankingChartFragment instance) {
    // The delegate declared by the base class is filled before this class's own fields.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    injectIntentResolver(instance, intentResolverProvider.get());
    injectFragmentResolver(instance, fragmentResolverProvider.get());
  }

  public static void injectIntentResolver(V6HomeRankingChartFragment instance,
      IntentResolver intentResolver) {
    // Assigns the field directly, so the field must not be private and must be reachable from this
    // package.
    instance.intentResolver = intentResolver;
  }

  public static void injectFragmentResolver(V6HomeRankingChartFragment instance,
      FragmentResolver fragmentResolver) {
    instance.fragmentResolver = fragmentResolver;
  }
}
