/*
 * Hilt component hook that injects dependencies into a V6HomeSpecialChartFragment instance.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.special;

public interface V6HomeSpecialChartFragment_GeneratedInjector {
  void injectV6HomeSpecialChartFragment(V6HomeSpecialChartFragment fragment);
}
