/*
 * Fills the injectable fields of a TabMainActivityFragment from five providers. injectMembers
 * first sets the two delegate fields through BaseFragment_MembersInjector and
 * TabContainerFragment_MembersInjector. It then assigns the three fields this class handles
 * itself: the tab container repository, the fragment resolver and the rollout util. The static
 * inject methods only assign a field, so they can also be called directly with a value that is
 * already built.
 */
package jp.miveza.hamiand1.tver.ui.fragments.top;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragment_MembersInjector;
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabContainerRepository;
import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;
import jp.miveza.hamiand1.tver.util.RolloutUtil;

public final class TabMainActivityFragment_MembersInjector implements MembersInjector<TabMainActivityFragment> {
  /**
   * There is one provider per injected field, and injectMembers is the only method that reads
   * them.
   */
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<TabContainerFragmentDelegate> tabContainerFragmentDelegateProvider;

  private final Provider<TabContainerRepository> tabContainerRepositoryProvider;

  private final Provider<FragmentResolver> fragmentResolverProvider;

  private final Provider<RolloutUtil> rolloutUtilProvider;

  public TabMainActivityFragment_MembersInjector(Provider<BaseFragmentDelegate> delegateProvider,
      Provider<TabContainerFragmentDelegate> tabContainerFragmentDelegateProvider,
      Provider<TabContainerRepository> tabContainerRepositoryProvider,
      Provider<FragmentResolver> fragmentResolverProvider,
      Provider<RolloutUtil> rolloutUtilProvider) {
    this.delegateProvider = delegateProvider;
    this.tabContainerFragmentDelegateProvider = tabContainerFragmentDelegateProvider;
    this.tabContainerRepositoryProvider = tabContainerRepositoryProvider;
    this.fragmentResolverProvider = fragmentResolverProvider;
    this.rolloutUtilProvider = rolloutUtilProvider;
  }

  /**
   * A static alternative to the constructor that returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<TabMainActivityFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider,
      Provider<TabContainerFragmentDelegate> tabContainerFragmentDelegateProvider,
      Provider<TabContainerRepository> tabContainerRepositoryProvider,
      Provider<FragmentResolver> fragmentResolverProvider,
      Provider<RolloutUtil> rolloutUtilProvider) {
    return new TabMainActivityFragment_MembersInjector(delegateProvider, tabContainerFragmentDelegateProvider, tabContainerRepositoryProvider, fragmentResolverProvider, rolloutUtilProvider);
  }

  @Override
  public void injectMembers(TabMainActivityFragment instance) {
    // The delegate fields go first, through their own injectors, and the three fields owned by
    // this class follow; the local setters below are plain assignments.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    TabContainerFragment_MembersInjector.injectTabContainerFragmentDelegate(instance, tabContainerFragmentDelegateProvider.get());
    // Each provider's get runs once per injection, so repeated injectMembers calls may hand in
    // different objects, depending on each binding's scope.
    injectTabContainerRepository(instance, tabContainerRepositoryProvider.get());
    injectFragmentResolver(instance, fragmentResolverProvider.get());
    injectRolloutUtil(instance, rolloutUtilProvider.get());
  }

  /**
   * Writes straight to the field, so the field cannot be private. There is no null check, and a
   * null argument is stored as it is.
   */
  public static void injectTabContainerRepository(TabMainActivityFragment instance,
      TabContainerRepository tabContainerRepository) {
    instance.tabContainerRepository = tabContainerRepository;
  }

  public static void injectFragmentResolver(TabMainActivityFragment instance,
      FragmentResolver fragmentResolver) {
    instance.fragmentResolver = fragmentResolver;
  }

  public static void injectRolloutUtil(TabMainActivityFragment instance, RolloutUtil rolloutUtil) {
    instance.rolloutUtil = rolloutUtil;
  }
}
