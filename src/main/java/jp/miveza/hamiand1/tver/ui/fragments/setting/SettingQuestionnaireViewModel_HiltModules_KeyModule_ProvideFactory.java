/*
 * Exposes KeyModule's true flag for SettingQuestionnaireViewModel as a Boolean, through a single
 * shared factory.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting;

import dagger.internal.Factory;

public final class SettingQuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingQuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingQuestionnaireViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds INSTANCE lazily, once, on first access.
   */
  private static final class InstanceHolder {
    private static final SettingQuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingQuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
