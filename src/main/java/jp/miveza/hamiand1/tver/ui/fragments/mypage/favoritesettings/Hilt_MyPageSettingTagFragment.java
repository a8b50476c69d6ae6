package jp.miveza.hamiand1.tver.ui.fragments.mypage.favoritesettings;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.BaseFragment;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_MyPageSettingTagFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MyPageSettingTagFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyPageSettingTagFragment_GeneratedInjector) this.generatedComponent()).injectMyPageSettingTagFragment(UnsafeCasts.<MyPageSettingTagFragment>unsafeCast(this));
    }
  }
}
