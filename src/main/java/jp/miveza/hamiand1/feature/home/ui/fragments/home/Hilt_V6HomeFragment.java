package jp.miveza.hamiand1.feature.home.ui.fragments.home;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_V6HomeFragment extends BaseFragment {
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
