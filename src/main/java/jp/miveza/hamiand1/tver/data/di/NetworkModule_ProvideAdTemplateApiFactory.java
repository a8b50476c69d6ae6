/*
 * Supplies an AdTemplateApi by passing the Retrofit from its provider to
 * NetworkModule.provideAdTemplateApi.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.miveza.hamiand1.tver.data.datasource.remote.api.AdTemplateApi;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideAdTemplateApiFactory implements Factory<AdTemplateApi> {
  /**
   * Resolved only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAdTemplateApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdTemplateApi get() {
    // Each get builds the API from the Retrofit again; no instance is kept here.
    return provideAdTemplateApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAdTemplateApiFactory create(Provider<Retrofit> retrofitProvider) {
    // Only stores the provider.
    return new NetworkModule_ProvideAdTemplateApiFactory(retrofitProvider);
  }

  public static AdTemplateApi provideAdTemplateApi(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAdTemplateApi(retrofit));
  }
}
