/*
 * Declares the method a Dagger component calls to inject a SearchTagFragment.
 */
package jp.miveza.hamiand1.tver.ui.fragments.search;

public interface SearchTagFragment_GeneratedInjector {
  void injectSearchTagFragment(SearchTagFragment searchTagFragment);
}
