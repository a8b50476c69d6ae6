/*
 * Builds an OptInAndroidService for Dagger by taking a Context from the injected provider and
 * passing it to AppModule.INSTANCE, with a null check on the result.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import jp.melrovio.streaksplayer.beaconlib.data.source.optin.service.OptInAndroidService;

public final class AppModule_ProvideOptInAndroidServiceFactory implements Factory<OptInAndroidService> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideOptInAndroidServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OptInAndroidService get() {
    // The Context is fetched from its provider on every get(), so nothing is kept here between
    // calls.
    return provideOptInAndroidService(contextProvider.get());
  }

  public static AppModule_ProvideOptInAndroidServiceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideOptInAndroidServiceFactory(contextProvider);
  }

  /**
   * Entry point for callers that already hold a Context; throws NullPointerException if the module
   * returns null.
   */
  public static OptInAndroidService provideOptInAndroidService(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOptInAndroidService(context));
  }
}
