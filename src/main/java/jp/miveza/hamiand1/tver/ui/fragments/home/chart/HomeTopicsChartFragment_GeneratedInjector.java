/*
 * Declares the hook through which a HomeTopicsChartFragment receives its injected members.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home.chart;

public interface HomeTopicsChartFragment_GeneratedInjector {
  void injectHomeTopicsChartFragment(HomeTopicsChartFragment homeTopicsChartFragment);
}
