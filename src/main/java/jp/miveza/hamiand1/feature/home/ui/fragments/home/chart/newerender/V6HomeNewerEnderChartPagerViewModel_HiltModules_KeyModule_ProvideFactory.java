/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. The create method returns a single
 * shared instance, and get always yields the module's true value.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender;

import dagger.internal.Factory;

public final class V6HomeNewerEnderChartPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static V6HomeNewerEnderChartPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return V6HomeNewerEnderChartPagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create first touches it. The JVM's class
   * initialization makes that a one-time, thread-safe creation.
   */
  private static final class InstanceHolder {
    private static final V6HomeNewerEnderChartPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new V6HomeNewerEnderChartPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
