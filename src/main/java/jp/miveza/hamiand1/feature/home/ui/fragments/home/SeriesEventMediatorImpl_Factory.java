/*
 * Creates SeriesEventMediatorImpl objects, which need no dependencies, so all callers share one
 * factory instance.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import dagger.internal.Factory;

public final class SeriesEventMediatorImpl_Factory implements Factory<SeriesEventMediatorImpl> {
  @Override
  public SeriesEventMediatorImpl get() {
    return newInstance();
  }

  public static SeriesEventMediatorImpl_Factory create() {
    // The holder class is initialised on first access, which gives a single factory without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static SeriesEventMediatorImpl newInstance() {
    return new SeriesEventMediatorImpl();
  }

  private static final class InstanceHolder {
    private static final SeriesEventMediatorImpl_Factory INSTANCE = new SeriesEventMediatorImpl_Factory();
  }
}
