/*
 * Hands IntentResolver objects to Dagger by calling AppModule.INSTANCE.provideIntentResolver() on
 * each get() and rejecting a null result; with no fields, one factory instance is shared.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.core.common.utils.IntentResolver;

public final class AppModule_ProvideIntentResolverFactory implements Factory<IntentResolver> {
  @Override
  public IntentResolver get() {
    return provideIntentResolver();
  }

  public static AppModule_ProvideIntentResolverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentResolver provideIntentResolver() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIntentResolver());
  }

  /**
   * The JVM initialises this nested class only when create() first reads it, so INSTANCE is built
   * lazily, once and under class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideIntentResolverFactory INSTANCE = new AppModule_ProvideIntentResolverFactory();
  }
}
