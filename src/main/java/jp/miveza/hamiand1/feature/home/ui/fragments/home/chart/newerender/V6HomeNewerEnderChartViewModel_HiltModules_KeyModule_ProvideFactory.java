/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. The create method always returns the
 * same holder-held instance, and get returns the module's true value.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender;

import dagger.internal.Factory;

public final class V6HomeNewerEnderChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static V6HomeNewerEnderChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return V6HomeNewerEnderChartViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating the instance until create first runs. JVM class
   * initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    private static final V6HomeNewerEnderChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new V6HomeNewerEnderChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
