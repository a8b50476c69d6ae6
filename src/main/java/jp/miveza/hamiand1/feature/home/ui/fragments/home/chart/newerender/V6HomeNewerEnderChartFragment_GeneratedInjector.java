/*
 * Declares the one method through which a component fills a V6HomeNewerEnderChartFragment's
 * injected fields.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home.chart.newerender;

public interface V6HomeNewerEnderChartFragment_GeneratedInjector {
  void injectV6HomeNewerEnderChartFragment(V6HomeNewerEnderChartFragment v6HomeNewerEnderChartFragment);
}
