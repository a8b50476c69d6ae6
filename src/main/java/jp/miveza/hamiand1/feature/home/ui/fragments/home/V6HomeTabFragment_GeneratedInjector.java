/*
 * Declares the injection entry point that fills a V6HomeTabFragment's injected fields.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

public interface V6HomeTabFragment_GeneratedInjector {
  void injectV6HomeTabFragment(V6HomeTabFragment v6HomeTabFragment);
}
