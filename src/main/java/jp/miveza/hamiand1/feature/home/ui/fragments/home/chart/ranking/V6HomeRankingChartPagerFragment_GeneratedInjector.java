/*
 * Hilt component hook that injects dependencies into a V6HomeRankingChartPagerFragment instance.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.ranking;

public interface V6HomeRankingChartPagerFragment_GeneratedInjector {
  void injectV6HomeRankingChartPagerFragment(V6HomeRankingChartPagerFragment fragment);
}
