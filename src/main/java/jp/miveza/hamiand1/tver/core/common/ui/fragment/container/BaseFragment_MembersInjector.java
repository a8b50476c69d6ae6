/*
 * Sets BaseFragment's delegate field: injectMembers takes a value from the provider on each call
 * and hands it to the static injectDelegate.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container;

import dagger.MembersInjector;

import javax.inject.Provider;


/**
 * Fills BaseFragment's injected delegate.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<BaseFragmentDelegate> delegateProvider;

  public BaseFragment_MembersInjector(Provider<BaseFragmentDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<BaseFragmentDelegate> delegateProvider) {
    return new BaseFragment_MembersInjector(delegateProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectDelegate(instance, delegateProvider.get());
  }

  public static void injectDelegate(BaseFragment instance, BaseFragmentDelegate delegate) {
    // A direct field write with no null check, so delegate must be visible to this package.
    instance.delegate = delegate;
  }
}
