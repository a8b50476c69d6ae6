/*
 * Supplies TabContainerFragmentDelegateImpl objects, which take no constructor arguments. create
 * always returns the same factory, made once when the nested holder class is first initialised by
 * the JVM. Each get or newInstance call still builds a new delegate.
 */
package jp.miveza.hamiand1.tver.ui.fragments.container;

import dagger.internal.Factory;

public final class TabContainerFragmentDelegateImpl_Factory implements Factory<TabContainerFragmentDelegateImpl> {
  @Override
  public TabContainerFragmentDelegateImpl get() {
    return newInstance();
  }

  public static TabContainerFragmentDelegateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TabContainerFragmentDelegateImpl newInstance() {
    return new TabContainerFragmentDelegateImpl();
  }

  private static final class InstanceHolder {
    private static final TabContainerFragmentDelegateImpl_Factory INSTANCE = new TabContainerFragmentDelegateImpl_Factory();
  }
}
