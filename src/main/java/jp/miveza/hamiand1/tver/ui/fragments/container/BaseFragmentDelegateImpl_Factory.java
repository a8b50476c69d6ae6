/*
 * Supplies BaseFragmentDelegateImpl objects, which need no dependencies. create always returns one
 * shared factory, built when the holder class is first initialised, while each get call returns a
 * new delegate.
 */
package jp.miveza.hamiand1.tver.ui.fragments.container;

import dagger.internal.Factory;

public final class BaseFragmentDelegateImpl_Factory implements Factory<BaseFragmentDelegateImpl> {
  @Override
  public BaseFragmentDelegateImpl get() {
    return newInstance();
  }

  public static BaseFragmentDelegateImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseFragmentDelegateImpl newInstance() {
    return new BaseFragmentDelegateImpl();
  }

  private static final class InstanceHolder {
    private static final BaseFragmentDelegateImpl_Factory INSTANCE = new BaseFragmentDelegateImpl_Factory();
  }
}
