/*
 * Declares the method a Dagger component calls to inject a SearchTopFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search;

public interface SearchTopFragment_GeneratedInjector {
  void injectSearchTopFragment(SearchTopFragment searchTopFragment);
}
