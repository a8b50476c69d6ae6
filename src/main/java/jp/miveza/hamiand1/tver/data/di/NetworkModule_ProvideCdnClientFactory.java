/*
 * Exposes the OkHttpClient that NetworkModule.provideCdnClient builds, through a single shared
 * factory.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideCdnClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Every call goes back to the module. Any reuse of one client has to come from the module or
    // from scoping outside this class.
    return provideCdnClient();
  }

  public static NetworkModule_ProvideCdnClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideCdnClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCdnClient());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCdnClientFactory INSTANCE = new NetworkModule_ProvideCdnClientFactory();
  }
}
