/*
 * Fills a SearchTopFragment's injected fields from two providers. The delegate is set through the
 * base fragment's own injector, and the FragmentResolver is written straight into the fragment's
 * field. create builds the injector from its providers, and injectMembers then does the work for
 * one fragment instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;

public final class SearchTopFragment_MembersInjector implements MembersInjector<SearchTopFragment> {
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<FragmentResolver> fragmentResolverProvider;

  public SearchTopFragment_MembersInjector(Provider<BaseFragmentDelegate> delegateProvider,
      Provider<FragmentResolver> fragmentResolverProvider) {
    this.delegateProvider = delegateProvider;
    this.fragmentResolverProvider = fragmentResolverProvider;
  }

  public static MembersInjector<SearchTopFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<FragmentResolver> fragmentResolverProvider) {
    return new SearchTopFragment_MembersInjector(delegateProvider, fragmentResolverProvider);
  }

  @Override
  public void injectMembers(SearchTopFragment instance) {
    // The inherited delegate is set before the fragment's own field. Each provider.get() call may
    // hand back a new or a shared object, depending on how that binding is scoped.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    injectFragmentResolver(instance, fragmentResolverProvider.get());
  }

  public static void injectFragmentResolver(SearchTopFragment instance,
      FragmentResolver fragmentResolver) {
    // This is a direct field write, so fragmentResolver in SearchTopFragment must not be private,
    // and it must be visible from this package.
    instance.fragmentResolver = fragmentResolver;
  }
}
