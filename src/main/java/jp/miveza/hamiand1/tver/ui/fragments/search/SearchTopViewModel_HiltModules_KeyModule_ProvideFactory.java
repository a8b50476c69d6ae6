/*
 * Supplies KeyModule's true flag as a Boolean through one shared factory instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search;

import dagger.internal.Factory;

public final class SearchTopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchTopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchTopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create first touches it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final SearchTopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchTopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
