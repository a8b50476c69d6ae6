/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean, so every get() returns the true that
 * provide() yields, boxed.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import dagger.internal.Factory;

public final class NotificationPermissionReasonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationPermissionReasonViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationPermissionReasonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised when create() first touches it, so the single shared factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final NotificationPermissionReasonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationPermissionReasonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
