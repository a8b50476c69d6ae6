/*
 * Declares the one method through which a component fills a V6SimpleTabFragment's injected fields.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

public interface V6SimpleTabFragment_GeneratedInjector {
  void injectV6SimpleTabFragment(V6SimpleTabFragment v6SimpleTabFragment);
}
