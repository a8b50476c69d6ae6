/*
 * Supplies BaseFragmentDelegate objects from FragmentModule.INSTANCE, null-checked, through a
 * stateless factory that callers share via create().
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragmentDelegate;

public final class FragmentModule_ProvideBaseFragmentDelegateFactory implements Factory<BaseFragmentDelegate> {
  @Override
  public BaseFragmentDelegate get() {
    return provideBaseFragmentDelegate();
  }

  public static FragmentModule_ProvideBaseFragmentDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call invokes the module method again; a null return throws NullPointerException rather
   * than being injected.
   */
  public static BaseFragmentDelegate provideBaseFragmentDelegate() {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideBaseFragmentDelegate());
  }

  /**
   * Loaded by the JVM only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final FragmentModule_ProvideBaseFragmentDelegateFactory INSTANCE = new FragmentModule_ProvideBaseFragmentDelegateFactory();
  }
}
