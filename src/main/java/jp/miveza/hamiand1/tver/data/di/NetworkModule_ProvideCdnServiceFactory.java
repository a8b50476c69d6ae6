/*
 * Turns a Retrofit instance into a CdnServiceApi through NetworkModule.provideCdnService. The
 * Retrofit is read from its provider only when get() is called.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.datasource.remote.api.CdnServiceApi;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideCdnServiceFactory implements Factory<CdnServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCdnServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CdnServiceApi get() {
    // Which Retrofit arrives here depends on how the provider passed to create() is wired. This
    // class does not choose it.
    return provideCdnService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCdnServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCdnServiceFactory(retrofitProvider);
  }

  public static CdnServiceApi provideCdnService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCdnService(retrofit));
  }
}
