/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean whose get() always returns true,
 * boxed.
 */
package jp.miveza.hamiand1.tver.ui.fragments.root;

import dagger.internal.Factory;

public final class QuestionnaireDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestionnaireDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuestionnaireDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance, created when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final QuestionnaireDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionnaireDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
