/*
 * Hilt component hook that injects dependencies into a V6HomeRankingChartFragment instance.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking;

public interface V6HomeRankingChartFragment_GeneratedInjector {
  void injectV6HomeRankingChartFragment(V6HomeRankingChartFragment fragment);
}
