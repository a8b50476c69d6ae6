/*
 * Fills a SettingTopFragment's injected fields. The delegate goes through
 * BaseFragment_MembersInjector, since that field belongs to the base class, and the
 * FragmentResolver is written into the fragment's own field. create builds the injector, and
 * injectMembers applies it to one instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;

public final class SettingTopFragment_MembersInjector implements MembersInjector<SettingTopFragment> {
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<FragmentResolver> fragmentResolverProvider;

  public SettingTopFragment_MembersInjector(Provider<BaseFragmentDelegate> delegateProvider,
      Provider<FragmentResolver> fragmentResolverProvider) {
    this.delegateProvider = delegateProvider;
    this.fragmentResolverProvider = fragmentResolverProvider;
  }

  public static MembersInjector<SettingTopFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<FragmentResolver> fragmentResolverProvider) {
    return new SettingTopFragment_MembersInjector(delegateProvider, fragmentResolverProvider);
  }

  @Override
  public void injectMembers(SettingTopFragment instance) {
    // The superclass delegate is set first and the subclass field second. Each value comes from
    // its own provider.get() call at injection time.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    injectFragmentResolver(instance, fragmentResolverProvider.get());
  }

  public static void injectFragmentResolver(SettingTopFragment instance,
      FragmentResolver fragmentResolver) {
    // Writes the field directly, which requires fragmentResolver in SettingTopFragment to be
    // non-private and visible in this package.
    instance.fragmentResolver = fragmentResolver;
  }
}
