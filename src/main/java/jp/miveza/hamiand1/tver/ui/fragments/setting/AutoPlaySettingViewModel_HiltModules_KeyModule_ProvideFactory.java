/*
 * Exposes KeyModule's true flag for AutoPlaySettingViewModel as a Boolean factory, using one
 * shared instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

import dagger.internal.Factory;

public final class AutoPlaySettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true that provide returns.
    return provide();
  }

  public static AutoPlaySettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder-held instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoPlaySettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AutoPlaySettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoPlaySettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
