/*
 * Creates TabletDetectorImpl objects. get fetches a Context from the provider and newInstance
 * passes it to the constructor, while create wraps a given provider.
 */
package jp.miveza.hamiand1.tver.ui.shared;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabletDetectorImpl_Factory implements Factory<TabletDetectorImpl> {
  private final Provider<Context> applicationContextProvider;

  public TabletDetectorImpl_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public TabletDetectorImpl get() {
    return newInstance(applicationContextProvider.get());
  }

  public static TabletDetectorImpl_Factory create(Provider<Context> applicationContextProvider) {
    return new TabletDetectorImpl_Factory(applicationContextProvider);
  }

  /**
   * Takes the Context directly, so a caller outside the graph must supply the application context
   * itself.
   */
  public static TabletDetectorImpl newInstance(Context applicationContext) {
    return new TabletDetectorImpl(applicationContext);
  }
}
