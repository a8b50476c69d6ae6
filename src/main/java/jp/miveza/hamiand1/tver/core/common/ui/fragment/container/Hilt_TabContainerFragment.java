package jp.miveza.hamiand1.tver.core.common.ui.fragment.container;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_TabContainerFragment extends FragmentBackStackChangeWatcherFragment {
  private boolean injected = false;

  Hilt_TabContainerFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TabContainerFragment_GeneratedInjector) this.generatedComponent()).injectTabContainerFragment(UnsafeCasts.<TabContainerFragment>unsafeCast(this));
    }
  }
}
