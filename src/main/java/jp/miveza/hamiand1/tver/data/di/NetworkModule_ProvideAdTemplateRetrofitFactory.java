/*
 * Supplies a Retrofit instance to the dependency graph. It takes an OkHttpClient and a
 * Converter.Factory from their providers and hands both to
 * NetworkModule.provideAdTemplateRetrofit. The result is checked for null before it is returned.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideAdTemplateRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideAdTemplateRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks both providers again and caches nothing here. Whether the client and
    // converter are shared therefore depends on how those providers are set up.
    return provideAdTemplateRetrofit(clientProvider.get(), converterFactoryProvider.get());
  }

  public static NetworkModule_ProvideAdTemplateRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_ProvideAdTemplateRetrofitFactory(clientProvider, converterFactoryProvider);
  }

  public static Retrofit provideAdTemplateRetrofit(OkHttpClient client, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAdTemplateRetrofit(client, converterFactory));
  }
}
