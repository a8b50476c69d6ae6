/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. The value is always true and only
 * marks SimpleTabViewModel's entry in a class-keyed map, so one shared instance is enough.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import dagger.internal.Factory;

public final class SimpleTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  private static final class InstanceHolder {
    private static final SimpleTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimpleTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide() into a Boolean.
    return provide();
  }

  public static SimpleTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SimpleTabViewModel_HiltModules.KeyModule.provide();
  }
}
