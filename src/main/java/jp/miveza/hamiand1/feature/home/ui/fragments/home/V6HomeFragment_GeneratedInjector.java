/*
 * Declares the injection entry point that fills a V6HomeFragment's injected fields.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

public interface V6HomeFragment_GeneratedInjector {
  void injectV6HomeFragment(V6HomeFragment v6HomeFragment);
}
