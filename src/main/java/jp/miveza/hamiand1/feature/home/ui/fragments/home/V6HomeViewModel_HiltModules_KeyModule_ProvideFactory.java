/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. The create method returns one shared
 * instance, and both get and provide return the module's true value.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import dagger.internal.Factory;

public final class V6HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static V6HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return V6HomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the shared instance only when create first reads it. It relies on
   * JVM class initialization to make that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final V6HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new V6HomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
