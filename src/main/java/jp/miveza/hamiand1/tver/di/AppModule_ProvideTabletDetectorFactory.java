/*
 * Provides TabletDetector to Dagger by passing the Context from its provider to
 * AppModule.INSTANCE.provideTabletDetector and checking the result for null.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import jp.miveza.hamiand1.tver.core.common.ui.shared.TabletDetector;

public final class AppModule_ProvideTabletDetectorFactory implements Factory<TabletDetector> {
  /**
   * Named for an application context, but this class forwards whatever Context the provider
   * returns.
   */
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideTabletDetectorFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public TabletDetector get() {
    return provideTabletDetector(applicationContextProvider.get());
  }

  public static AppModule_ProvideTabletDetectorFactory create(Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideTabletDetectorFactory(applicationContextProvider);
  }

  /**
   * Usable directly with an existing Context; throws NullPointerException when the module returns
   * null.
   */
  public static TabletDetector provideTabletDetector(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTabletDetector(applicationContext));
  }
}
