package jp.miveza.hamiand1.tver.ui.fragments.mypage;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_MyPagePlaybackContinuationFragment extends TVerBaseFragment {
  private boolean injected = false;

  Hilt_MyPagePlaybackContinuationFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyPagePlaybackContinuationFragment_GeneratedInjector) this.generatedComponent()).injectMyPagePlaybackContinuationFragment(UnsafeCasts.<MyPagePlaybackContinuationFragment>unsafeCast(this));
    }
  }
}
