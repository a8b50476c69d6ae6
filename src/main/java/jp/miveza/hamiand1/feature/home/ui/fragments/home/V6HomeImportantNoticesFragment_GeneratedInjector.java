/*
 * Declares the injection entry point that sets the injected fields of a
 * V6HomeImportantNoticesFragment.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home;

public interface V6HomeImportantNoticesFragment_GeneratedInjector {
  void injectV6HomeImportantNoticesFragment(V6HomeImportantNoticesFragment v6HomeImportantNoticesFragment);
}
