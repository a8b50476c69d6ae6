/*
 * Supplies TabContainerFragmentDelegate objects to Dagger by calling FragmentModule.INSTANCE on
 * each get(); the module builds the object and this class only rejects null.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.TabContainerFragmentDelegate;

public final class FragmentModule_ProvideTabContainerFragmentDelegateFactory implements Factory<TabContainerFragmentDelegate> {
  @Override
  public TabContainerFragmentDelegate get() {
    return provideTabContainerFragmentDelegate();
  }

  /**
   * The same factory is returned to every caller, which is possible because it keeps no state.
   */
  public static FragmentModule_ProvideTabContainerFragmentDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TabContainerFragmentDelegate provideTabContainerFragmentDelegate() {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideTabContainerFragmentDelegate());
  }

  /**
   * JVM class initialisation makes INSTANCE lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final FragmentModule_ProvideTabContainerFragmentDelegateFactory INSTANCE = new FragmentModule_ProvideTabContainerFragmentDelegateFactory();
  }
}
