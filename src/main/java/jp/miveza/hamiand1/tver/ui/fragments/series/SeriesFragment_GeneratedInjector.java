package jp.miveza.hamiand1.tver.ui.fragments.series;

/**
 * The component implements this so it can fill SeriesFragment's injected fields.
 */
public interface SeriesFragment_GeneratedInjector {
  void injectSeriesFragment(SeriesFragment seriesFragment);
}
