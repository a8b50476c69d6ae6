package jp.miveza.hamiand1.tver.ui.fragments.live;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_LiveTopPagerFragment extends TVerBaseFragment {
  private boolean injected = false;

  Hilt_LiveTopPagerFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LiveTopPagerFragment_GeneratedInjector) this.generatedComponent()).injectLiveTopPagerFragment(UnsafeCasts.<LiveTopPagerFragment>unsafeCast(this));
    }
  }
}
