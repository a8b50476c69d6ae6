/*
 * Lets the component inject dependencies into a WebViewFragment instance.
 */
package jp.miveza.hamiand1.tver.ui.fragments.webview;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
