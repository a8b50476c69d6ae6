/*
 * Sets TabContainerFragment's tabContainerFragmentDelegate field: injectMembers takes a value from
 * the provider on each call and passes it to the static setter, which writes the field directly
 * with no null check.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container;

import dagger.MembersInjector;

import javax.inject.Provider;


/**
 * Fills TabContainerFragment's own injected field; BaseFragment's field has its own injector.
 */
public final class TabContainerFragment_MembersInjector implements MembersInjector<TabContainerFragment> {
  private final Provider<TabContainerFragmentDelegate> tabContainerFragmentDelegateProvider;

  public TabContainerFragment_MembersInjector(Provider<TabContainerFragmentDelegate> tabContainerFragmentDelegateProvider) {
    this.tabContainerFragmentDelegateProvider = tabContainerFragmentDelegateProvider;
  }

  public static MembersInjector<TabContainerFragment> create(Provider<TabContainerFragmentDelegate> tabContainerFragmentDelegateProvider) {
    return new TabContainerFragment_MembersInjector(tabContainerFragmentDelegateProvider);
  }

  @Override
  public void injectMembers(TabContainerFragment instance) {
    // The provider is asked anew for each instance injected, so whether instances share one
    // delegate depends on how the provider is bound.
    injectTabContainerFragmentDelegate(instance, tabContainerFragmentDelegateProvider.get());
  }

  public static void injectTabContainerFragmentDelegate(TabContainerFragment instance, TabContainerFragmentDelegate tabContainerFragmentDelegate) {
    instance.tabContainerFragmentDelegate = tabContainerFragmentDelegate;
  }
}
