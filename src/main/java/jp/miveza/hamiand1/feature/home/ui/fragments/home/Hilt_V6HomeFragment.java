package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_V6HomeFragment extends TVerBaseFragment {
  private boolean injected = false;

  Hilt_V6HomeFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((V6HomeFragment_GeneratedInjector) this.generatedComponent()).injectV6HomeFragment(UnsafeCasts.<V6HomeFragment>unsafeCast(this));
    }
  }
}
