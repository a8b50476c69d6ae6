package jp.miveza.hamiand1.tver.ui.fragments.webview;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_WebViewFragment extends TVerBaseFragment {
  private boolean injected = false;

  Hilt_WebViewFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WebViewFragment_GeneratedInjector) this.generatedComponent()).injectWebViewFragment(UnsafeCasts.<WebViewFragment>unsafeCast(this));
    }
  }
}
