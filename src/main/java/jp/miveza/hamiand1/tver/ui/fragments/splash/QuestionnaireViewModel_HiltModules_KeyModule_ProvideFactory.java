/*
 * Supplies the KeyModule boolean through Dagger's Factory interface using one shared instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.splash;

import dagger.internal.Factory;

public final class QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder delays creating the singleton until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Forwards to KeyModule so the constant true lives in one place.
    return QuestionnaireViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionnaireViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
