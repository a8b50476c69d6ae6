/*
 * Declares the one method through which a component fills a V6HomeNewerEnderChartPagerFragment's
 * injected fields.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender;

public interface V6HomeNewerEnderChartPagerFragment_GeneratedInjector {
  void injectV6HomeNewerEnderChartPagerFragment(
      V6HomeNewerEnderChartPagerFragment v6HomeNewerEnderChartPagerFragment);
}
