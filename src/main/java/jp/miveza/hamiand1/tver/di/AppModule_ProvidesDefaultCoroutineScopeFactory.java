/*
 * Supplies a CoroutineScope to Dagger from AppModule.INSTANCE.providesDefaultCoroutineScope(),
 * checked for null.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvidesDefaultCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // Whether callers share one scope depends on the module method or on Dagger scoping, since
    // this get() calls the module every time.
    return providesDefaultCoroutineScope();
  }

  public static AppModule_ProvidesDefaultCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providesDefaultCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDefaultCoroutineScope());
  }

  /**
   * Loaded by the JVM only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesDefaultCoroutineScopeFactory INSTANCE = new AppModule_ProvidesDefaultCoroutineScopeFactory();
  }
}
