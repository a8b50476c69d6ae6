/*
 * Fills the injected fields of a V6HomeNewerEnderChartFragment. injectMembers sets the inherited
 * delegate through BaseFragment_MembersInjector, then sets the intent resolver through this
 * class's static setter. That setter writes the field directly and can be used by itself.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver;

public final class V6HomeNewerEnderChartFragment_MembersInjector implements MembersInjector<V6HomeNewerEnderChartFragment> {
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<IntentResolver> intentResolverProvider;

  public V6HomeNewerEnderChartFragment_MembersInjector(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<IntentResolver> intentResolverProvider) {
    this.delegateProvider = delegateProvider;
    this.intentResolverProvider = intentResolverProvider;
  }

  public static MembersInjector<V6HomeNewerEnderChartFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<IntentResolver> intentResolverProvider) {
    return new V6HomeNewerEnderChartFragment_MembersInjector(delegateProvider, intentResolverProvider);
  }

  /**
   * Both providers are read on every call, so a repeated injection replaces the earlier values.
   */
  @Override
  public void injectMembers(V6HomeNewerEnderChartFragment instance) {
    // The base class's injector owns the delegate field, so it is set there first, before the
    // subclass's own field.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    injectIntentResolver(instance, intentResolverProvider.get());
  }

  /**
   * A plain field assignment. A null argument is stored as it is.
   */
  public static void injectIntentResolver(V6HomeNewerEnderChartFragment instance,
      IntentResolver intentResolver) {
    instance.intentResolver = intentResolver;
  }
}
