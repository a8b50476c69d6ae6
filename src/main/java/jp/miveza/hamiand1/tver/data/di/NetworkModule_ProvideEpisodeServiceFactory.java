/*
 * Creates the EpisodeApi from a Retrofit instance via NetworkModule.provideEpisodeService. The
 * Retrofit provider is queried again on every get().
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.datasource.remote.api.EpisodeApi;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideEpisodeServiceFactory implements Factory<EpisodeApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEpisodeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EpisodeApi get() {
    // Nothing is cached, so each call yields whatever the module returns for the Retrofit supplied
    // at that moment.
    return provideEpisodeService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideEpisodeServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEpisodeServiceFactory(retrofitProvider);
  }

  public static EpisodeApi provideEpisodeService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEpisodeService(retrofit));
  }
}
