/*
 * Declares the method a Dagger component calls to inject a SearchFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
