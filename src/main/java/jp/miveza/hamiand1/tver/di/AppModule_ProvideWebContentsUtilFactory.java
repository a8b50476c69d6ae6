/*
 * Supplies the WebContentsUtilInterface binding by calling
 * AppModule.INSTANCE.provideWebContentsUtil() on each get() and failing with a
 * NullPointerException on null.
 */
package jp.miveza.hamiand1.tver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.miveza.hamiand1.tver.core.common.utils.WebContentsUtilInterface;

public final class AppModule_ProvideWebContentsUtilFactory implements Factory<WebContentsUtilInterface> {
  @Override
  public WebContentsUtilInterface get() {
    return provideWebContentsUtil();
  }

  /**
   * Hands out the single holder instance; sharing it works because the factory has no fields.
   */
  public static AppModule_ProvideWebContentsUtilFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebContentsUtilInterface provideWebContentsUtil() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebContentsUtil());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideWebContentsUtilFactory INSTANCE = new AppModule_ProvideWebContentsUtilFactory();
  }
}
