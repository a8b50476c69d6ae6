/*
 * Supplies the Converter.Factory built by NetworkModule.provideJsonConverterFactory. Because it
 * needs no inputs, the factory object itself is a lazily created singleton.
 */
package jp.miveza.hamiand1.tver.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class NetworkModule_ProvideJsonConverterFactoryFactory implements Factory<Converter.Factory> {
  @Override
  public Converter.Factory get() {
    return provideJsonConverterFactory();
  }

  public static NetworkModule_ProvideJsonConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Converter.Factory provideJsonConverterFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJsonConverterFactory());
  }

  /**
   * Created once on first access to the holder, by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideJsonConverterFactoryFactory INSTANCE = new NetworkModule_ProvideJsonConverterFactoryFactory();
  }
}
