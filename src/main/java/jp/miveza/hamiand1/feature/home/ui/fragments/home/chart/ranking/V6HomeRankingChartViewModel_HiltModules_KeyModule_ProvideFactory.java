/*
 * Wraps the constant true from KeyModule as a Dagger Factory for the view model key map.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking;

import dagger.internal.Factory;

public final class V6HomeRankingChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static V6HomeRankingChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back a single shared instance, which the holder class creates lazily and thread-safely
    // on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return V6HomeRankingChartViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final V6HomeRankingChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new V6HomeRankingChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
