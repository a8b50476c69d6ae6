/*
 * Exposes KeyModule's constant true flag for VideoActivityViewModel as a Dagger factory, and
 * create always returns one shared instance.
 */
package jp.miveza.hamiand1.tver.ui.activities;

import dagger.internal.Factory;

public final class VideoActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first access to INSTANCE, so the single factory object
   * is created only once, when it is first needed.
   */
  private static final class InstanceHolder {
    private static final VideoActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
