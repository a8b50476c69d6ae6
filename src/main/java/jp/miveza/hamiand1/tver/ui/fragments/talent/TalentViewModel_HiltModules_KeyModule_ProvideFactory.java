/*
 * Wraps KeyModule.provide as a stateless Factory<Boolean>. create hands out one shared instance,
 * which the holder class builds on first use.
 */
package jp.miveza.hamiand1.tver.ui.fragments.talent;

import dagger.internal.Factory;

public final class TalentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TalentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TalentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE on the first access to this class, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final TalentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TalentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
