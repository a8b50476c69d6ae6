/*
 * Fills a SplashFragment's injected fields. injectMembers first sets the delegate declared on the
 * base fragment through BaseFragment_MembersInjector, then assigns rolloutUtil directly. Both
 * providers are queried on every injection, so each call may receive new instances depending on
 * their scope.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment_MembersInjector;
import jp.miveza.hamiand1.tver.util.RolloutUtil;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<BaseFragmentDelegate> delegateProvider;

  private final Provider<RolloutUtil> rolloutUtilProvider;

  public SplashFragment_MembersInjector(Provider<BaseFragmentDelegate> delegateProvider,
      Provider<RolloutUtil> rolloutUtilProvider) {
    this.delegateProvider = delegateProvider;
    this.rolloutUtilProvider = rolloutUtilProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<BaseFragmentDelegate> delegateProvider, Provider<RolloutUtil> rolloutUtilProvider) {
    return new SplashFragment_MembersInjector(delegateProvider, rolloutUtilProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Base class members are set before the subclass field, following the inheritance order.
    BaseFragment_MembersInjector.injectDelegate(instance, delegateProvider.get());
    injectRolloutUtil(instance, rolloutUtilProvider.get());
  }

  public static void injectRolloutUtil(SplashFragment instance, RolloutUtil rolloutUtil) {
    // Assigns the field directly, so rolloutUtil must stay visible from this package.
    instance.rolloutUtil = rolloutUtil;
  }
}
