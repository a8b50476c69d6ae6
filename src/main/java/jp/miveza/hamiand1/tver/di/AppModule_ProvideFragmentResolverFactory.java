/*
 * Supplies FragmentResolver objects to Dagger by calling
 * AppModule.INSTANCE.provideFragmentResolver() on each get() and checking the result for null; the
 * factory has no fields, so one shared instance serves all callers.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.core.common.utils.FragmentResolver;

public final class AppModule_ProvideFragmentResolverFactory implements Factory<FragmentResolver> {
  @Override
  public FragmentResolver get() {
    return provideFragmentResolver();
  }

  /**
   * Returns the single holder instance instead of building a new factory.
   */
  public static AppModule_ProvideFragmentResolverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws a NullPointerException if the module method returns null.
   */
  public static FragmentResolver provideFragmentResolver() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFragmentResolver());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFragmentResolverFactory INSTANCE = new AppModule_ProvideFragmentResolverFactory();
  }
}
