package jp.miveza.hamiand1.tver.ui.fragments.setting;

import dagger.hilt.internal.UnsafeCasts;
import javax.annotation.processing.Generated;
import jp.miveza.hamiand1.tver.ui.fragments.TVerBaseFragment;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public abstract class Hilt_SettingTopFragment extends TVerBaseFragment {
  private boolean injected = false;

  Hilt_SettingTopFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingTopFragment_GeneratedInjector) this.generatedComponent()).injectSettingTopFragment(UnsafeCasts.<SettingTopFragment>unsafeCast(this));
    }
  }
}
