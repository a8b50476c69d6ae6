package jp.miveza.hamiand1.tver.ui.fragments.newfunction;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;
import jp.miveza.hamiand1.tver.ui.fragments.splash.StartUpFlowBaseFragment;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_NewFunctionAnnouncementFragment extends StartUpFlowBaseFragment {
  private boolean injected = false;

  Hilt_NewFunctionAnnouncementFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewFunctionAnnouncementFragment_GeneratedInjector) this.generatedComponent()).injectNewFunctionAnnouncementFragment(UnsafeCasts.<NewFunctionAnnouncementFragment>unsafeCast(this));
    }
  }
}
