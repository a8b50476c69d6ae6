package jp.miveza.hamiand1.tver.ui.fragments.mypage.rework;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_ReworkMyPageFavoriteFragment extends ReworkBaseMyPageTabFragment {
  private boolean injected = false;

  Hilt_ReworkMyPageFavoriteFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReworkMyPageFavoriteFragment_GeneratedInjector) this.generatedComponent()).injectReworkMyPageFavoriteFragment(UnsafeCasts.<ReworkMyPageFavoriteFragment>unsafeCast(this));
    }
  }
}
